package app.ads3;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.bl;
import com.google.android.gms.internal.ads.n10;
import com.google.android.gms.internal.ads.rj;
import com.google.android.gms.internal.ads.ts;
import com.google.android.gms.internal.ads.u10;

import v3.p2_2;
import v3.q2_2;
import v3.r2_2;
import v3.r_2;
import v3.s2_2;

/**
 * Process-wide holder of the app open ad unit ID and the advertising ID, both defaulting to "".
 */
public final class AdIdStore {

    public static volatile AdIdStore instance;

    public String appOpenId = "";
    public String appId = "";

    public static AdIdStore getInstance() {
        // The null check is not repeated inside the lock, so two racing first callers can each
        // create an instance and one replaces the other.
        if (instance == null) {
            synchronized (AdIdStore.class) {
                instance = new AdIdStore();
            }
        }
        return instance;
    }

    /**
     * Starts ads SDK initialization once, reads the app open ad unit ID from resources, then
     * fetches the advertising ID on a new thread.
     */
    public final void initialize(Context context) {
        String string;
        try {
            string = context.getApplicationContext().
                    getString(context.getApplicationContext().getResources().getIdentifier
                            ("admob_app_id", "string",
                                    context.getApplicationContext().getPackageName()));
        } catch (Exception ignored) {
        }
        InitializationListener initializationListener = new InitializationListener();
        s2_2 manager = s2_2.c();
        boolean startInitialization = false;
        // Under the first lock, only the caller that finds neither flag set claims initialization;
        // a caller arriving while it runs just adds its listener.
        synchronized (manager.a) {
            if (manager.c) {
                manager.b.add(initializationListener);
            } else if (manager.d) {
                manager.b();
            } else {
                manager.c = true;
                manager.b.add(initializationListener);
                startInitialization = true;
            }
        }
        // Initialization runs after the first lock has been released.
        if (startInitialization) {
            synchronized (manager.e) {
                try {
                    manager.a(context);
                    manager.f.e4(new r2_2(manager));
                    manager.f.W1(new ts());
                    manager.g.getClass();
                    manager.g.getClass();
                } catch (RemoteException e2) {
                    u10.h("MobileAdsSettingManager initialization failed", e2);
                }
                rj.a(context);
                // Both branches need the same flag; the first runs initialization on one executor,
                // the second on another, else it runs inline on this thread.
                if (((Boolean) bl.a.d()).booleanValue()
                        && ((Boolean) r_2.d.c.a(rj.Q8)).booleanValue()) {
                    u10.b("Initializing on bg thread");
                    n10.a.execute(new p2_2(manager, context));
                } else if (((Boolean) bl.b.d()).booleanValue()
                        && ((Boolean) r_2.d.c.a(rj.Q8)).booleanValue()) {
                    n10.b.execute(new q2_2(manager, context));
                } else {
                    u10.b("Initializing on calling thread");
                    manager.e(context);
                }
            }
        }
        // A missing resource leaves appOpenId at its previous value, "" by default.
        try {

            string = context.getApplicationContext().getString(context.getApplicationContext()
                    .getResources().getIdentifier("admob_app_open_id",
                            "string", context.getApplicationContext().getPackageName()));
            this.appOpenId = string;
        } catch (Exception ignored) {
        }
        try {
            new Thread(new AdsInitRunnable(context, this)).start();
        } catch (Exception ignored) {
        }
    }
}
