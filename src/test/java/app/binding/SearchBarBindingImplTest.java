/*
 * Checks the text input dialog's binding in both directions. The query variable fills searchInput,
 * and the two icons call the TextInputListener presenter: the right icon with the field's current
 * text, the left icon to dismiss.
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

import app.ui.editor.TextInputListener;

@RunWith(RobolectricTestRunner.class)
public class SearchBarBindingImplTest {

    @Test
    public void queryFillsTheFieldTypingUpdatesItAndTheIconsReachTheListener() {
        LayoutInflater inflater =
                LayoutInflater.from(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        SearchBarBindingImpl binding = DataBindingUtil.inflate(inflater, R.layout.dialog_text_input, null, false);
        List<String> calls = new ArrayList<>();
        // The presenter logs each call as a string, so the order of calls can be compared in one
        // assertion.
        binding.setPresenter(new TextInputListener() {
            @Override
            public void onTextChanged(String text) {
                calls.add("text " + text);
            }

            @Override
            public void onInputDismissed() {
                calls.add("dismissed");
            }
        });
        binding.setQuery("Hello");
        binding.executePendingBindings();
        assertEquals("Hello", binding.searchInput.getText().toString());

        // The text set here, not the bound query, is what the right icon reports.
        binding.searchInput.setText("Hello there");
        binding.rightIcon.performClick();
        binding.leftIcon.performClick();

        assertEquals(List.of("text Hello there", "dismissed"), calls);
    }
}
