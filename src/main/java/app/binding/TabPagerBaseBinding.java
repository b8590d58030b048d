/*
 * Abstract binding with the same members as TabBaseBinding: previous and next buttons, TabLayout,
 * ViewPager2 and a TabState, with no observable fields. Because it is a separate type, a binding
 * of one kind cannot be used as the other.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import tab.TabState;

public abstract class TabPagerBaseBinding extends ViewDataBinding {

    public final ImageView previousButton;
    public final ImageView nextButton;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public TabState tabState;

    /**
     * The btnTab argument becomes previousButton and btnTabIndicator becomes nextButton.
     */
    public TabPagerBaseBinding(View root, ImageView btnTab, ImageView btnTabIndicator, TabLayout tabLayout, ViewPager2 viewPager) {
        super(null, root, 0);
        previousButton = btnTab;
        nextButton = btnTabIndicator;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setTabState(TabState tabState);
}
