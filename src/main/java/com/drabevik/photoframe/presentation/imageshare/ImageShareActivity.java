/*
 * Shows a finished image from a file path and lets the user share, delete or download it,
 * depending on two flags passed in a bundle. Each entry is checked against a click counter, which
 * triggers an interstitial ad at three counts and then resets. A new image also opens a rating
 * dialog, and the choice made there leads to the store page or to a feedback dialog that sends
 * mail. The activity registers itself as the ad controller's listener in onStart and unhooks
 * itself in onDestroy.
 */
package com.drabevik.photoframe.presentation.imageshare;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.ads3.RewardedAdManager;
import app.dialog.DeleteImageDialog;
import app.dialog.MessageDialog;
import app.feedback.ui.FeedbackDialogFragment;
import app.feedback.ui.FeedbackHost;
import app.feedback.ui.RatingDialog;
import app.feedback.ui.FeedbackSubmitClickListener;
import app.feedback.ui.NotNowOrSaveClickListener;
import app.photo.NetworkUtils;
import app.share.ShareViewModel;

import app.activity.BaseActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drabevik.photoframe.application.GlobalApplication;
import com.ixratia.flower.photo.frame.app.R;

import com.drabevik.photoframe.glide.GlideApp;

import java.io.File;

import share.FacebookShareListener;
import share.InstagramShareListener;
import share.ShareAllListener;
import share.WhatsappShareListener;

public class ImageShareActivity extends BaseActivity implements DeleteImageDialog.DeleteImageCallback, RewardedAdManager.RewardedAdListener, FeedbackHost.FeedbackDialogListener, FeedbackHost.StepChangeListener {
    public static final int DEFAULT_STATE = 0;
    public ImageView previewView;
    /**
     * Path of the image file, read from the bundle. The preview and every share use it.
     */
    public String imageLocation;
    /**
     * True when the image was opened from My Works. It shows the delete button and suppresses the
     * rating dialog.
     */
    public boolean fromMyWorks;
    /**
     * Controls the download button and its spacer. It defaults to true when the bundle omits the
     * key.
     */
    public boolean enableDownload;
    public DeleteImageDialog deleteImageDialog;
    public MessageDialog deleteConfirmDialog;
    public ShareViewModel shareViewModel;
    public FeedbackHost feedbackHost;

    @Override
    public final void onAdOpened() {

    }

    @Override
    public final void onUserEarnedReward() {
    }

    @Override
    public final void onAdClosed() {
        // Once an ad closes, the next one is requested so it can be ready for a later show. Any
        // failure is ignored.
        try {
            GlobalApplication.instance.adController.loadAd();
        } catch (Exception unused) {
        }
    }

