/*
 * Implements an action mode on top of an ActionBarContextView. Title, subtitle, title-optional and
 * custom-view calls are forwarded to that view, while the mode owns a MenuBuilder whose callbacks
 * route back into this object. The constructor creates the menu and registers this object as its
 * callback. Item selections then reach Callback.onActionItemClicked, and menu mode changes re-run
 * preparation before opening the overflow. finish is guarded by a flag, so destruction is reported
 * to the callback at most once.
 */
package actionmode;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ToolbarActionMode extends ActionModeBase implements MenuBuilder.Callback {

    public final Context context;

    public final ActionBarContextView contextView;

    public final Callback callback;

    public final MenuBuilder menu;

    /**
     * The custom view is held weakly, so getCustomView returns null once the view has been
     * collected.
     */
    public WeakReference<View> customViewRef;

    /**
     * finish sets this, and later finish calls return without notifying the callback again.
     */
    public boolean finished;

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return this.callback.onActionItemClicked(this, item);
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        // The menu is re-prepared first, so the callback can adjust items before the overflow is
        // shown.
        this.invalidate();
        this.contextView.showOverflowMenu();
    }

    @Override
    public final boolean isTitleOptional() {
        return this.contextView.isTitleOptional();
    }

    @Override
    public final void setTitleOptional(boolean titleOptional) {
        this.titleOptional = titleOptional;
        this.contextView.setTitleOptional(titleOptional);
    }

    @Override
    public final void finish() {
        if (!this.finished) {
            this.finished = true;
            this.callback.onDestroyActionMode(this);
        }
    }

    @Override
    public final View getCustomView() {
        if (this.customViewRef != null) {
            return this.customViewRef.get();
        }
        return null;
    }

    @Override
    public final MenuBuilder getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater is created on each call and bound to the context view's context rather
        // than the context field.
        return new SupportMenuInflater(this.contextView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        // Re-runs onPrepareActionMode on the existing menu, so the callback must tolerate being
        // called again.
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public final void setCustomView(View customView) {
        this.contextView.setCustomView(customView);
        // Passing null clears the reference, so getCustomView then returns null.
        this.customViewRef = customView != null ? new WeakReference<>(customView) : null;
    }

    @Override
    public final void setSubtitleRes(int subtitleId) {
        // The string resource is resolved through the constructor's context and then goes through
        // setSubtitle.
        this.setSubtitle(this.context.getString(subtitleId));
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        this.contextView.setSubtitle(subtitle);
    }

    @Override
    public final void setTitleRes(int titleId) {
        this.setTitle(this.context.getString(titleId));
    }

    @Override
    public final void setTitle(CharSequence title) {
        this.contextView.setTitle(title);
    }

    public ToolbarActionMode(Context context, ActionBarContextView contextView, Callback callback) {
        this.context = context;
        this.contextView = contextView;
        this.callback = callback;
        MenuBuilder menuBuilder = new MenuBuilder(this.contextView.getContext());
        // Items added to this menu default to appearing as actions when there is room.
        menuBuilder.setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        this.menu = menuBuilder;
        // Registering here routes item selection and mode changes from this menu to this instance.
        this.menu.setCallback(this);
    }
}
