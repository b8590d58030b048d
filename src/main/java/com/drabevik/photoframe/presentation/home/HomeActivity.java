/*
 * Builds the home screen. It reads slide images from an assets folder, creates a SliderViewModel
 * with those slides and the app icon, binds it to the layout, and wires four one-shot events from
 * the view model to their handlers. Starting the ad promo controller is attempted and any failure
 * is ignored. Pressing back shows a confirmation dialog whose yes button finishes the activity
 * through FinishCallback.
 */
package com.drabevik.photoframe.presentation.home;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import app.ads2.AdPromoController;
import app.ads2.DownloadStateListener;
import app.ads2.PromoManager;
import app.binding.HomeScreenBinding;
import app.ui.handlers.FinishCallback;
import app.ui.handlers.SliderImagesCallback;
import app.ui.handlers.SliderViewModel;
import app.ui.handlers.PermissionOrDeleteHandler;
import app.ui.handlers.ShareOrBrowseHandler;
import app.ui.handlers.StoreLinkHandler;
import app.ui.handlers.StoreOrToastHandler;

import com.ixratia.flower.photo.frame.app.R;

import app.activity.BaseActivity;

import app.dialog.DialogButton;
import app.dialog.MessageDialog;

import events.SingleLiveEvent;

import java.util.List;

import slides.AssetSlideSource;

public final class HomeActivity extends BaseActivity implements DownloadStateListener {
    /**
     * Passed as the type argument to each handler created in onCreate.
     */
    public static final int HOME_HANDLER_TYPE = 0;

    public HomeScreenBinding binding;

    public SliderViewModel viewModel;
    public MessageDialog exitDialog;

    @Override
    public final void onBackPressed() {
        // Closes any exit dialog still on screen, so repeated back presses do not stack dialogs.
        MessageDialog previousDialog = this.exitDialog;
        if (previousDialog != null) {
            DialogFragment shownDialog = previousDialog.dialog;
            if (shownDialog != null) {
                shownDialog.dismiss();
            }
        }
        String title = getResources().getString(R.string.exit_dialog_title);
        String message = getResources().getString(R.string.exit_dialog_message);

        // Yes finishes the activity through FinishCallback, while no carries no callback.
        DialogButton yesButton = new DialogButton(getResources().getString(R.string.yes), new FinishCallback(this), 2);
        DialogButton noButton = new DialogButton(getResources().getString(R.string.no), null, 6);

        MessageDialog dialog = new MessageDialog(this, "exit_app");
        dialog.title = title;
        dialog.message = message;
        dialog.details = null;
        dialog.negativeButton = noButton;
        dialog.positiveButton = yesButton;
        dialog.cancelable = false;
        // The dialog keeps a reference to itself here, and this is the field the next
        // onBackPressed dismisses.
        dialog.dialog = dialog;


        this.exitDialog = dialog;
        dialog.show();
    }

    /**
     * The download state callbacks are left as no-ops, so the activity reacts to no download
     * stage.
     */
    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onFailed() {
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Log.d("promo_size", "initInterAdController: called");

        // The folder name comes from a string resource, so pointing the slides at another assets
        // folder means changing that resource.
        AssetManager assets = getAssets();
        String slideFolder = getResources().getString(R.string.assets_slide_folder);
        AssetSlideSource slideSource = new AssetSlideSource(assets, slideFolder);
        // Looked up with GET_META_DATA. Falls back to -1 when the package is not found, so
        // the view model must accept -1 as "no icon".
        int appIcon;
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo("com.ixratia.flower.photo.frame.app", PackageManager.GET_META_DATA);
            appIcon = applicationInfo.icon;
        } catch (PackageManager.NameNotFoundException e) {
            appIcon = -1;
        }

        // The factory passes the slide source and icon into the view model. ViewModelProviders
        // keeps one instance per activity scope, so a recreated activity gets the same view model
        // back.
        this.viewModel = ViewModelProviders.of(this, new SliderViewModel.SliderViewModelFactory(slideSource, appIcon)).get(SliderViewModel.class);

            try {
                // Any exception from starting the ad controller is swallowed, so the home screen
                // still opens.
                AdPromoController.getInstance().start(this);
            } catch (Exception unused) {
            }

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        new PromoManager();

        // Setting the lifecycle owner lets LiveData bound in the layout update the views while the
        // activity is active.
        ViewDataBinding dataBinding = this.binding;
        if (dataBinding != null) {
            dataBinding.setLifecycleOwner(this);
        }

        HomeScreenBinding binding = this.binding;
        if (binding != null) {
            SliderViewModel homeViewModel = this.viewModel;
            binding.setViewModel(homeViewModel);
        }

        if (this.viewModel != null) {
            // Indexes 0 to 3 of valueSetters each get their own handler. A null slot is skipped,
            // but get throws IndexOutOfBoundsException if the list holds fewer than four events.
            List<SingleLiveEvent<String>> events = this.viewModel.valueSetters;
            if (events != null) {
                SingleLiveEvent<String> event = events.get(0);
                if (event != null) {
                    event.observeEvent(this, new ShareOrBrowseHandler(this, HOME_HANDLER_TYPE));
                }
            }
        }
        if (this.viewModel != null) {
            List<SingleLiveEvent<String>> events = this.viewModel.valueSetters;
            if (events != null) {
                SingleLiveEvent<String> event = events.get(1);
                if (event != null) {
                    event.observeEvent(this, new PermissionOrDeleteHandler(this, HOME_HANDLER_TYPE));
                }
            }
        }
        if (this.viewModel != null) {
            List<SingleLiveEvent<String>> events = this.viewModel.valueSetters;
            if (events != null) {
                SingleLiveEvent<String> event = events.get(2);
                if (event != null) {
                    event.observeEvent(this, new StoreLinkHandler(this, HOME_HANDLER_TYPE));
                }
            }
        }
        if (this.viewModel != null) {
            List<SingleLiveEvent<String>> events = this.viewModel.valueSetters;
            if (events != null) {
                SingleLiveEvent<String> event = events.get(3);
                if (event != null) {
                    event.observeEvent(this, new StoreOrToastHandler(this, HOME_HANDLER_TYPE));
                }
            }
        }
        if (this.viewModel != null) {
            // Registers a callback on the view model's slide image repository, built around the
            // same view model.
            SliderImagesCallback clickCallback = new SliderImagesCallback(this.viewModel);
            this.viewModel.sliderImageRepository.addCallback(clickCallback);
        }
    }
}
