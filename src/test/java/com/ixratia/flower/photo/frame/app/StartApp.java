package com.ixratia.flower.photo.frame.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Starts the app the way its host would: Robolectric creates the Application named in the manifest,
 * the manifest's launcher activity is started with the launcher intent and brought to resumed (and
 * so is each screen it hands over to, as a splash screen does), the last one's window is drawn
 * into target/start.png, and its class and the texts on screen are printed.
 * Not a test: README gives the command that runs it.
 */
public final class StartApp {
    /**
     * The default output folder; a first argument replaces it.
     */
    static String outputDir = "target";

    public static void main(String[] args) {
        if (args.length > 0) outputDir = args[0];
        Result result = new JUnitCore().run(Host.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // The exit code tells the caller whether the start failed, and exiting also ends threads
        // still left running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static final class Host {
        @Test
        public void start() throws Exception {
            android.content.Context context = RuntimeEnvironment.getApplication();
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
            List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
            if (found.isEmpty()) {
                System.out.println("The manifest names no launcher activity: nothing to start.");
                return;
            }
            // When several activities match, the first is started.
            String name = found.get(0).activityInfo.name;
            // NEW_TASK is set, as a launcher sets it.
            launcher.setClassName(context, name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            Activity activity = followHandOvers(Robolectric.buildActivity(type, launcher).setup().get());
            ShadowLooper.idleMainLooper();
            View root = activity.getWindow().getDecorView();
            // createBitmap throws on a zero size, as a window that was never laid out would have,
            // so each side is at least 1.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(outputDir, "start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Started " + activity.getClass().getName() + ", window drawn to " + png.getAbsolutePath());
            printTexts(root);
        }

        /**
         * An activity that finishes after starting another (a splash screen) hands over to it: the
         * started one is brought up in its place. Each one gets a few seconds to do so.
         */
        @SuppressWarnings("unchecked")
        private static Activity followHandOvers(Activity activity) throws Exception {
            // The 3 s window restarts after every handover. The loop ends only after 3 s with
            // none, so this always takes at least 3 s.
            long end = System.currentTimeMillis() + 3_000;
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Intent next = Shadows.shadowOf(activity).peekNextStartedActivity();
                // Only an activity that is finishing and started an explicit component hands over;
                // implicit intents are not followed.
                if (activity.isFinishing() && next != null && next.getComponent() != null) {
                    // The intent is consumed so it is not followed a second time.
                    Shadows.shadowOf(activity).getNextStartedActivity();
                    Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                    activity = Robolectric.buildActivity(type, next).setup().get();
                    end = System.currentTimeMillis() + 3_000;
                }
                Thread.sleep(10);
            }
            return activity;
        }

        private static void printTexts(View view) {
            // A hidden or gone view's whole subtree is skipped.
            if (view.getVisibility() != View.VISIBLE) return;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  text: " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
            }
        }
    }
}
