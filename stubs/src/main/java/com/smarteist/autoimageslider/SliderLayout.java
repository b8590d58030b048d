// Stand-in for com.smarteist.autoimageslider.SliderLayout, the image slider view of the
// AutoImageSlider library (no registry serves it): a ViewPager over the library's own adapter and
// slide classes (package slider), with the two calls the home screen's binding makes.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import slider.BaseSliderItem;
import slider.SliderAdapter;

public class SliderLayout extends FrameLayout {
    private final SliderAdapter adapter = new SliderAdapter();

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(adapter);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addSliderView(BaseSliderItem item) {
        adapter.items.add(item);
        adapter.notifyDataSetChanged();
    }

    public void clearSliderViews() {
        adapter.items.clear();
        adapter.notifyDataSetChanged();
    }
}
