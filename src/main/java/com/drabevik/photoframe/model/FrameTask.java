/*
 * Turns Room category and collection rows into Frame objects and hands them to the UI, doing each
 * database step on a new background thread. loadFrames walks one level of the hierarchy: it posts
 * child frames to every listener through the handler, or reports that a leaf was picked.
 * loadFramesForFrameEditingActivity instead stores its result in mCurrentFrames for callers that
 * poll isFrameItemListLoadedForFrameEditing. unlockFrameItem writes a frame's settings back to its
 * row. The DB methods are synchronized, so calls started together run one at a time on this
 * instance.
 */
package com.drabevik.photoframe.model;

import android.os.Handler;

import com.drabevik.photoframe.model.pojo.Frame;
import com.drabevik.photoframe.model.room_db.AppDatabase;
import com.drabevik.photoframe.model.room_db.entity.CategoryEntity;
import com.drabevik.photoframe.model.room_db.entity.CollectionEntity;

import java.util.ArrayList;
import java.util.List;

public class FrameTask extends AppDatabaseTask<FrameTask.Listener> {

    private List<Frame> mCurrentFrames;

    /**
     * volatile because the worker thread writes it and another thread polls it; false from the
     * start of an editing load until mCurrentFrames is set.
     */
    private volatile boolean frameEditingItemsLoaded = false;

    /**
     * Supplied by the caller; every listener callback is posted here, so callbacks run on that
     * handler's thread.
     */
    private Handler mHandler;

    public FrameTask(Handler handler) {
        mHandler = handler;
    }

    /**
     * Never returns null, since null or empty input gives an empty list. Each row costs up to two
     * more queries on the current thread to decide whether it is editable.
     */
    private List<Frame> getFrameListFromCategoryEntities(List<CategoryEntity> categoryEntityList) {
        ArrayList<Frame> frameList = new ArrayList<>();
        if (categoryEntityList != null && categoryEntityList.size() != 0) {
            for (CategoryEntity categoryEntity : categoryEntityList) {
                Frame frame = new Frame();
                frame.setPrimaryId(categoryEntity.getPrimary_id());
                frame.setId(categoryEntity.getId());
                frame.setParentId(categoryEntity.getParent_id());
                frame.setImageUrl(categoryEntity.getImage_url());
                frame.setThumb(categoryEntity.isThumb());
                frame.setSettings(categoryEntity.getSettings());

                // Editable only when the category has no child categories and no collections, and
                // && skips the collection count when children exist. Example: 0 children and 3
                // collections gives not editable.
                if (getAppDatabase().getCategoryDao().getCategorySize(categoryEntity.getId()) == 0 &&
                        getAppDatabase().getCollectionDao().getCollectionSize(categoryEntity.getId()) == 0)
                    frame.setEditable(true);
                else frame.setEditable(false);

                frame.setType(Frame.TYPE_FRAME);
                frame.setEncrypted(categoryEntity.isEncrypted());
                frameList.add(frame);
            }
            return frameList;
        }
        return frameList;
    }


    /**
     * Collection frames are always editable and carry their category id, while category frames
     * carry a parent id instead.
     */
    private List<Frame> getFrameListFromCollectionEntities(List<CollectionEntity> collectionEntityList) {
        ArrayList<Frame> frameList = new ArrayList<>();
        if (collectionEntityList != null && collectionEntityList.size() != 0) {
            for (CollectionEntity collectionEntity : collectionEntityList) {
                Frame frame = new Frame();
                frame.setPrimaryId(collectionEntity.getPrimary_id());
                frame.setId(collectionEntity.getId());
                frame.setCategoryId(collectionEntity.getCategory_id());
                frame.setImageUrl(collectionEntity.getImage_url());
                frame.setThumb(collectionEntity.isThumb());
                frame.setSettings(collectionEntity.getSettings());
                frame.setEditable(true);
                frame.setType(Frame.TYPE_FRAME);
                frame.setEncrypted(collectionEntity.isEncrypted());
                frameList.add(frame);
            }
            return frameList;
        }
        return frameList;
    }

