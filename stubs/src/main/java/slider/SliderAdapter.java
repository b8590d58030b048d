package slider;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

// Pager adapter over the slider items
public final class SliderAdapter extends PagerAdapter {
    public final ArrayList<BaseSliderItem> items = new ArrayList<>();

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view = this.items.get(position).createView();
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    // Pages are rebuilt whenever the items change
    @Override
    public final int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
