/*
 * Base binding for a list row with one progress bar whose visibility follows a ProgressViewModel;
 * one local field slot is reserved for observing its LiveData.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import progress.ProgressViewModel;

public abstract class ProgressItemBinding extends ViewDataBinding {

    public ProgressViewModel item;

    public final ProgressBar progressBar;

    public ProgressItemBinding(final View view, final ProgressBar progressBar) {
        super(null, view, 1);
        this.progressBar = progressBar;
    }

    public abstract void setItem(ProgressViewModel item);
}
