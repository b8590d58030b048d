/*
 * Inflates four data-bound layouts under Robolectric and sets their variables to recording lambdas
 * or a ShareViewModel. executePendingBindings applies each binding before views are clicked, and
 * each test then compares what reached its listener. The checks look only at the values sent, not
 * at any later effect of the listener.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.ixratia.flower.photo.frame.app.R;

import app.share.ShareViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClickBindingTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity and
     * inflater.
     */
    private final LayoutInflater inflater =
            LayoutInflater.from(Robolectric.buildActivity(AppCompatActivity.class).setup().get());

    @Test
    public void colorCellShowsItsColorAndAClickReachesColorChangeHandler() {
        ColorViewBindingImpl binding = DataBindingUtil.inflate(inflater, R.layout.item_color, null, false);
        List<Integer> selected = new ArrayList<>();
        binding.setColorValue(Color.RED);
        // selected::add records every color the cell sends when it is clicked.
        binding.setColorListener(selected::add);
        binding.executePendingBindings();
        // The cell's background is a GradientDrawable tinted with the bound color, here red.
        assertEquals(Color.RED, ((GradientDrawable) binding.getRoot().getBackground()).getColor().getDefaultColor());

        binding.getRoot().performClick();

        assertEquals(List.of(Color.RED), selected);
    }

    @Test
    public void alignmentIconsFromLeftToRightSendNormalCenterAndOpposite() {
        AlignToolBindingImpl binding = DataBindingUtil.inflate(inflater, R.layout.fragment_alignment, null, false);
        List<Layout.Alignment> alignments = new ArrayList<>();
        binding.setModel(alignments::add);
        binding.executePendingBindings();

        ViewGroup row = (ViewGroup) binding.getRoot();
        // Clicking the row's children in layout order must send ALIGN_NORMAL, ALIGN_CENTER and
        // ALIGN_OPPOSITE, so the row holds these three icons in that order. The named icons are
        // then clicked again to check that the fields point at the right views.
        for (int i = 0; i < row.getChildCount(); i++) {
            row.getChildAt(i).performClick();
        }
        binding.alignLeftIcon.performClick();
        binding.alignCenterIcon.performClick();

        assertEquals(List.of(Layout.Alignment.ALIGN_NORMAL, Layout.Alignment.ALIGN_CENTER,
                Layout.Alignment.ALIGN_OPPOSITE, Layout.Alignment.ALIGN_NORMAL,
                Layout.Alignment.ALIGN_CENTER), alignments);
    }

    @Test
    public void shareToolButtonsThreeToSixSendLabelsZeroToThree() {
        ShareScreenBindingImpl binding = DataBindingUtil.inflate(inflater, R.layout.activity_share, null, false);
        ShareViewModel model = new ShareViewModel();
        model.mediaUri.setValue("work.png");
        binding.setModel(model);
        // Four labels map onto buttons 3 to 6: button3 sends labels[0] and button6 sends
        // labels[3].
        binding.setLabels(new String[]{"a", "b", "c", "d"});
        binding.executePendingBindings();

        List<String> sent = new ArrayList<>();
        for (View button : List.of(binding.button3, binding.button4, binding.button5, binding.button6)) {
            button.performClick();
            // Each click replaces shareEvent, so its appPackage is read straight after the click.
            sent.add(model.shareEvent.getValue().appPackage);
        }

        assertEquals(List.of("a", "b", "c", "d"), sent);
    }

    @Test
    public void tabButtonsSelectPageZeroForPreviousAndOneForNext() {
        TabPagerBindingImpl binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sticker, null, false);
        List<Integer> pages = new ArrayList<>();
        binding.setTabState(pages::add);
        binding.executePendingBindings();

        binding.previousButton.performClick();
        binding.nextButton.performClick();

        // previous selects page 0 and next selects page 1.
        assertEquals(List.of(0, 1), pages);
    }
}
