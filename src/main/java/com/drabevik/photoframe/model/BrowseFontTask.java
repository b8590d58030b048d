/*
 * Lists font files in an asset folder on a background thread and sends the FontItem list to
 * listeners through the given Handler. The list is built once and cached in mItems, so later calls
 * re-post it without touching assets. A failed or empty scan leaves mItems empty and sends no
 * callback.
 */
package com.drabevik.photoframe.model;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;

import com.drabevik.photoframe.model.pojo.FontItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import typeface.AssetFontFace;

public class BrowseFontTask extends ObservableTask<BrowseFontTask.Listener>
{
    /**
     * Stays null or empty until a scan finds at least one file; once it holds fonts, every call
     * reuses it.
     */
    private List<FontItem> mItems;
    private Handler     mHandler;
    /**
     * Holds the last loader thread so a new load can wait for one still running.
     */
    private Thread mThread;

    public BrowseFontTask(Handler handler)
    {
        mHandler = handler;
    }

    private Thread createThread(final Context context, final String folderName)
    {
        return new Thread(new Runnable()
        {
            public void run()
            {
                loadFontInBackground(context, folderName);
                // A scan that found no fonts sends nothing, so listeners get no empty-list
                // callback.
                if (mItems != null && mItems.size() != 0)
                {
                    mHandler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // getListeners() is read when the posted Runnable runs, so only
                            // listeners registered by then are notified.
                            for (Listener listener : getListeners())
                            {
                                listener.fontsLoaded(mItems);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Synchronized on the task, so two loader threads never fill mItems at the same time.
     */
    private synchronized void loadFontInBackground(Context context,
                                                   String folderName)
    {
        // A load that waited for an earlier one finds the fonts already listed.
        if (mItems != null && mItems.size() != 0)
        {
            return;
        }
        AssetManager assetManager = context.getAssets();

        try
        {
            String[] files = assetManager.list(folderName);
            if (files == null || files.length == 0)
            {
                return;
            }

            for (int i = 0; i < files.length; i++)
            {

                if (mItems == null)
                {
                    mItems = new ArrayList<>();
                }
                // The name drops an 11-character "def_assets_" prefix and everything from the
                // first dot, then uppercases. For example "def_assets_roboto.ttf" becomes "ROBOTO"
                // with the face path "folder/def_assets_roboto.ttf".
                mItems.add(new FontItem(files[i].substring(
                                             files[i].startsWith("def_assets_")
                                             ? 11 : 0,
                                             files[i].indexOf("."))
                            .toUpperCase(),
                                     new AssetFontFace(folderName + "/" + files[i])));
            }
        }
        catch (IOException e)
        {
            // Do nothing.
        }
    }

    public void loadFont(final Context context, final String folderName)
    {
        // The cache is checked without locking, so a call made during a load starts another
        // thread, and that thread returns early once the fonts are listed.
        if (mItems == null || mItems.size() == 0)
        {
            if (mThread == null)
            {
                mThread = createThread(context, folderName);
            }
            else if (mThread.isAlive())
            {
                try
                {
                    // join blocks the calling thread, possibly the UI thread, until the earlier
                    // load ends.
                    mThread.join();
                }
                catch (InterruptedException e)
                {
                }
                finally
                {
                    mThread = createThread(context, folderName);
                }
            }
            else
            {
                mThread = createThread(context, folderName);
            }

            mThread.start();
        }
        else
        {
            // When fonts are cached, they are re-sent asynchronously through the Handler, so
            // callbacks always arrive on the Handler's thread.
            mHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    for (Listener listener : getListeners())
                    {
                        listener.fontsLoaded(mItems);
                    }
                }
            });
        }
    }

    public interface Listener
    {

        void fontsLoaded(List<FontItem> items);
    }
}
