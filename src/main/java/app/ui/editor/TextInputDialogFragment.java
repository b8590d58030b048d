package app.ui.editor;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.ixratia.flower.photo.frame.app.R;

import app.binding.SearchBarBinding;

/**
 * Edits a text sticker's text: it opens on the text given as argument "text", in the sticker's
 * typeface, and hands the typed text or the dismissal to the activity's TextInputListener.
 */
public class TextInputDialogFragment extends DialogFragment {
    public Typeface typeface;
    public SearchBarBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_text_input, container, false);
        binding.setPresenter((TextInputListener) requireActivity());
        binding.setQuery(requireArguments().getString("text"));
        binding.setTypeface(typeface);
        // Done confirms the typed text as the check icon does.
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.presenter.onTextChanged(binding.query);
            }
        });
        return binding.getRoot();
    }
}