    public final void shareToPackage(String packageName) {
        String imagePath = this.imageLocation;
        // The authority must match the FileProvider declared for this package, or getUriForFile
        // throws IllegalArgumentException.
        String authority = getApplicationContext().getPackageName() + ".provider";
        File file = new File(imagePath);
        Uri uriForFile = FileProvider.getUriForFile(this, authority, file);


        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType(getResources().getString(R.string.image_type));
        intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
        // Fall back to the lite client when the main one cannot take the intent
        if (packageName.equalsIgnoreCase("com.facebook.katana") && !NetworkUtils.setPackageByPrefix(this, intent, packageName)) {
            packageName = getResources().getString(R.string.pkg_fb_lite);
        }
        // A name that setPackageByPrefix accepts is pinned on the intent and the chooser is
        // skipped. A name it rejects shows a not-found toast, unless the name is "all", and then
        // falls through to the chooser. An empty name goes straight to the chooser.
        if (packageName.length() > 0) {
            if (NetworkUtils.setPackageByPrefix(this, intent, packageName)) {
                intent.setPackage(packageName);
                startActivity(intent);
                return;
            } else if (!packageName.equalsIgnoreCase("all")) {
                Toast.makeText(this, getResources().getString(R.string.app_not_found), Toast.LENGTH_LONG).show();
            }
        }
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_image_title)));
    }

    /**
     * Each back press from this screen adds one to the shared click count that onCreate checks.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        GlobalApplication.instance.getFrameClickStore().incrementClickCount();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Bundle bundleExtra;
        super.onCreate(bundle);
        // A fresh launch reads the caller's intent bundle, and a recreation reads the copy saved
        // in onSaveInstanceState under the same key.
        if (bundle == null) {
            bundleExtra = getIntent().getBundleExtra("bundle");
        } else {
            bundleExtra = bundle.getBundle("bundle");
        }
        // Without a bundle the fields keep their Java defaults, so enableDownload is false in that
        // case, not the true used when only the key is missing.
        if (bundleExtra != null) {
            this.imageLocation = bundleExtra.getString("_image_location_");
            this.fromMyWorks = bundleExtra.getBoolean("_from_my_works_", false);
            this.enableDownload = bundleExtra.getBoolean("_enable_download_", true);
        }
        setContentView(R.layout.activity_share);


        this.previewView = findViewById(R.id.preview);
        findViewById(R.id.btnFacebook).setOnClickListener(new FacebookShareListener(this));
        findViewById(R.id.btnInstagram).setOnClickListener(new InstagramShareListener(this));
        findViewById(R.id.btnWhatsapp).setOnClickListener(new WhatsappShareListener(this));
        findViewById(R.id.btnShare).setOnClickListener(new ShareAllListener(this));
        // When fromMyWorks is false, the delete button gets no listener and is hidden below.
        findViewById(R.id.btnDelete).setOnClickListener(!this.fromMyWorks ? null : new FeedbackSubmitClickListener(this, 1));
        // Delete and its spacing show only for images opened from My Works.
        findViewById(R.id.btnDelete).setVisibility(this.fromMyWorks ? View.VISIBLE : View.GONE);
        findViewById(R.id.spacing).setVisibility(this.fromMyWorks ? View.VISIBLE : View.GONE);
        findViewById(R.id.btnDownload).setOnClickListener(this.enableDownload ? new NotNowOrSaveClickListener(this, 1) : null);
        findViewById(R.id.btnDownload).setVisibility(this.enableDownload ? View.VISIBLE : View.GONE);
        findViewById(R.id.spacer).setVisibility(this.enableDownload ? View.VISIBLE : View.GONE);
        Log.d("clickEventCount", "onCreate: Image Share outside " + GlobalApplication.instance.getFrameClickStore().getClickCount());
        // After three counted clicks show an ad, then reset the counter
        try {
            // Example: a count of 3 shows the ready ad, or the fallback interstitial when none is
            // ready, then stores 0. A count of 2 shows nothing.
            if (GlobalApplication.instance.getFrameClickStore().getClickCount() >= 3) {
                Log.d("clickEventCount", "onCreate: Image Share" + GlobalApplication.instance.getFrameClickStore().getClickCount());
                if (GlobalApplication.instance.adController.isAdReady()) {
                    Log.d("clickEventCount", "onCreate 1: called");
                    GlobalApplication.instance.adController.showAd(this);
                } else {
                    Log.d("clickEventCount", "onCreate 2: called");
                    GlobalApplication.instance.fallbackAdController.showInterstitial(this);
                }
                // The counter is reset only on this branch, and an exception thrown before this
                // line leaves the count unchanged.
                GlobalApplication.instance.getFrameClickStore().prefs.putInt(0, "_click_event_count_");
            }
        } catch (Exception unused) {
        }
        // The rating dialog is offered when the screen first opens on a newly made work, not on
        // one opened from my works nor on a recreation.
        this.feedbackHost = new FeedbackHost(this);
        if (bundle == null && !this.fromMyWorks) {
            ((RatingDialog) this.feedbackHost.ratingDialog.getValue()).show(getSupportFragmentManager(), "rating");
        }


        // Glide decodes the file as a bitmap sized for a 680 by 680 target and shows the grey
        // placeholder until onResourceReady puts the bitmap in the preview.
        GlideApp.with(this).asBitmap().load(new File(this.imageLocation)).placeholder(R.drawable.ic_image_grey600_48dp).into(new CustomTarget(680, 680) {


            @Override
            public void onLoadCleared(Drawable drawable) {
            }

            @Override
            public void onResourceReady(Object resource, Transition transition) {
                final Bitmap bitmap = (Bitmap) resource;
                ImageShareActivity.this.previewView.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The delete dialog, if one was created, gets its own cleanup.
        DeleteImageDialog dialog = this.deleteImageDialog;
        if (dialog != null) {
            dialog.onDestroy();
        }
        // Clears the listener only if it still points here, so a screen that registered since then
        // keeps its listener.
        if (GlobalApplication.instance.adController.listener == this) {
            GlobalApplication.instance.adController.listener = null;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Saved under the same keys onCreate reads, so a recreated screen restores the path and
        // both flags.
        Bundle state = new Bundle();
        state.putString("_image_location_", this.imageLocation);
        state.putBoolean("_from_my_works_", this.fromMyWorks);
        state.putBoolean("_enable_download_", this.enableDownload);
        bundle.putBundle("bundle", state);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onStart() {
        super.onStart();
        try {
            // Registered on every start, so the most recently started share screen receives the ad
            // callbacks.
            GlobalApplication.instance.adController.listener = this;
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onImageDeleted() {
    }

    /**
     * The rating chosen in the rating dialog: the top one opens the app's store page, a lower one
     * opens the feedback dialog.
     */
    @Override
    public final void onStepChanged(int step) {
        if (step == RatingDialog.TOTAL_STEPS) {
            try {
                // The market URI needs a store app. With none installed, the web page for the same
                // package id opens instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        } else {
            ((FeedbackDialogFragment) this.feedbackHost.feedbackDialog.getValue()).show(getSupportFragmentManager(), "feedback");
        }
    }

    /**
     * The feedback dialog's result: 2 with the typed text, which goes to the app's feedback
     * address by mail; 4 when the user chose not now.
     */
    @Override
    public final void onFeedbackSubmitted(int resultCode, String feedbackText) {
        // Other result codes, or empty text, send nothing.
        if (resultCode == 2 && feedbackText != null && feedbackText.length() > 0) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@support.example"));
            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, feedbackText);
            startActivity(Intent.createChooser(intent, getResources().getString(R.string.send_feedback)));
        }
    }
}
