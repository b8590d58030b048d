package slider;

import java.util.ArrayList;

import paging.PageAdapter;

// Pager adapter over the slider items
public final class SliderAdapter extends PageAdapter {
    public final ArrayList<BaseSliderItem> items = new ArrayList<>();

    @Override
    public final int getCount() {
        return this.items.size();
    }

}
