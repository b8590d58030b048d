/*
 * Binds one Frame into a list cell with a preview, a loading spinner and a lock overlay. The
 * constructor picks a layout by layout manager type. bind sets the lock state and text, wires a
 * click that notifies listeners, then starts a Glide load whose listener hides the spinner on
 * success or failure. Encrypted asset frames load from an asset stream wrapped in a FileSource,
 * and all other frames load straight from their image URL.
 */
package frame;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.glide.filedata.FileSource;
import com.drabevik.photoframe.glide.GlideApp;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import app.mvp.BaseObservableView;
import com.drabevik.photoframe.model.pojo.Frame;
import com.ixratia.flower.photo.frame.app.R;

import java.io.FileInputStream;

public final class FrameViewImpl extends BaseObservableView<FrameItemView.OnItemClickListener> implements FrameItemView {
    public final TextView lockLabel;
    public final FrameLayout lockedContainer;
    public final ImageView preview;
    public final ProgressBar progressBar;

    public FrameViewImpl(LayoutInflater layoutInflater, RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        View itemView;
        // GridLayoutManager extends LinearLayoutManager, so grid managers also get the horizontal
        // layout; only other managers get item_frame.
        if (layoutManager instanceof LinearLayoutManager) {
            itemView = layoutInflater.inflate(R.layout.item_frame_horizontalmanager, recyclerView, false);
        } else {
            itemView = layoutInflater.inflate(R.layout.item_frame, recyclerView, false);
        }
        this.rootView = itemView;
        this.preview = (ImageView) findViewById(R.id.preview);
        this.lockLabel = (TextView) findViewById(R.id.labelLock);
        this.lockedContainer = (FrameLayout) findViewById(R.id.lockedContainer);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
    }

    @Override
    public final void bind(Frame frame, int position) {
        String lockText;
        // Frames without settings are treated as unlocked.
        this.lockedContainer.setVisibility(frame.getSettings() != null && frame.getSettings().isLocked() ? View.VISIBLE : View.GONE);
        // Shown on every bind, and hidden only by the Glide listeners or the catch block.
        this.progressBar.setVisibility(View.VISIBLE);
        if (frame.getSettings() != null && frame.getSettings().isLocked()) {
            TextView textView = this.lockLabel;
            // Only a category entity that is not editable gets the category unlock text; every
            // other locked frame gets the premium text.
            if (!frame.isCategoryEntity() || frame.isEditable()) {
                lockText = getContext().getResources().getString(R.string.unlock_premium_text);
            } else {
                lockText = getContext().getResources().getString(R.string.unlock_category_premium_text);
            }
            textView.setText(lockText);
        }
        View container = findViewById(R.id.container);
        // Replaces any listener from an earlier bind, so a recycled cell reports the frame and
        // position it was bound to last.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                for (OnItemClickListener listener : FrameViewImpl.this.getListeners()) {
                    listener.onItemClicked(frame, position);
                }
            }
        });
        final ImageView imageView = this.preview;
        // Clears the image left by an earlier bind of a recycled cell before the new load starts.
        imageView.setImageBitmap(null);
        // Rounded up to whole pixels, so 159.3 becomes 160, and used for both width and height of
        // the decoded bitmap.
        final int targetSize = (int) Math.ceil(getContext().getResources().getDimension(R.dimen._160sdp));
        // The plain path runs unless the frame is an asset file with non-null settings marked
        // encrypted; assets load at IMMEDIATE priority, other frames at LOW.
        if (!frame.isAssetFile() || frame.getSettings() == null || !frame.getSettings().isEncrypted()) {
            GlideApp.with(getContext()).asBitmap().load(frame.getImageUrl()).priority(frame.isAssetFile() ? Priority.IMMEDIATE : Priority.LOW).placeholder(R.drawable.ic_image_grey600_48dp).error(R.drawable.ic_image_broken_variant_grey600_48dp).override(targetSize, targetSize).listener(new RequestListener() {
                @Override
                public final boolean onLoadFailed(GlideException glideException, Object obj, Target target, boolean z) {
                    FrameViewImpl.this.progressBar.setVisibility(View.GONE);
                    // Returning false lets Glide still put the error drawable into the target.
                    return false;
                }

                @Override
                public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
                    FrameViewImpl.this.progressBar.setVisibility(View.GONE);
                    // Returning false lets Glide set the bitmap into the view itself.
                    return false;
                }
            }).into(imageView);
            return;
        }
        try {
            String identifier = frame.getIdentifier();
            // Drops the first nine characters of the identifier and opens the rest as an asset
            // file descriptor; an identifier shorter than nine characters throws and lands in the
            // catch below.
            FileInputStream assetStream = getContext().getAssets().openFd(identifier.substring(9, identifier.length())).createInputStream();
            // The stream reaches Glide inside a FileSource, together with the frame's image URL.
            FileSource fileSource = new FileSource(frame.getImageUrl(), assetStream);
            GlideApp.with(getContext()).asBitmap().load(fileSource).priority(Priority.IMMEDIATE).placeholder(R.drawable.ic_image_grey600_48dp).error(R.drawable.ic_image_broken_variant_grey600_48dp).override(targetSize, targetSize).listener(new RequestListener() {
                @Override
                public final boolean onLoadFailed(GlideException glideException, Object obj, Target target, boolean z) {
                    FrameViewImpl.this.progressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
                    FrameViewImpl.this.progressBar.setVisibility(View.GONE);
                    return false;
                }
            }).into(imageView);
        } catch (Exception e) {
            // An open failure ends like a failed load: no spinner, the error drawable.
            e.printStackTrace();
            this.progressBar.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.ic_image_broken_variant_grey600_48dp);
        }
    }
}
