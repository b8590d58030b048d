/*
 * Serves as the abstract activity base that turns callbacks from the sticker picker, the tabs, the
 * text-style panels and the text-input dialog into edits on the presenter's stickerView. Opening
 * text or sticker editing hides the menu holder, shows the content container and puts a panel
 * fragment in it. selectPage slides that panel away, removes its fragment, and then either drops
 * an uncommitted current sticker or marks it committed. Each style callback acts only when the
 * current sticker is a TextSticker, updating its fields or paint, then calling updateLayout and
 * invalidating the view. Subclasses supply the presenter and the two prepare methods, which run
 * before every lookup of the content and menuHolder views.
 */
package photoframe.editor;

import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.activity.BaseActivity;
import colorpicker.ColorChangeHandler;
import app.fonts.FontSelectionListener;
import app.frame.editor.FrameEditorListener;
import app.frame.editor.FrameEditorPresenter;
import stickerpicker.StickerFragment;
import stickers.StickerListener;
import sticker.DrawableSticker;
import sticker.PictureSticker;
import sticker.Sticker;
import sticker.TextSticker;
import tab.TabState;
import typeface.AssetFontFace;
import typeface.FontFace;
import app.ui.editor.AlignmentListener;
import app.ui.editor.OpacityListener;
import app.ui.editor.ShadowListener;
import app.ui.editor.SpacingListener;
import app.ui.editor.TextFragment;
import app.ui.editor.TextInputDialogFragment;
import app.ui.editor.TextInputListener;

import com.drabevik.photoframe.application.GlobalApplication;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.ixratia.flower.photo.frame.app.R;

import java.io.IOException;
import java.io.InputStream;

public abstract class StickerEditorBase extends BaseActivity implements FrameEditorListener, StickerListener, TabState, AlignmentListener, OpacityListener, ShadowListener, SpacingListener, ColorChangeHandler, FontSelectionListener, TextInputListener {
    /**
     * This is the text-input dialog opened by a double tap. onInputDismissed and onTextChanged set
     * it back to null after dismissing it, so null means no dialog is being tracked.
     */
    public TextInputDialogFragment editFragment;

    @Override
    public final void onAddTextClicked() {
        GlobalApplication.instance.countInteraction();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Each container lookup is preceded by its prepare call. The menu holder is hidden before
        // the content container is shown and filled.
        prepareMenuHolder();
        findViewById(R.id.menuHolder).setVisibility(View.INVISIBLE);
        prepareContentHolder();
        findViewById(R.id.content).setVisibility(View.VISIBLE);
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        prepareContentHolder();
        // replace swaps out any panel already in the content container, so it holds one panel at a
        // time.
        transaction.replace(R.id.content, new TextFragment());
        transaction.commit();
        // Each tap adds a new text sticker at once, before the user has typed anything.
        TextSticker textSticker = new TextSticker(this);
        textSticker.background = ContextCompat.getDrawable(this, R.drawable.sticker_transparent_background);
        int width = textSticker.getWidth();
        int height = textSticker.getHeight();
        // The drawable bounds and the text bounds both start at the origin with the sticker's own
        // size, for example 0,0 to 300,100 for a sticker 300 wide and 100 high.
        textSticker.drawableBounds.set(0, 0, width, height);
        int width2 = textSticker.getWidth();
        int height2 = textSticker.getHeight();
        textSticker.textBounds.set(0, 0, width2, height2);
        // This placeholder text stays until a double tap opens the input dialog and replaces it.
        textSticker.text = "Double Tap Here";
        // textColor and paint are kept the same.
        textSticker.textColor = Color.BLACK;
        Paint paint = textSticker.textPaint;
        paint.setColor(Color.BLACK);
        textSticker.alignment = Layout.Alignment.ALIGN_CENTER;
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // The layout is rebuilt only after text, colour, alignment and typeface are all set, so
        // the first layout reflects all of them.
        textSticker.updateLayout();
        getPresenter().stickerView.addSticker(textSticker);
    }

