/*
 * Opens FrameEditingActivity with a bundled frame under Robolectric and drives its sticker and
 * text tools through their views: the picker's tabs and grids, its next and previous buttons, and
 * the text panel's pages and text dialog. openEditor waits until the frame is applied, and
 * openPicker until the picker's folders load. Both of these finish off the main thread, so
 * waitUntil polls with real sleeps while idling the main looper. page scrolls a ViewPager2
 * straight to a page and returns its bound view; grid, cell and binding build on it.
 */
package photoframe.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.drabevik.photoframe.controller.activity.FrameEditingActivity;
import com.drabevik.photoframe.model.pojo.Frame;
import com.drabevik.photoframe.model.room_db.AppDatabase;
import com.drabevik.photoframe.model.room_db.entity.SettingsEntity;
import com.google.android.material.tabs.TabLayout;
import com.ixratia.flower.photo.frame.app.R;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.binding.AlignToolBinding;
import app.binding.DualSliderBinding;
import app.binding.SliderTextBinding;
import app.binding.ControlTextBinding;
import app.ui.editor.TextFragment;
import app.ui.editor.TextInputDialogFragment;
import sticker.DrawableSticker;
import sticker.PictureSticker;
import sticker.Sticker;
import sticker.TextSticker;
import stickerpicker.StickerAdapter;
import stickerpicker.StickerFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerEditorBaseTest {

    private FrameEditingActivity activity;

    @After
    public void tearDown() {
        // Both are torn down after every test, so the next test starts with fresh instances.
        Glide.tearDown();
        AppDatabase.destroy();
    }

    @Test
    public void aPickedStickerIsAddedDoneCommitsItAndCancelDropsIt() {
        openEditor();
        StickerView stickerView = activity.presenter.stickerView;

        StickerFragment picker = openPicker();
        // The picker's own load: a tab per bundled sticker folder, each page the folder's stickers.
        TabLayout tabs = picker.binding.tabLayout;
        // The tabs follow the sticker folders in listing order: blocks first, then shapes. The
        // shapes folder holds two stickers.
        assertEquals(2, tabs.getTabCount());
        assertEquals("blocks", tabs.getTabAt(0).getText().toString());
        assertEquals("shapes", tabs.getTabAt(1).getText().toString());
        assertEquals("stickers/blocks/square.png", stickers(picker, 0).get(0).getFilePath());
        assertEquals(2, stickers(picker, 1).size());
        // cell always reads from the first page's grid, so this picks the first sticker of blocks.
        cell(picker, 0).performClick();
        Sticker first = stickerView.getCurrentSticker();
        assertTrue(first instanceof DrawableSticker);
        // A second pick replaces the sticker that is not committed yet.
        cell(picker, 0).performClick();
        // The view still holds one sticker, but it is a different object from the first pick.
        assertEquals(1, stickerView.stickers.size());
        assertNotSame(first, stickerView.getCurrentSticker());
        Sticker kept = stickerView.getCurrentSticker();
        // After the panel's slide-out, the kept sticker is committed and the view is no longer
        // partly locked.
        picker.binding.nextButton.performClick();
        settle();
        assertTrue(kept.committed);
        assertFalse(stickerView.partialLocked);

        picker = openPicker();
        cell(picker, 0).performClick();
        // A new uncommitted pick sits beside the committed one until the previous button drops it.
        assertEquals(2, stickerView.stickers.size());
        picker.binding.previousButton.performClick();
        settle();
        // Only the committed sticker is left, and it is the same object.
        assertEquals(Collections.singletonList(kept), stickerView.stickers);
    }

    @Test
    public void anSvgStickerBecomesAPictureSticker() {
        openEditor();

        // The shapes folder's first sticker is diamond.svg.
        grid(openPicker(), 1).getChildAt(0).performClick();

        assertTrue(activity.presenter.stickerView.getCurrentSticker() instanceof PictureSticker);
    }

    @Test
    public void aTextStickerTakesTheTextAndTheStylesOfThePanels() {
        openEditor();
        StickerView stickerView = activity.presenter.stickerView;
        // Adding text puts a new TextSticker on the view and opens TextFragment in the content
        // container.
        activity.findViewById(R.id.btnAddText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextSticker text = (TextSticker) stickerView.getCurrentSticker();
        TextFragment panel = (TextFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        ViewPager2 pages = panel.binding.viewPager;

        RecyclerView fonts = (RecyclerView) page(pages, 0).findViewById(R.id.list);
        // The font list fills asynchronously, and two rows are expected.
        waitUntil(() -> fonts.getChildCount() == 2);
        // The first font is the monospaced one: every letter takes the same width.
        fonts.getChildAt(0).performClick();
        assertEquals(text.textPaint.measureText("MMMM"), text.textPaint.measureText("iiii"), 0.01f);
        ((RecyclerView) page(pages, 1).findViewById(R.id.list)).getChildAt(2).performClick();
        assertEquals(Color.RED, text.textColor);
        ((AlignToolBinding) binding(page(pages, 2))).alignRightIcon.performClick();
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, text.alignment);
        ((SliderTextBinding) binding(page(pages, 3))).seekBar.setProgress(128);
        assertEquals(128, text.textPaint.getAlpha());
        ((ControlTextBinding) binding(page(pages, 4))).seekBar.setProgress(40);
        assertEquals(2f, text.textPaint.getShadowLayerRadius(), 0.001f);
        assertEquals(4f, text.textPaint.getShadowLayerDx(), 0.001f);
        DualSliderBinding spacing = (DualSliderBinding) binding(page(pages, 5));
        // Page 5 has two sliders. Left progress 10 is expected as line spacing extra 10, and right
        // progress 20 as letter spacing 0.2.
        spacing.leftSeekBar.setProgress(10);
        spacing.rightSeekBar.setProgress(20);
        assertEquals(10f, text.lineSpacingExtra, 0.001f);
        assertEquals(0.2f, text.textPaint.getLetterSpacing(), 0.001f);

        TextInputDialogFragment dialog = editText(text);
        // A new text sticker starts with the placeholder text, and the dialog shows it for
        // editing.
        assertEquals("Double Tap Here", dialog.binding.searchInput.getText().toString());
        dialog.binding.searchInput.setText("Hello");
        // The right icon applies the typed text to the sticker.
        dialog.binding.rightIcon.performClick();
        assertEquals("Hello", text.text);
    }

    @Test
    public void doneInTheTextDialogSetsTheTextAndRefusesAnEmptyOne() {
        openEditor();
        activity.findViewById(R.id.btnAddText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextSticker text = (TextSticker) activity.presenter.stickerView.getCurrentSticker();
        TextInputDialogFragment dialog = editText(text);

        // An empty text is refused with a toast. The sticker keeps its text, and the dialog stays
        // the activity's edit fragment.
        dialog.binding.searchInput.setText("");
        dialog.binding.actionButton.performClick();
        assertEquals("Empty text is not allowed", ShadowToast.getTextOfLatestToast());
        assertEquals("Double Tap Here", text.text);
        assertSame(dialog, activity.editFragment);

        // A non-empty text is applied, and the action button closes the dialog, clearing
        // editFragment.
        dialog.binding.searchInput.setText("Hi");
        dialog.binding.actionButton.performClick();
        assertEquals("Hi", text.text);
        assertNull(activity.editFragment);
    }

    /**
     * Double taps the text sticker, which opens the text dialog while the text panel is open.
     */
    private TextInputDialogFragment editText(TextSticker text) {
        StickerView stickerView = activity.presenter.stickerView;
        // mapStickerPoints fills four corners as x, y pairs. The midpoint of the first and last
        // corner is taken as the sticker's centre on the view.
        float[] center = new float[8];
        stickerView.mapStickerPoints(text, center);
        // Two taps in a row at that point form the double tap.
        tap(stickerView, (center[0] + center[6]) / 2, (center[1] + center[7]) / 2);
        tap(stickerView, (center[0] + center[6]) / 2, (center[1] + center[7]) / 2);
        // Idling lets the dialog's transaction run before it is looked up, using its simple class
        // name as the tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (TextInputDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(TextInputDialogFragment.class.getSimpleName());
    }

    private void openEditor() {
        Frame frame = new Frame();
        frame.setId(7);
        frame.setType(Frame.TYPE_FRAME);
        frame.setImageUrl("assets://frames/classic_1.png");
        frame.setSettings(new SettingsEntity());
        Bundle bundle = new Bundle();
        // The frame travels as a parcelable under _frame_, nested inside an extra named bundle.
        bundle.putParcelable("_frame_", frame);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameEditingActivity.class).putExtra("bundle", bundle);
        activity = Robolectric.buildActivity(FrameEditingActivity.class, intent).setup().get();
        // Applying the frame clears the stickers, so the tests start once it is applied.
        waitUntil(() -> activity.presenter.foreground.getDrawable() != null);
    }

    private StickerFragment openPicker() {
        // The picker is shown in the content container, and it is read back from there.
        activity.findViewById(R.id.btnPickSticker).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StickerFragment picker = (StickerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // BrowseStickerTask lists the sticker folders off the main thread.
        waitUntil(() -> picker.binding.viewPager.getAdapter() != null);
        return picker;
    }

    private static List<com.drabevik.photoframe.model.pojo.Sticker> stickers(StickerFragment picker, int page) {
        return ((StickerAdapter) grid(picker, page).getAdapter()).stickers;
    }

    private static View cell(StickerFragment picker, int index) {
        // This always uses page 0's grid; index picks the cell within it.
        return grid(picker, 0).getChildAt(index);
    }

    private static RecyclerView grid(StickerFragment picker, int page) {
        return (RecyclerView) page(picker.binding.viewPager, page).findViewById(R.id.list);
    }

    private static View page(ViewPager2 pages, int index) {
        // Jumping without smooth scrolling lets a single idle bind the page.
        pages.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The pager's first child is its internal RecyclerView. The page's view is the holder at
        // that adapter position, which must be bound by now or the lookup returns null.
        RecyclerView list = (RecyclerView) pages.getChildAt(0);
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    private static androidx.databinding.ViewDataBinding binding(View page) {
        // Returns the data binding attached to a page's root view; the caller casts it to the
        // page's binding class.
        return androidx.databinding.DataBindingUtil.getBinding(page);
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up share one position and are 10 ms apart. Both are recycled after dispatch.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /**
     * Lets the panel's slide-out animation end, which removes the panel.
     */
    private static void settle() {
        // Advances the main looper's clock by one second, which the slide-out is expected to fit
        // in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void waitUntil(BooleanSupplier condition) {
        // Polls every 10 ms, idling the main looper each time, and fails with "timed out" after 10
        // seconds. The real sleeps give background work time to finish. An interrupt is turned
        // into an AssertionError.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
