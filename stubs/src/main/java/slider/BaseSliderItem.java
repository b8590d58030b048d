package slider;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * Data for one slider page. Subclasses build the page view from these fields.
 */
public abstract class BaseSliderItem {
    public final Context context;
    public OnItemClickListener clickListener = null;
    /**
     * Image source loaded by the slider view. Null means no source.
     */
    public String text = null;
    /**
     * 0 means no drawable resource.
     */
    public int imageResId = 0;
    public ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    public abstract View createView();

    public interface OnItemClickListener {
        void onClick();
    }

    public BaseSliderItem(Context context) {
        this.context = context;
    }
}
