/*
 * Contract for list cells that bind a Frame and report its clicks.
 */
package frame;

import com.drabevik.photoframe.model.pojo.Frame;

public interface FrameItemView {

    public interface OnItemClickListener {
        void onItemClicked(Frame frame, int position);
    }

    void bind(Frame frame, int position);
}
