/*
 * Launch screen: it shows a visible progress bar, reads the whole JSON asset named after the
 * package, hands the text to a parse task and opens the home screen when the task reports
 * completion. An unreadable asset ends in an IllegalStateException thrown from onCreate.
 */
package com.drabevik.photoframe.presentation.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.activity.BaseActivity;
import app.binding.ProgressItemBinding;

import com.drabevik.photoframe.model.JsonParseTask;
import com.drabevik.photoframe.presentation.home.HomeActivity;
import com.ixratia.flower.photo.frame.app.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import progress.ProgressViewModel;

/**
 * The launcher: shows a progress bar while the bundled frame data (the assets file named after the package)
 * is imported, then opens the home screen.
 */
public final class SplashActivity extends BaseActivity implements JsonParseTask.Listener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProgressItemBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        binding.setLifecycleOwner(this);
        // The progress comes from the activity's ViewModelProvider, so the same instance outlives
        // a rotation; it is made visible before binding so the bar shows at once.
        ProgressViewModel progress = new ViewModelProvider(this).get(ProgressViewModel.class);
        progress.visible.setValue(true);
        binding.setItem(progress);

        // The handler is bound to the main looper, so anything the task posts through it runs on
        // the UI thread.
        JsonParseTask task = new JsonParseTask(new Handler(Looper.getMainLooper()));
        // Registered before parsing starts so a completion reported during parseJson is not
        // missed.
        task.registerListener(this);
        task.parseJson(readFrameData());
    }

    private String readFrameData() {
        try (InputStream in = getAssets().open(getPackageName() + ".json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop; chunks of up to 8192
            // bytes are appended in order.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onJsonParsingFinished() {
        startActivity(new Intent(this, HomeActivity.class));
        // finish drops the splash from the back stack, so Back on the home screen does not return
        // here.
        finish();
    }
}
