/*
 * Forwards clicks on a slider item's view to the item's clickListener, reading it at click time,
 * so a listener set after the view was built still receives clicks and a null listener ignores
 * them.
 */
package slider;

import android.view.View;

public final class SliderClickListener implements View.OnClickListener {
    public final SliderItemView item;

    public SliderClickListener(SliderItemView item, SliderItemView itemView) {
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        BaseSliderItem.OnItemClickListener listener = this.item.clickListener;
        if (listener != null) {
            listener.onClick();
        }
    }
}
