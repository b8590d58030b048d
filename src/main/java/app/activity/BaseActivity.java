package app.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.ads.ScreenHost;

/**
 * The app's one activity base: an AppCompatActivity that hands its screens their host
 * (the activity, its inflater and the intent factory).
 */
public abstract class BaseActivity extends AppCompatActivity {
    private ScreenHost screenHost;

    public ScreenHost getScreenHost() {
        // The host is created on first use and then kept, so every screen of this activity shares
        // one host.
        if (screenHost == null) {
            screenHost = new ScreenHost(this);
        }
        return screenHost;
    }
}
