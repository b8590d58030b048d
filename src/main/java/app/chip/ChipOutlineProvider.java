package app.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.support.v4.media.d_2;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

/**
 * Supplies the chip's outline, used for its shadow and clipping.
 */
public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
		this.chip = chip;
	}

	@Override
    @TargetApi(21)
    public final void getOutline(View view, Outline outline) {
        com.google.android.material.chip.a_2 delegate = this.chip.p;
        // When the chip field p is null, the outline is produced by d_2.j instead.
        if (delegate != null) {
            delegate.getOutline(outline);
        } else {
            d_2.j(outline);
        }
    }
}