    @Override
    public final void onStickerClicked(com.drabevik.photoframe.model.pojo.Sticker sticker) {
        InputStream assetStream;
        // The path is read relative to the app's assets folder.
        String path = sticker.getFilePath();
        // An uncommitted current sticker is replaced; otherwise a new sticker is added.
        if (getPresenter().stickerView.getCurrentSticker() == null || getPresenter().stickerView.getCurrentSticker().committed) {
            // The extension check ignores case, so "Leaf.SVG" also takes the vector path.
            if (path.toLowerCase().endsWith(".svg")) {
                try {
                    AssetManager assets = getAssets();
                    assetStream = assets.open(path);
                    SVG svgDocument;
                    try {
                        svgDocument = SVG.getFromInputStream(assetStream);
                    } finally {
                        try {
                            assetStream.close();
                        } catch (IOException e) {
                        }
                    }
                    // The parsed SVG is rendered once into a Picture and held as a
                    // PictureDrawable, so the sticker draws that recorded picture.
                    getPresenter().stickerView.addSticker(new PictureSticker(new PictureDrawable(svgDocument.renderToPicture())));
                    return;
                } catch (SVGParseException | IOException e) {
                    e.printStackTrace();
                    return;
                }
            }
            try {
                // Any other file is decoded by Drawable.createFromStream and wrapped as a
                // DrawableSticker.
                getPresenter().stickerView.addSticker(new DrawableSticker(Drawable.createFromStream(getAssets().open(path), null)));
                return;
            } catch (IOException e) {
                return;
            }
        }
        // This branch mirrors the add path above but replaces the current sticker in place.
        if (path.toLowerCase().endsWith(".svg")) {
            try {
                AssetManager assets = getAssets();
                assetStream = assets.open(path);
                SVG svgDocument;
                try {
                    svgDocument = SVG.getFromInputStream(assetStream);
                } finally {
                    try {
                        assetStream.close();
                    } catch (IOException e) {
                    }
                }
                getPresenter().stickerView.replaceSticker(new PictureSticker(new PictureDrawable(svgDocument.renderToPicture())));
                return;
            } catch (SVGParseException | IOException e) {
                return;
            }
        }
        try {
            getPresenter().stickerView.replaceSticker(new DrawableSticker(Drawable.createFromStream(getAssets().open(path), null)));
        } catch (IOException e) {
        }
    }

    @Override
    public final void selectPage(final int page) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        prepareContentHolder();
        // If the content container holds no fragment, this method does nothing, including the
        // sticker commit step below.
        final Fragment contentFragment = fragmentManager.findFragmentById(R.id.content);
        if (contentFragment != null) {
            prepareContentHolder();
            final View contentView = findViewById(R.id.content);
            prepareMenuHolder();
            final View menuHolderView = findViewById(R.id.menuHolder);
            // The panel slides down by its own height. A container 600 px high moves from offset 0
            // to 600 over 400 ms.
            TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, contentView.getHeight());
            translateAnimation.setDuration(400L);
            translateAnimation.setFillBefore(true);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public final void onAnimationEnd(Animation animation) {
                    FragmentManager fragmentManager2 = StickerEditorBase.this.getSupportFragmentManager();
                    fragmentManager2.getClass();
                    FragmentTransaction transaction = fragmentManager2.beginTransaction();
                    transaction.remove(contentFragment);
                    transaction.commit();
                    contentView.clearAnimation();
                }

                @Override
                public final void onAnimationRepeat(Animation animation) {
                }

