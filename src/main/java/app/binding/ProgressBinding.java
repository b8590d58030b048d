/*
 * The abstract binding for a progress view: a container layout and a progress bar, with a
 * WorksViewModel state set through setState and two observable local slots.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import works.WorksViewModel;

public abstract class ProgressBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final ProgressBar progressBar;
    public WorksViewModel state;

    public ProgressBinding(View view, ProgressBar progressBar, RelativeLayout container) {
        super(null, view, 2);
        this.progressBar = progressBar;
        this.container = container;
    }

    public abstract void setState(WorksViewModel state);
}
