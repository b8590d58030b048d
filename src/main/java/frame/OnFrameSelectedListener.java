/*
 * Callback that receives a chosen Frame and its list position.
 */
package frame;

import com.drabevik.photoframe.model.pojo.Frame;

public interface OnFrameSelectedListener {
    void onFrameSelected(Frame frame, int position);
}
