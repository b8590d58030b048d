/*
 * Observer whose behaviour follows the type code. For type 0 the owner is a HomeActivity, and each
 * emission opens a fixed store listing through the market: scheme, falling back to the https store
 * page if no activity handles that scheme. For other types the owner is an ImageShareActivity, and
 * each emitted string starts an ImageTask in the share view model's coroutine scope.
 */
package app.ui.handlers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.activity.BaseActivity;
import app.share.ImageTask;
import app.share.ShareViewModel;

import com.drabevik.photoframe.presentation.home.HomeActivity;
import com.drabevik.photoframe.presentation.imageshare.ImageShareActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StoreLinkHandler implements Observer {
    public final int type;
    public final BaseActivity owner;

    public StoreLinkHandler(BaseActivity owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        BaseActivity owner = this.owner;
        switch (type) {
            case 0:
                {
                    Context context = (HomeActivity) owner;
                    String str = (String) obj;
                    try {
                        Uri uri = Uri.parse("market://details?id=com.ixratia.flower.photo.frame.app");
                        context.startActivity(new Intent("android.intent.action.VIEW", uri));
                    } catch (ActivityNotFoundException e) {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.ixratia.flower.photo.frame.app");
                        context.startActivity(new Intent("android.intent.action.VIEW", uri));
                    }
                    return;
                }
            default:
                {
                    ImageShareActivity activity = (ImageShareActivity) owner;
                    String str = (String) obj;
                    ShareViewModel viewModel = activity.shareViewModel;
                    // With a null view model nothing is launched, and the emission is dropped.
                    if (viewModel != null) {
                        // The task runs in the view model's own coroutine scope (a supervisor job
                        // on the main thread), which ends when the view model is cleared.
                        ImageTask task = new ImageTask(viewModel, str, null);
                        // CoroutineStart.DEFAULT schedules the task right away; the returned Job
                        // is not kept, so the task cannot be cancelled from here.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                    }
                    return;
                }
        }
    }
}
