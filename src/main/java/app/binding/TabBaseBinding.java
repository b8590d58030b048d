/*
 * Abstract binding for a tab header with previous and next image buttons, a TabLayout and a
 * ViewPager2, plus a TabState used by subclasses for clicks. It declares 0 observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import tab.TabState;

public abstract class TabBaseBinding extends ViewDataBinding {
    public final ImageView previousButton;
    public final ImageView nextButton;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public TabState tabState;

    /**
     * The btnTab argument becomes previousButton and btnTabIndicator becomes nextButton.
     */
    public TabBaseBinding(View root, ImageView btnTab, ImageView btnTabIndicator, TabLayout tabLayout, ViewPager2 viewPager) {
        super(null, root, 0);
        previousButton = btnTab;
        nextButton = btnTabIndicator;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setTabState(TabState tabState);
}
