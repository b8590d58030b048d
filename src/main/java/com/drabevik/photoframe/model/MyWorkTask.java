/*
 * Lists the files in a folder under the public DCIM directory on a background thread and hands
 * their absolute paths, newest timestamp first, to listeners through the handler. loadWorks starts
 * the thread, and loadMyWorks fills the shared imageList field and posts a copy. An empty result
 * goes to onEmptyWorks instead of onWorkItemLoaded.
 */
package com.drabevik.photoframe.model;

import android.os.Environment;
import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class MyWorkTask extends ObservableTask<MyWorkTask.Listener> {
    private Handler mHandler;
    private List<String> imageList;
    private String folderName;
    /**
     * Indexes 1 and 2 are the two file endings the sort recognises, so at least three values must
     * be passed.
     */
    private String[] imageFormat;

    public MyWorkTask(Handler handler, String folderName, String... imageFormat) {
        this.mHandler = handler;
        this.folderName = folderName;
        this.imageFormat = imageFormat;
    }

    /**
     * Returns the folder's entries sorted by the number before the matched ending, largest first.
     * Example: if imageFormat[1] is ".jpg", then "200.jpg" comes before "150.jpg", and "photo.jpg"
     * counts as 0 and goes last. A missing or unlistable folder gives an empty list.
     */
    private List<File> getAllFiles(File folder) {
        List<File> filePaths = new ArrayList<>();
        if (folder != null && folder.list() != null) {
            for (String path : folder.list()) {
                filePaths.add(new File(folder, path));
            }
            Collections.sort(filePaths, new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    String stamp1 = "";
                    String stamp2 = "";
                    // indexOf finds the first occurrence of the ending, so only the part before
                    // that first occurrence is taken as the stamp.
                    if (o1.getName().endsWith(imageFormat[1])) {
                        String name = o1.getName();
                        stamp1 = name.substring(0, name.indexOf(imageFormat[1]));
                    } else if (o1.getName().endsWith(imageFormat[2])) {
                        String name = o1.getName();
                        stamp1 = name.substring(0, name.indexOf(imageFormat[2]));
                    }
                    if (o2.getName().endsWith(imageFormat[1])) {
                        String name = o2.getName();
                        stamp2 = name.substring(0, name.indexOf(imageFormat[1]));
                    } else if (o2.getName().endsWith(imageFormat[2])) {
                        String name = o2.getName();
                        stamp2 = name.substring(0, name.indexOf(imageFormat[2]));
                    }
                    // A name that is no timestamp sorts as the oldest, which keeps the order consistent.
                    if (!stamp1.matches("\\d{1,18}")) {
                        stamp1 = "0";
                    }
                    if (!stamp2.matches("\\d{1,18}")) {
                        stamp2 = "0";
                    }
                    try {
                        // At most 18 digits always fit in a long, whose largest value has 19
                        // digits, so parseLong cannot overflow here.
                        Date date1 = new Date(Long.parseLong(stamp1));
                        Date date2 = new Date(Long.parseLong(stamp2));

                        // The arguments are swapped to give descending order, newest first.
                        return date2.compareTo(date1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return 0;
                    }
                }
            });
        }
        return filePaths;
    }

    private void loadAllImages(String folderName) {
        // mkdirs creates the folder on first use; its result is not checked, and a folder that
        // still doesn't exist lists as empty.
        String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
        File directory = new File(folder, folderName);
        try {
            directory.mkdirs();
        } catch (Exception ignored) {

        }
        // The field is reused across loads and emptied before each refill.
        if (imageList == null) {
            imageList = new ArrayList<>();
        } else {
            imageList.clear();
        }
        List<File> sortedFiles = getAllFiles(directory);
        for (File file : sortedFiles) {
            imageList.add(file.getAbsolutePath());
        }
    }

    /**
     * Synchronized so the refill of imageList and the copy taken from it don't interleave with
     * another load.
     */
    private synchronized void loadMyWorks() {
        loadAllImages(folderName);
        // Listeners get a copy, so the next load's refill leaves a list already handed out as it was.
        final List<String> imageList = new ArrayList<>(this.imageList);
        for (final Listener listener : getListeners()) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (imageList == null || imageList.isEmpty()) {
                        listener.onEmptyWorks();
                    } else {
                        listener.onWorkItemLoaded(imageList);
                    }
                }
            });
        }
    }

    private void post(Runnable r) {
        mHandler.post(r);
    }

    public void loadWorks() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadMyWorks();
            }
        }).start();
    }


    public interface Listener {
        void onWorkItemLoaded(List<String> imageList);

        void onEmptyWorks();
    }
}
