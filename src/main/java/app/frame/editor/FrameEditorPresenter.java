/*
 * Builds and drives the frame editor screen: it inflates the layout, wires the sticker view,
 * toolbar buttons and a horizontal frame list, and relays user actions to its FrameEditorListener
 * observers. bindFrame picks a loading path by where the frame image lives and whether it is
 * encrypted. It sizes the foreground and sticker view to fit frameWidth and frameHeight, then
 * hands the decoded bitmap to postBitmap, whose BitmapApplyTask builds the photo zones. The zone
 * selection in selectedIndex and the per-zone state in imageMap are shared with the listener and
 * target classes beside this one.
 */
package app.frame.editor;

import android.annotation.SuppressLint;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.drabevik.photoframe.application.GlobalApplication;
import com.drabevik.photoframe.model.pojo.Frame;
import com.drabevik.photoframe.model.pojo.Image;
import com.ixratia.flower.photo.frame.app.R;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.java.jniwrapper.pojo.Zone;

import frames.FrameAdapter;
import com.drabevik.photoframe.glide.GlideApp;
import app.glide.filedata.FileSource;
import app.mvp.BaseObservableView;
import app.photo.BitmapUtils;
import app.photo.GsonTypeHolder;
import app.telravo.SpacingItemDecoration;
import app.repository.InflaterHolder;
import app.repository.ContextHolder;
import app.state.EditorState;
import scaling.ScaleState;
import sticker.ListenedDrawableSticker;

/**
 * Presenter for Frame Editor.
 */