                @Override
                public final void onAnimationStart(Animation animation) {
                    // When the slide starts, the container is hidden and the menu holder comes
                    // back.
                    contentView.setVisibility(View.INVISIBLE);
                    menuHolderView.setVisibility(View.VISIBLE);
                }
            });
            contentView.startAnimation(translateAnimation);
            Sticker focusedItem = getPresenter().stickerView.getCurrentSticker();
            // Page 0 discards a current sticker that was never committed. Any other page keeps it
            // and sets committed, so later picks add new stickers instead of replacing this one.
            if (page == 0 && focusedItem != null && !focusedItem.committed) {
                getPresenter().stickerView.remove(focusedItem);
            } else if (focusedItem != null) {
                focusedItem.committed = true;
            }
            // The partial lock is cleared whenever a panel is closed this way.
            getPresenter().stickerView.setPartialLocked(false);
        }
    }

    @Override
    public final void onAlignmentChanged(Layout.Alignment alignment) {
        FrameEditorPresenter presenter = getPresenter();
        Sticker focusedItem = presenter.stickerView.getCurrentSticker();
        if (focusedItem != null) {
            if (focusedItem instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) focusedItem;
                textSticker.alignment = alignment;
                textSticker.updateLayout();
                presenter.stickerView.invalidate();
            }
        }
    }

    @Override
    public final void onFontSelected(FontFace fontItem) {
        FrameEditorPresenter presenter = getPresenter();
        // The cast assumes every font passed in is an AssetFontFace; any other FontFace throws
        // ClassCastException.
        AssetFontFace assetFont = (AssetFontFace) fontItem;
        assetFont.getClass();
        // The typeface is loaded from the font's asset path before checking for a text sticker, so
        // it is created even when none is current.
        Typeface typeface = Typeface.createFromAsset(getAssets(), assetFont.assetPath);
        Sticker focusedItem = presenter.stickerView.getCurrentSticker();
        if (focusedItem != null) {
            if (focusedItem instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) focusedItem;
                textSticker.textPaint.setTypeface(typeface);
                textSticker.updateLayout();
                presenter.stickerView.invalidate();
            }
        }
    }

    @Override
    public final void onInputDismissed() {
        TextInputDialogFragment textInputDialogFragment = this.editFragment;
        // The keyboard is hidden through the input field's window token before the dialog is
        // dismissed, and only while the dialog is visible.
        if (textInputDialogFragment != null && textInputDialogFragment.isVisible()) {
            TextInputDialogFragment textInputDialogFragment2 = this.editFragment;
            ((InputMethodManager) textInputDialogFragment2.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(textInputDialogFragment2.binding.searchInput.getWindowToken(), 0);
            this.editFragment.dismiss();
            this.editFragment = null;
        }
    }

    @Override
    public final void onItemDoubleTapped(Sticker stickerItem) {
        Log.wtf("xyz", "double tapped");
        if (stickerItem instanceof TextSticker) {
            prepareContentHolder();
            // A double tap with the panel closed opens only the text panel. A double tap while the
            // panel is visible opens the input dialog below.
            if (findViewById(R.id.content).getVisibility() != View.VISIBLE) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragmentManager.getClass();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                prepareContentHolder();
                transaction.replace(R.id.content, new TextFragment());
                transaction.commit();
                prepareContentHolder();
                findViewById(R.id.content).setVisibility(View.VISIBLE);
                prepareMenuHolder();
                findViewById(R.id.menuHolder).setVisibility(View.INVISIBLE);
                return;
            }
            TextSticker textSticker = (TextSticker) stickerItem;
            Log.wtf("xyz", textSticker.text);
            FragmentManager fragmentManager2 = getSupportFragmentManager();
            String text = textSticker.text;
            Typeface typeface = textSticker.textPaint.getTypeface();
            TextInputDialogFragment textInputDialogFragment = new TextInputDialogFragment();
            // The dialog gets the current text through the "text" argument and the sticker's
            // typeface through a field.
            textInputDialogFragment.typeface = typeface;
            Bundle bundle = new Bundle();
            bundle.putString("text", text);
            textInputDialogFragment.setArguments(bundle);
            textInputDialogFragment.show(fragmentManager2, TextInputDialogFragment.class.getSimpleName());
            // The dialog is kept here so onTextChanged or onInputDismissed can close it later.
            this.editFragment = textInputDialogFragment;
        }
    }

    @Override
    public final void onLineSpacingChanged(int spacing) {
        FrameEditorPresenter presenter = getPresenter();
        Sticker focusedItem = presenter.stickerView.getCurrentSticker();
        if (focusedItem != null) {
            if (focusedItem instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) focusedItem;
                // Sets the layout's extra line spacing while the multiplier stays at 1, so 10 adds
                // 10 px per line.
                textSticker.lineSpacingMultiplier = 1.0f;
                textSticker.lineSpacingExtra = spacing;
                textSticker.updateLayout();
                presenter.stickerView.invalidate();
            }
        }
    }

    @Override
    public final void onLetterSpacingChanged(int spacing) {
        FrameEditorPresenter presenter = getPresenter();
        Sticker focusedItem = presenter.stickerView.getCurrentSticker();
        if (focusedItem != null) {
            if (focusedItem instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) focusedItem;
                // Letter spacing is in ems, so a value of 50 becomes 0.5 em.
                textSticker.textPaint.setLetterSpacing(spacing / 100.0f);
                textSticker.updateLayout();
                presenter.stickerView.invalidate();
            }
        }
    }

    @Override
    public final void onShadowChanged(int shadow) {
        FrameEditorPresenter presenter = getPresenter();
        Sticker focusedItem = presenter.stickerView.getCurrentSticker();
        if (focusedItem != null) {
            if (focusedItem instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) focusedItem;
                Paint paint = textSticker.textPaint;
                float value = shadow;
                // The radius is value/20, and the x and y offsets are each value/10. A value of 20
                // gives a black shadow with radius 1, offset 2 px right and 2 px down, and 0 gives
                // radius 0.
                paint.setShadowLayer(value / 20.0f, value / 10.0f, value / 10.0f, Color.BLACK);
                textSticker.updateLayout();
                presenter.stickerView.invalidate();
            }
        }
    }

    @Override
    public final void onTextChanged(String text) {
        // Empty text is rejected with a toast, and both the sticker and the dialog are left as
        // they are.
        if (text.isEmpty()) {
            Toast.makeText(this, "Empty text is not allowed", Toast.LENGTH_LONG).show();
            return;
        }
        FrameEditorPresenter presenter = getPresenter();
        Sticker focusedItem = presenter.stickerView.getCurrentSticker();
        if (focusedItem != null) {
            if (focusedItem instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) focusedItem;
                textSticker.text = text;
                textSticker.updateLayout();
                presenter.stickerView.invalidate();
            }
        }
        // The dialog is closed only after a non-empty text has been applied.
        TextInputDialogFragment textInputDialogFragment = this.editFragment;
        if (textInputDialogFragment == null || !textInputDialogFragment.isVisible()) {
            return;
        }
        TextInputDialogFragment textInputDialogFragment2 = this.editFragment;
        ((InputMethodManager) textInputDialogFragment2.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(textInputDialogFragment2.binding.searchInput.getWindowToken(), 0);
        this.editFragment.dismiss();
        this.editFragment = null;
    }

    @Override
    public final void onOpacityChanged(int opacity) {
        FrameEditorPresenter presenter = getPresenter();
        Sticker focusedItem = presenter.stickerView.getCurrentSticker();
        if (focusedItem != null) {
            if (focusedItem instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) focusedItem;
                // Paint alpha runs from 0 to 255, so 128 is about half opacity. A later
                // onColorSelected calls setColor, which replaces this alpha with the colour's own
                // alpha.
                textSticker.textPaint.setAlpha(opacity);
                textSticker.updateLayout();
                presenter.stickerView.invalidate();
            }
        }
    }

    @Override
    public final void onColorSelected(int color) {
        FrameEditorPresenter presenter = getPresenter();
        Sticker focusedItem = presenter.stickerView.getCurrentSticker();
        if (focusedItem != null) {
            if (focusedItem instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) focusedItem;
                // The textColor field is kept in step with the paint colour.
                textSticker.textColor = color;
                textSticker.textPaint.setColor(color);
                textSticker.updateLayout();
                presenter.stickerView.invalidate();
            }
        }
    }

    @Override
    public final void onPickStickerClicked() {
        GlobalApplication.instance.countInteraction();
        FragmentManager fragmentManager = getSupportFragmentManager();
        prepareMenuHolder();
        findViewById(R.id.menuHolder).setVisibility(View.INVISIBLE);
        prepareContentHolder();
        findViewById(R.id.content).setVisibility(View.VISIBLE);
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        prepareContentHolder();
        transaction.replace(R.id.content, new StickerFragment());
        transaction.commit();
    }

    /**
     * Must return the presenter whose stickerView every callback here edits.
     */
    public abstract FrameEditorPresenter getPresenter();

    public abstract void prepareContentHolder();

    public abstract void prepareMenuHolder();
}
