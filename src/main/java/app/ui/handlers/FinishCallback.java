/*
 * Dialog callback whose action finishes the HomeActivity passed in at construction, which closes
 * that screen.
 */
package app.ui.handlers;

import app.dialog.DialogCallback;

import com.drabevik.photoframe.presentation.home.HomeActivity;

public final class FinishCallback implements DialogCallback {
    public final HomeActivity activity;

    public FinishCallback(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onAction() {
        this.activity.finish();
    }
}