public final class FrameEditorPresenter
        extends BaseObservableView<FrameEditorListener>
        implements FrameAdapter.FrameAdapterListener {

    /**
     * View Bindings.
     */
    public final StickerView stickerView;
    /**
     * Shows the frame bitmap; BitmapApplyTask sets its image and brings it to the front.
     */
    public final ImageView foreground;
    /**
     * Shown and hidden only through animateVisibility, by setFrames and onFrameSelected.
     */
    public final RecyclerView frameList;
    public final FrameAdapter frameAdapter;

    /**
     * Bounds passed to findFittingSize on every loading path; a load uses whatever values are set
     * when it starts.
     */
    public int frameWidth;

    public int frameHeight;

    /**
     * -1 while nothing is selected, else the zone id: the imageMap key, and the zone's image
     * view has id * 10.
     */
    public int selectedIndex = -1;


    /**
     * Per-zone photo state keyed by zone number from 1: BitmapApplyTask fills it, UriBitmapTarget
     * sets each Uri, and ZoneTouchListener.onBoundsChanged stores the transform.
     */
    public final HashMap<Integer, Image> imageMap = new HashMap<>();

    /**
     * Currently selected frame.
     */
    public Frame currentFrame = null;

    /**
     * Base constructor.
     *
     * @param inflater         inflater
     * @param contextHolder    holder of the activity's context
     * @param inflaterHolder   holder of the layout inflater
     */
    @SuppressLint("ClickableViewAccessibility")
    public FrameEditorPresenter(
            LayoutInflater inflater,
            ContextHolder contextHolder,
            InflaterHolder inflaterHolder) {
        // Inflated without a parent; the rest of the constructor looks its views up by id.
        this.rootView = inflater.inflate(
                R.layout.activity_frame_editing_front_1, null, false);

        // Grab references to sticker view.
        this.stickerView = (StickerView) this.findViewById(R.id.sticker_view);
        // The sticker view starts unlocked and unconstrained on a white background, and its
        // sticker operations go to StickerEventListener.
        this.stickerView.minClickDelayTime = 250;
        this.stickerView.locked = false;
        this.stickerView.invalidate();
        this.stickerView.constrained = false;
        this.stickerView.postInvalidate();
        this.stickerView.setBackgroundColor(Color.WHITE);
        this.stickerView.onStickerOperationListener = new StickerEventListener(this);


        // Three control icons, each paired with the event it fires (delete, zoom, flip); setIcons
        // installs them in that order.
        ListenedDrawableSticker deleteSticker =
                new ListenedDrawableSticker(
                        ContextCompat.getDrawable(this.getContext(), R.drawable.sticker_ic_close_white_18dp),
                        0);
        deleteSticker.listener = new DeleteIconEvent();
        ListenedDrawableSticker zoomSticker =
                new ListenedDrawableSticker(
                        ContextCompat.getDrawable(this.getContext(), R.drawable.sticker_ic_scale_white_18dp),
                        3);
        zoomSticker.listener = new ZoomIconEvent();
        ListenedDrawableSticker flipSticker =
                new ListenedDrawableSticker(
                        ContextCompat.getDrawable(this.getContext(), R.drawable.sticker_ic_flip_white_18dp),
                        1);
        flipSticker.listener = new FlipHorizontallyEvent();

        this.stickerView.setIcons(Arrays.asList(
                deleteSticker,
                zoomSticker,
                flipSticker));

        // A failed lookup throws inside this block and is swallowed, leaving that button and every
        // one after it without a listener.
        try {
            this.findViewById(R.id.btnPickImage).setOnClickListener(new PickImageClickListener(this));

            this.findViewById(R.id.btnPickSticker).setOnClickListener(new PickStickerClickListener(this));

            this.findViewById(R.id.btnAddText).setOnClickListener(new AddTextClickListener(this));

            this.findViewById(R.id.btnSaveImage).setOnClickListener(new SaveClickListener(this));

            this.findViewById(R.id.btnFrame).setOnClickListener(new FrameClickListener(this));

            this.findViewById(R.id.btnFilter).setOnClickListener(new FilterClickListener(this));

        } catch (Exception ignored) {
        }

        this.foreground = (ImageView) this.findViewById(R.id.foreground);
        this.frameList = (RecyclerView) this.findViewById(R.id.listFrame);


        // The presenter itself is the adapter's listener, so a tapped frame comes back through
        // onFrameSelected.
        this.frameAdapter = new FrameAdapter(
                contextHolder.context,
                false,
                this,
                inflaterHolder);
        this.frameList.setLayoutManager(
                new LinearLayoutManager(this.getContext(), RecyclerView.HORIZONTAL, false));
        this.frameList.setHasFixedSize(true);
        this.frameList.addItemDecoration(new SpacingItemDecoration(13, 0));
        this.frameList.setAdapter(this.frameAdapter);

        this.stickerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new StickerLayoutListener(this));
    }

    /**
     * TYPE_FRAME fades the list out before notifying. Any other type fades it in, or notifies at
     * once if the list is already visible. Either way, listeners hear onFrameSelected only after
     * the animation ends.
     */
    @Override
    public final void onFrameSelected(final Frame frame, int index) {
        if (frame.getType() == Frame.TYPE_FRAME) {
            animateVisibility(this.frameList, false, new AnimationCallback() {
                @Override
                public void onDone() {
                    for (FrameEditorListener listener : getListeners()) {
                        listener.onFrameSelected(frame);
                    }
                }
            });
        } else {
            animateVisibility(this.frameList, true, new AnimationCallback() {
                @Override
                public void onDone() {
                    for (FrameEditorListener listener : getListeners()) {
                        listener.onFrameSelected(frame);
                    }
                }
            });
        }
    }

    /**
     * Binds frame to editor.
     *
     * @param frame frame to be bound
     */
    public final void bindFrame(Frame frame) {

        // A frame whose identifier matches the current one, ignoring case, is not loaded again.
        if (this.currentFrame != null) {
            Frame cf = this.currentFrame;
            if (cf.getIdentifier().equalsIgnoreCase(frame.getIdentifier())) {
                return;
            }
        }
        // currentFrame is set before loading starts; each open failure below resets it to null so
        // the same frame can be bound again.
        this.currentFrame = frame;
        Log.wtf("xyz",  "bind frame");
        // The shared ScaleState scale goes back to 1.0 for each newly bound frame.
        ScaleState.scale = 1.0F;
        // The path is the image URL, except for thumb frames that are not assets, which take the
        // string the frame click store keeps for them.
        String filePath = frame.getImageUrl();
        if (frame.isAssetFile()) {
            filePath = frame.getImageUrl();
        } else if (frame.isThumb()) {
            filePath = GlobalApplication.instance.getFrameClickStore().getSavedFrameSize(frame);
        }

        // Encrypted asset frames go through FileSource. If opening the asset fails, the stream
        // is not passed on: nothing loads and the frame can be bound again.
        if (frame.isAssetFile() && frame.getSettings() != null && frame.getSettings().isEncrypted()) {
            FileInputStream fileInputStream = null;
            try {
                // The asset path is the identifier with its first nine characters cut off; the
                // unencrypted asset branch uses the same rule.
                AssetFileDescriptor fileDescriptor = this.getContext()
                        .getAssets()
                        .openFd(frame.getIdentifier().substring(9));
                fileInputStream = fileDescriptor.createInputStream();
            } catch (IOException e) {
                e.printStackTrace();
                this.currentFrame = null;
                return;
            }
            this.loadFrameBitmap(
                    new FileSource(filePath, fileInputStream), filePath);
        } else if (!frame.isEncrypted() && frame.isAssetFile()) {
            // Order matters: assets whose settings are encrypted were taken above, so this branch
            // gets assets with neither flag. An asset with only frame.isEncrypted() set falls
            // through to the cache-directory branch.
            try {
                AssetFileDescriptor descriptor = this.getContext()
                        .getAssets()
                        .openFd(frame.getIdentifier().substring(9));
                FileInputStream fileStream = descriptor.createInputStream();

                // loadStreamBitmap reads only the size from this stream and closes it; the bitmap
                // itself is loaded again from filePath.
                this.loadStreamBitmap(fileStream, filePath);
            } catch (IOException ignored) {
                this.currentFrame = null;
            }
        } else if (frame.isEncrypted()) {
            FileInputStream fileInputStream = null;
            // Encrypted frames that reach this branch are read from a file of that name in the app
            // cache directory.
            File file = new File(this.getContext().getCacheDir(), filePath);
            try {
                fileInputStream = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                this.currentFrame = null;
                return;
            }
            this.loadFrameBitmap(new FileSource(filePath, fileInputStream), filePath);
        } else {
            // Glide first fetches these frames as a File, so the image's real dimensions can be
            // measured before a bitmap is decoded at the chosen size.
            GlideApp.with(this.getContext())
                    .asFile()
                    .load(filePath)
                    .listener(new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(
                                @Nullable GlideException e, Object model,
                                Target<File> target, boolean isFirstResource) {
                            // Returning false keeps Glide's normal failure handling.
                            e.printStackTrace();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(
                                File resource, Object model, Target<File> target,
                                DataSource dataSource, boolean isFirstResource) {


                            // The measured size is fitted into frameWidth × frameHeight, and the
                            // decode size is the fitted size times computeScale, floored: a fit of
                            // 500 × 700 with scale 2.0 decodes at 1000 × 1400.
                            Pair<Integer, Integer> imageSize =
                                    BitmapUtils.getFileImageSize(
                                            FrameEditorPresenter.this.getContext(), resource);
                            Pair<Integer, Integer> assignedSize =
                                    BitmapUtils.findFittingSize(
                                            new Pair<>(frameWidth, frameHeight),
                                            imageSize);
                            double scale =
                                    BitmapUtils.computeScale(assignedSize, imageSize);
                            double scaleWidth = Math.floor(assignedSize.first * scale);
                            double scaleHeight = Math.floor(assignedSize.second * scale);

                            int sw = (int) scaleWidth;
                            int sh = (int) scaleHeight;

                            GlideApp.with(FrameEditorPresenter.this.getContext())
                                    .asBitmap()
                                    .load(resource)
                                    .into(new FrameBitmapTarget(
                                            FrameEditorPresenter.this, sw, sh, assignedSize));

                            // Returning false lets the File also reach the future created by
                            // submit().
                            return false;
                        }
                    })
                    .submit();
        }
    }

    /**
     * The adapter takes the list and refreshes even when it is null or empty; only a non-empty
     * list fades the frame list in.
     */
    public final void setFrames(List<Frame> frames) {
        this.frameAdapter.frames = frames;
        this.frameAdapter.notifyDataSetChanged();
        if (frames == null || frames.size() == 0) {
            return;
        }

        animateVisibility(this.frameList, true, null);
    }

    /**
     * Resets sticker view, then loads each image.
     *
     * @param images images for layout
     */
    public final void resetStickers(ArrayList<Uri> images) {
        // A null list counts as zero images: the sticker view is still reset, but nothing is
        // loaded.
        int count = images == null ? 0 : images.size();
        // The sticker view's drawing buffers and touch-tracking values are replaced or zeroed and
        // no sticker is held; the click delay becomes 200 where the constructor set 250.
        this.stickerView.borderPaint = new Paint();
        this.stickerView.stickerRect = new RectF();
        this.stickerView.sizeMatrix = new Matrix();
        this.stickerView.downMatrix = new Matrix();
        this.stickerView.moveMatrix = new Matrix();
        this.stickerView.bitmapPoints = new float[8];
        this.stickerView.bounds = new float[8];
        this.stickerView.point = new float[2];
        this.stickerView.currentCenterPoint = new PointF();
        this.stickerView.tmp = new float[2];
        this.stickerView.midPoint = new PointF();
        ViewConfiguration.get(this.stickerView.getContext()).getScaledTouchSlop();
        this.stickerView.downX = 0.0F;
        this.stickerView.downY = 0.0F;
        this.stickerView.oldDistance = 0.0F;
        this.stickerView.oldRotation = 0.0F;
        this.stickerView.currentMode = 0;
        this.stickerView.handlingSticker = null;
        this.stickerView.lastClickTime = 0L;
        this.stickerView.minClickDelayTime = 200;
        int prefWidth = this.stickerView.getLayoutParams().width;
        for (int i = 0; i < count; ++i) {
            Uri uri = images.get(i);
            if (EditorState.zones != null && EditorState.zones.size() > i) {
                Zone z = EditorState.zones.get(i);
            }
            if (this.frameAdapter instanceof FrameAdapter) {
                this.frameAdapter.notifyDataSetChanged();
            }
            // Each UriBitmapTarget reads selectedIndex when its bitmap arrives, not when the load
            // starts, so every image from one call lands in whichever zone is selected at that
            // moment.
            Glide.with(this.getContext())
                    .asBitmap()
                    .load(uri)
                    .into(new UriBitmapTarget(this, uri));
        }
    }

    /**
     * Loads file bitmap.
     *
     * @param fileSource file source
     * @param identifier file identifier
     */
    public final void loadFrameBitmap(final FileSource fileSource, String identifier) {
        Pair<Integer, Integer> imageSize;
        try {
            // The source size is the JSON pair stored under this identifier in the frame click
            // store; a missing value or any read or parse error gives (-1, -1).
            String existing = GlobalApplication
                    .instance.getFrameClickStore().prefs.getString(identifier);
            imageSize = (Pair<Integer, Integer>) GlobalApplication
                    .instance.getGson()
                    .fromJson(existing, new GsonTypeHolder().getType());
            if (imageSize == null) {
                imageSize = new Pair<>(-1, -1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            imageSize = new Pair<>(-1, -1);
        }
        final Pair<Integer, Integer> assignedSize =
                BitmapUtils.findFittingSize(
                        new Pair<>(this.frameWidth, this.frameHeight), imageSize);
        // The decode size is worked out as on the other paths: the fitted size times the scale,
        // floored.
        float scale = BitmapUtils.computeScale(assignedSize, imageSize);
        final int sw = (int) Math.floor(assignedSize.first * scale);
        final int sh = (int) Math.floor(assignedSize.second * scale);

        GlideApp.with(this.getContext())
                .asBitmap()
                .load(fileSource)
                .into(new CustomTarget<Bitmap>(sw, sh) {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Same steps as FrameBitmapTarget: both views take the fitted size before
                        // the bitmap is posted.
                        FrameEditorPresenter
                                .this
                                .foreground
                                .getLayoutParams()
                                .height = assignedSize.second;
                        FrameEditorPresenter
                                .this
                                .foreground
                                .getLayoutParams()
                                .width = assignedSize.first;
                        FrameEditorPresenter
                                .this.stickerView
                                .getLayoutParams().height = assignedSize.second;
                        FrameEditorPresenter
                                .this
                                .stickerView
                                .getLayoutParams()
                                .width = assignedSize.first;
                        FrameEditorPresenter.postBitmap(FrameEditorPresenter.this, resource);
                    }
                });
    }

    /**
     * Handles view visiblity.
     * Animates alpha to visbility.
     *
     * @param view     view to be visible
     * @param visible  visibility of view
     * @param callback visibility callback, may be null
     */
    public static void animateVisibility(
            RecyclerView view,
            boolean visible,
            final AnimationCallback callback) {
        // Showing a view that is already VISIBLE finishes at once, calling the callback without
        // animating; hiding is animated even when the view is already hidden.
        if (view.getVisibility() == View.VISIBLE && visible) {
            if (callback != null) {
                callback.onDone();
            }
            return;
        }

        // Stops a running fade so the new one starts from the view's current alpha.
        view.animate().cancel();

        if (visible) {
            // The view is made visible at alpha 0 first, so it appears from transparent;
            // FadeInEndListener then pins alpha at 1.
            view.setVisibility(View.VISIBLE);
            view.setAlpha(0.0F);
            view.animate()
                    .alpha(1.0F)
                    .setListener(new FadeInEndListener(view, callback));
        } else {
            // The view stays VISIBLE while fading; FadeOutEndListener sets it GONE at the end.
            view.animate()
                    .alpha(0.0F)
                    .setListener(new FadeOutEndListener(view, callback));
        }
    }

    /**
     * Loads images using streams.
     *
     * @param iStream IO stream
     * @param fPath   file path or identifier
     */
    public final void loadStreamBitmap(FileInputStream iStream, final String fPath) {
        // Only the stream's dimensions are read; the stream is then closed, and a failure to close
        // is ignored.
        Pair<Integer, Integer> imageSize = BitmapUtils.getStreamImageSize(iStream);
        try {
            iStream.close();
        } catch (IOException | NullPointerException ignored) {
        }

        final Pair<Integer, Integer> assignedSize =
                BitmapUtils.findFittingSize(
                        new Pair<>(this.frameWidth, this.frameHeight),
                        imageSize);
        float scale = BitmapUtils.computeScale(assignedSize, imageSize);
        double scaleWidth = Math.floor(assignedSize.first * scale);
        double scaleHeight = Math.floor(assignedSize.second * scale);

        int sw = (int) scaleWidth;
        int sh = (int) scaleHeight;

        // The bitmap is loaded from fPath, so the closed stream is not needed again.
        GlideApp.with(this.getContext())
                .asBitmap()
                .load(fPath)
                .into(new StreamBitmapTarget(this, sw, sh, assignedSize));
    }

    /**
     * Runs BitmapApplyTask on the main looper after the current message, so it touches views from
     * the main thread whatever thread calls this.
     */
    public static void postBitmap(final FrameEditorPresenter editor, final Bitmap resource) {
        new Handler(Looper.getMainLooper())
                .post(new BitmapApplyTask(editor, resource));
    }

    /**
     * Animation callback.
     */
    public interface AnimationCallback {

        /**
         * Called when animation is complete.
         */
        void onDone();
    }
}
