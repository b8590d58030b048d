/*
 * Draws text over a background drawable, both under the sticker's matrix, and takes the sticker's
 * size from the background's intrinsic size. updateLayout must run before draw, because layout
 * stays null until it builds one. It shrinks the font from maxTextSize in 2-pixel steps until the
 * text fits textBounds, and at minTextSize it cuts the text and adds an ellipsis.
 */
package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.ixratia.flower.photo.frame.app.R;

import androidx.core.content.ContextCompat;

public final class TextSticker extends Sticker {

    public Drawable background = null;
    public final TextPaint textPaint;
    public final Rect drawableBounds;
    public final Rect textBounds;
    public String text;
    public float lineSpacingMultiplier = 1.0F;
    public float lineSpacingExtra = 0.0F;
    public int textColor = Color.BLACK;
    public Layout.Alignment alignment;
    /**
     * The 6 and 42 are scaled pixels turned into pixels, e.g. scaledDensity 2 gives 12 and 84.
     */
    public final float minTextSize;
    public final float maxTextSize;
    public StaticLayout layout;


    @Override
    public final void draw(Canvas canvas) {
        Matrix matrix =
                this.matrix;
        canvas.save();
        canvas.concat(matrix);
        if (background != null) {
            background.setBounds(drawableBounds);
            background.draw(canvas);
        }
        canvas.restore();
        canvas.save();
        canvas.concat(matrix);
        float dx = 0;
        float dy = 0;
        // Text as wide as the sticker starts at x 0 and is centred vertically, e.g. height 200 and
        // layout height 80 give dy 60; both halves use integer division.
        if (textBounds.width() == getWidth()) {
            dx = 0;
            dy = getHeight() / 2 - layout.getHeight() / 2;
        } else {
            dx = textBounds.left;
            dy = textBounds.top +
                    textBounds.height() / 2 - layout.getHeight() / 2;
        }
        canvas.translate(dx, dy);
        layout.draw(canvas);
        canvas.restore();
    }

    // Shrinks the text size until the text fits the bounds, then ellipsizes what still overflows
    public final void updateLayout() {
        int boxHeight = textBounds.height();
        int boxWidth = textBounds.width();
        String fullText = text;
        // Empty text or bounds, or a non-positive maxTextSize, leave layout and text unchanged.
        if (fullText != null && fullText.length() > 0 && boxHeight > 0 && boxWidth > 0 && maxTextSize > 0.0F) {
            textPaint.setTextSize(maxTextSize);
            StaticLayout fitLayout = new StaticLayout(fullText,
                    textPaint, boxWidth, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier,
                    lineSpacingExtra, true);
            float textSize = maxTextSize;
            // With max 84 and min 12 the sizes tried are 84, 82 and down to 12; Math.max lands the
            // last step exactly on minTextSize, so the equality check below can match.
            while (fitLayout.getHeight() > boxHeight &&
                    textSize > minTextSize) {
                textSize = Math.max(textSize - 2.0F, minTextSize);
                textPaint.setTextSize(textSize);
                fitLayout = new StaticLayout(fullText, textPaint, boxWidth, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, true);
            }
            if (textSize == minTextSize && fitLayout.getHeight() > boxHeight) {
                // A copy is measured so textPaint keeps its size until it is set below.
                TextPaint measurePaint = new TextPaint(textPaint);
                measurePaint.setTextSize(textSize);
                StaticLayout staticLayout = new StaticLayout(fullText,
                        measurePaint, boxWidth, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier,
                        lineSpacingExtra, false);
                if (staticLayout.getLineCount() > 0) {
                    int lastLine = staticLayout.getLineForVertical(boxHeight) -
                            1;
                    if (lastLine >= 0) {
                        int lineStart = staticLayout.getLineStart(lastLine);
                        int lineEnd = staticLayout.getLineEnd(lastLine);
                        float lineWidth = staticLayout.getLineWidth(lastLine);
                        float ellipsisWidth = measurePaint.measureText("\u2026");
                        // Drops one character at a time from the line's end until the line plus
                        // the ellipsis fits boxWidth.
                        for (; (float)boxWidth < lineWidth + ellipsisWidth; lineWidth =
                                measurePaint.measureText(fullText.subSequence(lineStart,
                                        lineEnd).toString())) {
                            lineEnd = lineEnd - 1;
                        }
                        // text itself is overwritten, so later updateLayout calls start from the
                        // shortened string.
                        text = fullText.subSequence(0,
                                lineEnd).toString() + "\u2026";
                    }
                }
            }
            textPaint.setTextSize(textSize);
            // The final layout uses the sticker's alignment; the fitting used ALIGN_NORMAL, which
            // does not change the layout's height.
            layout = new StaticLayout(text, textPaint,
                    textBounds.width(), alignment, lineSpacingMultiplier, lineSpacingExtra,
                    true);
        }
    }

    public TextSticker(Context context) {
        background = ContextCompat.getDrawable(context,
                R.drawable.sticker_transparent_background);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        // background must already be set here, since getWidth and getHeight read its intrinsic
        // size.
        drawableBounds = new Rect(0, 0, getWidth(), getHeight());
        textBounds = new Rect(0, 0, getWidth(), getHeight());
        minTextSize = 6.0F * context.getResources().getDisplayMetrics().scaledDensity;
        maxTextSize = 42.0F * context.getResources().getDisplayMetrics().scaledDensity;
        alignment = Layout.Alignment.ALIGN_CENTER;
        textPaint.setTextSize(maxTextSize);
    }

    @Override
    public final Drawable getDrawable() {
        return background;
    }

    @Override
    public final int getHeight() {
        return background.getIntrinsicHeight();
    }

    @Override
    public final int getWidth() {
        return background.getIntrinsicWidth();
    }

    @Override
    public final void release() {
        if (background != null)
            background = null;
    }
}
