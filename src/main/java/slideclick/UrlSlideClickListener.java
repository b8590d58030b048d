package slideclick;

import slider.BaseSliderItem;

/**
 * Click on a slider image: the slide has nothing to open.
 */
public final class UrlSlideClickListener implements BaseSliderItem.OnItemClickListener {
    /**
     * Does nothing, since an image slide has nothing to open.
     */
    @Override
    public void onClick() {
    }
}
