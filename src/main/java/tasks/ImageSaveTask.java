package tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.drabevik.photoframe.presentation.imageshare.ImageShareActivity;
import com.google.android.gms.internal.ads.AppHelpers;
import com.ixratia.flower.photo.frame.app.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves a copy of the shared image among the saved works (DCIM/(app name)/(time)(format),
 * where the my works list reads them), then says whether it worked.
 */
public final class ImageSaveTask extends AsyncTask<Void, Void, Boolean> {
    public final ImageShareActivity activity;
    public final String imageLocation;

    public ImageSaveTask(ImageShareActivity activity, String imageLocation) {
        this.activity = activity;
        this.imageLocation = imageLocation;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // Runs off the main thread. Only a null result from saveCopy counts as failure.
        return saveCopy(activity, imageLocation) != null;
    }

    @Override
    protected void onPostExecute(Boolean saved) {
        // Runs on the main thread, which lets the Toast show here.
        Toast.makeText(activity, activity.getResources().getString(saved ? R.string.image_saved_to : R.string.error_image_not_saved), Toast.LENGTH_LONG).show();
    }

    /**
     * Copies the image into the saved works folder; returns the copy, or null when it failed.
     */
    public static File saveCopy(Context context, String imageLocation) {
        File folder = AppHelpers.picturesFolder(context, context.getString(R.string.app_name));
        // The name is the current time in milliseconds followed by the format string. Two saves in
        // the same millisecond get the same name.
        File copy = new File(folder, System.currentTimeMillis() + context.getString(R.string.saved_image_format));
        try (InputStream in = new FileInputStream(imageLocation); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            // Copies in chunks of 8192 bytes until read reports the end of the file.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The streams close before the file is returned. A failure while closing also lands in
            // the catch.
            return copy;
        } catch (IOException e) {
            // Removes a partial copy so the works list never gets a broken file. If the source
            // never opened, there is nothing to delete.
            copy.delete();
            return null;
        }
    }
}
