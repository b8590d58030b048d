package slideclick;

import slider.BaseSliderItem;

/**
 * Click on the slider's default image: the slide has nothing to open.
 */
public final class ResourceSlideClickListener implements BaseSliderItem.OnItemClickListener {
    /**
     * Does nothing, since a default slide has nothing to open.
     */
    @Override
    public void onClick() {
    }
}
