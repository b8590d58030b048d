package com.drabevik.photoframe.model.pojo;

import android.net.Uri;

/**
 * Image Source Info
 */
public class Image {

    /**
     * The uri stays null until setUri is called, so callers must handle an image with no source
     * yet.
     */
    private Uri mUri = null;
    private int mViewId;
    private float mScale;
    private float mAngle;
    private float mTranslationX;
    private float mTranslationY;

    /**
     * Creates an instance of {@link Image} object.
     *
     * @param viewId int
     */
    public Image(int viewId) {
        // The view id is fixed at construction and has no setter.
        mViewId = viewId;
    }

    /**
     * Returns the URI of the image
     *
     * @return Uri
     */
    public Uri getUri() {
        return mUri;
    }

    /**
     * Returns the view identifier of the image.
     *
     * @return int
     */
    public int getViewId() {
        return mViewId;
    }

    /**
     * Sets the uri for the image
     *
     * @param uri Uri
     */
    public void setUri(Uri uri) {
        mUri = uri;
    }

    public void setScale(float scale) {
        mScale = scale;
    }

    public void setAngle(float angle) {
        mAngle = angle;
    }

    public void setTranslationX(float translationX) {
        mTranslationX = translationX;
    }

    public void setTranslationY(float translationY) {
        mTranslationY = translationY;
    }
}
