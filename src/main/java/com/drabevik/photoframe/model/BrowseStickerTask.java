/*
 * Scans the subfolders of an asset folder on a background thread, making one StickerItems group
 * per subfolder, and posts the groups to listeners via the Handler. The result is cached in
 * mItems, so later calls re-post it at once. The threading and locking work as in the font task: a
 * load joins any running loader before starting a new thread.
 */
package com.drabevik.photoframe.model;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;

import com.drabevik.photoframe.model.pojo.Sticker;
import com.drabevik.photoframe.model.pojo.StickerItems;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BrowseStickerTask extends ObservableTask<BrowseStickerTask.Listener>
{
    /**
     * Each entry pairs a subfolder name with its sticker files; it is null or empty until a scan
     * finds a non-empty subfolder.
     */
    private List<StickerItems> mItems;
    private Handler                mHandler;
    /**
     * Tracks the last loader thread so loadSticker can wait for it.
     */
    private Thread mThread;

    public BrowseStickerTask(Handler handler)
    {
        mHandler = handler;
    }

    private Thread createThread(final Context context, final String folderName)
    {
        return new Thread(new Runnable()
        {
            public void run()
            {
                loadStickerInBackground(context, folderName);
                // No callback is sent when no non-empty subfolder was found.
                if (mItems != null && mItems.size() != 0)
                {
                    mHandler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            for (Listener listener : getListeners())
                            {
                                listener.stickersLoaded(mItems);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Synchronized on the task, so concurrent loaders run one after another and the second sees
     * the first's result.
     */
    private synchronized void loadStickerInBackground(Context context,
                                                      String folderName)
    {
        // A load that waited for an earlier one finds the stickers already listed.
        if (mItems != null && mItems.size() != 0)
        {
            return;
        }
        AssetManager assetManager = context.getAssets();
        ArrayList<Sticker> folderChildren;
        try
        {
            String[] folders = assetManager.list(folderName);
            if (folders == null || folders.length == 0)
            {
                return;
            }
            for (int i = 0; i < folders.length; i++)
            {
                // Only one level is read: each direct child of folderName is listed as a category
                // folder.
                String[] files = assetManager.list(folderName + "/" + folders[i]);

                if (files == null || files.length == 0)
                {
                    // An empty subfolder, or a child that is a file with no listing, makes no
                    // group.
                    continue;
                }

                folderChildren = new ArrayList<>();

                for (String file : files)
                {
                    Sticker item = new Sticker();
                    item.setFileName(file);
                    // The path is relative to the assets root, e.g. folder "stickers", subfolder
                    // "love" and file "a.png" give "stickers/love/a.png".
                    item.setFilePath(folderName + "/" +
                                             folders[i] + "/" + file);
                    folderChildren.add(item);
                }
                if (mItems == null)
                {
                    mItems = new ArrayList<>();
                }

                // The group takes the subfolder's name as its title, in the order the asset
                // listing returns.
                mItems.add(new StickerItems(folders[i], folderChildren));
            }
        }
        catch (IOException e)
        {
            // Do nothing.
        }
    }

    public void loadSticker(final Context context, final String folderName)
    {
        // The cache check is unlocked, so the synchronized early return inside the loader is what
        // stops a second scan.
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
                    // Waiting here blocks the caller until the earlier scan finishes, and the new
                    // thread then sees its result.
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
            // Cached stickers are still delivered through the Handler, so listeners are never
            // called directly from inside loadSticker.
            mHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    for (Listener listener : getListeners())
                    {
                        listener.stickersLoaded(mItems);
                    }
                }
            });
        }
    }

    public interface Listener
    {

        void stickersLoaded(List<StickerItems> items);
    }
}
