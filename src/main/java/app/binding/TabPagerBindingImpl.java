/*
 * Wires the previous and next buttons of a tab pager layout to a TabState. Both buttons use this
 * class as ClickCallback through ClickHandler instances with ids 1 and 2. onClick turns those ids
 * into selectPage(0) or selectPage(1) on the current state. The state is read only at click time
 * and is never observed, so setting it changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixratia.flower.photo.frame.app.BR;
import com.ixratia.flower.photo.frame.app.R;

import clicks.ClickHandler;
import tab.TabState;

public final class TabPagerBindingImpl extends TabBaseBinding implements ClickHandler.ClickCallback {

  public final ClickHandler previousListener;
  public final ClickHandler nextListener;
  public long dirtyFlags;

  public static final SparseIntArray tabIndexMap;

  static {
    tabIndexMap = new SparseIntArray();

    // The tabs and the pager are found by id into slots 3 and 4; the root and the two buttons,
    // slots 0 to 2, come from layout tags.
    tabIndexMap.put(R.id.tabs, 3);
    tabIndexMap.put(R.id.view_pager, 4);
  }

  public TabPagerBindingImpl(View view) {
    this(view, mapBindings(null, view, 5, null, tabIndexMap));
  }

  private TabPagerBindingImpl(View view, Object[] arrobj) {
    super(view,  (ImageView) arrobj[1],  (ImageView) arrobj[2], (TabLayout) arrobj[3], (ViewPager2) arrobj[4]);
    dirtyFlags = -1L;
    previousButton.setTag((Object) null);
    nextButton.setTag((Object) null);
    ((ConstraintLayout) arrobj[0]).setTag((Object) null);
    view.setTag(R.id.dataBinding, this);
    previousListener = new ClickHandler(this, 1);
    nextListener = new ClickHandler(this, 2);
    synchronized (this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final void onClick(int sourceId) {
    boolean present;
    // Id 1 is the previous button and selects page 0; id 2 selects page 1. Any other id, or a null
    // state, does nothing.
    if (sourceId != 1) {
      if (sourceId == 2) {
        TabState tabState = this.tabState;
        present = tabState != null;
        if (present) {
          tabState.selectPage(1);
        }
      }
    } else {
      TabState tabState = this.tabState;
      present = tabState != null;
      if (present) {
        tabState.selectPage(0);
      }
    }
  }

  @Override
  public final void executeBindings() {
    long localDirtyFlags;
    synchronized (this) {
      localDirtyFlags = dirtyFlags;
      dirtyFlags = 0L;
    }

    // Bit 2, set at creation and by invalidateAll, attaches both listeners; bit 1 from setTabState
    // is not tested.
    if ((localDirtyFlags & 2L) != 0L) {
      previousButton.setOnClickListener(previousListener);
      nextButton.setOnClickListener(nextListener);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (variableId == BR.tabState) {
      setTabState((TabState) variable);
      return true;
    }
    return false;
  }

  @Override
  public final void setTabState(TabState tabState) {
    // There is no updateRegistration here: the state is only stored and read later by onClick.
    this.tabState = tabState;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.tabState);
    requestRebind();
  }
}