    private synchronized void loadFramesForFrameEditingFromDB(Frame frameData) {
        // Both outputs are reset first, so pollers see "not loaded" for the whole run.
        frameEditingItemsLoaded = false;
        mCurrentFrames = null;

        AppDatabase db = getAppDatabase();

        List<CategoryEntity> categoryEntityList;
        List<CollectionEntity> collectionEntityList;
        List<Frame> frameList;

        if (frameData.isCategoryEntity()) {
            categoryEntityList = db.getCategoryDao().getCategoryEntities();
            // With no categories at all it returns here, leaving the flag false and mCurrentFrames
            // null.
            if (categoryEntityList == null || categoryEntityList.size() == 0)
                return;
            else {
                List<CategoryEntity> categoryEntityListWithNoChild = new ArrayList<>();
                // Keeps only categories with no collections, at one count query per category.
                for (CategoryEntity category : categoryEntityList) {
                        if (db.getCollectionDao().getCollectionSize(category.getId()) == 0) {
                            categoryEntityListWithNoChild.add(category);
                        }
                }
                frameList=getFrameListFromCategoryEntities(categoryEntityListWithNoChild);
            }
        } else {
            // Collections of the frame's category; a null or empty result becomes an empty list,
            // and the flag still turns true.
            collectionEntityList = db.getCollectionDao().getCollectionEntities(frameData.getCategoryId());
            frameList=getFrameListFromCollectionEntities(collectionEntityList);
        }

        mCurrentFrames =frameList;

        // Set after mCurrentFrames, so a poller that reads true also reads the new list.
        frameEditingItemsLoaded = true;
    }

    private synchronized void loadFramesFromDB(Frame frameData, int pos) {
        AppDatabase db = getAppDatabase();

        List<CategoryEntity> categoryEntityList;
        List<CollectionEntity> collectionEntityList;

        if (frameData.isCategoryEntity()) {

            // Child categories whose parent is this frame's id.
            categoryEntityList = db.getCategoryDao().getCategoryEntities(frameData.getId());

            if (categoryEntityList == null || categoryEntityList.size() == 0) {
                // With no child categories, the category's own row is looked up and its
                // collections are loaded.
                CategoryEntity parentCat = db.getCategoryDao().getCategoryEntity(frameData.getId());
                collectionEntityList = db.getCollectionDao().getCollectionEntities(parentCat.getId());
                if (collectionEntityList != null && collectionEntityList.size() != 0) {
                    pushFrameListToUI(getFrameListFromCollectionEntities(collectionEntityList));
                } else {
                    // With neither child categories nor collections, the frame is reported as
                    // picked, and each listener gets onFrameCollectionItemClicked.
                    for (Listener listener : getListeners()) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFrameCollectionItemClicked(frameData);
                            }
                        });
                    }
                }
            } else pushFrameListToUI(getFrameListFromCategoryEntities(categoryEntityList));

        } else {
            // A collection frame has nothing below it, so it is reported as picked.
            for (Listener listener : getListeners()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFrameCollectionItemClicked(frameData);
                    }
                });
            }
        }
    }

    private void post(Runnable runnable) {
        mHandler.post(runnable);
    }

    /**
     * Posts one Runnable per listener, in the order getListeners returns them, and passes the same
     * list object to all.
     */
    private void pushFrameListToUI(List<Frame> frameList) {
        for (Listener listener : getListeners()) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onFramesLoaded(frameList);
                }
            });
        }
    }

    /**
     * Writes the frame's current settings to the row with its id in the matching table, so the
     * caller must set the new settings on frameData first.
     */
    private synchronized void unlockFrameItemInDB(Frame frameData) {
        AppDatabase db = getAppDatabase();

        if (frameData.isCategoryEntity()) {
            db.getCategoryDao().updateSettings(frameData.getSettings(), frameData.getId());
        } else {
            db.getCollectionDao().updateSettings(frameData.getSettings(), frameData.getId());
        }
    }

    public List<Frame> getCurrentFrames() {
        return mCurrentFrames;
    }

    public boolean isFrameItemListLoadedForFrameEditing() {
        return frameEditingItemsLoaded;
    }


    /**
     * Starts a new thread on each call; concurrent calls queue on the synchronized DB method, so
     * their callbacks may arrive in either order.
     */
    public void loadFrames(Frame frameData, int pos) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadFramesFromDB(frameData, pos);
            }
        }).start();
    }

    /**
     * Results are not sent to listeners; poll isFrameItemListLoadedForFrameEditing, then read
     * getCurrentFrames.
     */
    public void loadFramesForFrameEditingActivity(Frame frameData) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadFramesForFrameEditingFromDB(frameData);
            }
        }).start();
    }

    /**
     * Nothing reports when the write has finished.
     */
    public void unlockFrameItem(Frame frameData) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                unlockFrameItemInDB(frameData);
            }
        }).start();
    }

    public interface Listener {
        void onFramesLoaded(List<Frame> frameList);

        void onFrameCollectionItemClicked(Frame frameData);

        void onFramesEmpty();
    }
}
