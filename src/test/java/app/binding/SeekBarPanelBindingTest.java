/*
 * Checks two slider layouts against their state objects. SliderState drives one seek bar and a
 * percent label and receives drag changes. DualSliderState drives a left and a right seek bar,
 * which report line spacing and letter spacing to a SpacingListener. Moving a bar both calls the
 * listener and writes the new progress back into the state.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.ixratia.flower.photo.frame.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ui.editor.SpacingListener;
import observable.DualSliderState;
import observable.SliderState;

@RunWith(RobolectricTestRunner.class)
public class SeekBarPanelBindingTest {

    private final LayoutInflater inflater =
            LayoutInflater.from(Robolectric.buildActivity(AppCompatActivity.class).setup().get());

    @Test
    public void opacityStateShowsOnTheSeekBarAndADragReachesOpacityListener() {
        SliderTextBindingImpl binding = DataBindingUtil.inflate(inflater, R.layout.fragment_opacity, null, false);
        List<Integer> opacities = new ArrayList<>();
        // Starts at 128, which the label shows as 50%; 64 shows as 25%.
        SliderState state = new SliderState(128, opacities::add);
        binding.setSliderState(state);
        binding.executePendingBindings();
        assertEquals(128, binding.seekBar.getProgress());
        assertEquals("50%", binding.label.getText().toString());

        // setProgress fires the seek bar's change listener the same way a drag would.
        binding.seekBar.setProgress(64);
        // Rebinding after the change refreshes the label from the updated state.progress.
        binding.executePendingBindings();

        assertEquals(List.of(64), opacities);
        assertEquals(64, state.progress);
        assertEquals("25%", binding.label.getText().toString());
    }

    @Test
    public void leftSeekBarSetsLineSpacingAndRightSeekBarLetterSpacing() {
        DualSliderBindingImpl binding = DataBindingUtil.inflate(inflater, R.layout.fragment_spacing, null, false);
        List<String> calls = new ArrayList<>();
        DualSliderState state = new DualSliderState(new SpacingListener() {
            @Override
            public void onLineSpacingChanged(int spacing) {
                calls.add("line " + spacing);
            }

            @Override
            public void onLetterSpacingChanged(int spacing) {
                calls.add("letter " + spacing);
            }
        });
        state.leftProgress = 30;
        binding.setDualSliderState(state);
        binding.executePendingBindings();
        assertEquals(30, binding.leftSeekBar.getProgress());
        // Binding the starting left value of 30 may already report to the listener, so the log is
        // cleared before the moves under test.
        calls.clear();

        binding.leftSeekBar.setProgress(10);
        binding.rightSeekBar.setProgress(20);

        assertEquals(List.of("line 10", "letter 20"), calls);
        assertEquals(10, state.leftProgress);
        assertEquals(20, state.rightProgress);
    }
}
