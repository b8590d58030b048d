/*
 * Builds one slider page. createView inflates the item layout, sets the caption's color and clears
 * its text, routes clicks through SliderClickListener, and loads the image with Glide from the
 * text field or the resource id.
 */
package slider;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixratia.flower.photo.frame.app.R;

public final class SliderItemView extends BaseSliderItem {
    public final int textColor;
    public final float textSize;

    public SliderItemView(Context context) {
        super(context);
        this.textColor = Color.WHITE;
        this.textSize = 1.0f;
    }

    @Override
    public final View createView() {
        View v = LayoutInflater.from(this.context).inflate(R.layout.image_slider_layout_item, null, true);
        ImageView target = (ImageView) v.findViewById(R.id.iv_auto_image_slider);
        TextView description = (TextView) v.findViewById(R.id.tv_auto_image_slider);
        description.getBackground();
        // 1.0f counts as unset, and in that case the caption keeps the layout's text size.
        if (this.textSize != 1.0f) {
            description.setTextSize(this.textSize);
        }
        description.setTextColor(this.textColor);
        description.setText((CharSequence) null);
        v.setOnClickListener(new SliderClickListener(this, this));
        try {
            target.setScaleType(this.scaleType);
            // When both sources are set, both loads target the same view. Glide clears a target's
            // earlier request when a new one starts, so the resource image is the one that shows.
            if (this.text != null) {
                Glide.with(this.context).asDrawable().load(this.text).into(target);
            }
            if (this.imageResId != 0) {
                Glide.with(this.context).asDrawable().load(Integer.valueOf(this.imageResId)).into(target);
            }
        } catch (Exception ex) {
            Log.d("Exception", String.valueOf(ex.getMessage()));
        }
        return v;
    }
}
