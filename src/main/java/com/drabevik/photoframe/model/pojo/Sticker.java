package com.drabevik.photoframe.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One sticker file of the bundled assets: its file name and its path inside the assets.
 */
public class Sticker implements Parcelable {

    public static final Parcelable.Creator<Sticker> CREATOR = new Parcelable.Creator<Sticker>() {
        @Override
        public Sticker createFromParcel(Parcel source) {
            return new Sticker(source);
        }

        @Override
        public Sticker[] newArray(int size) {
            return new Sticker[size];
        }
    };

    private String mFileName;
    private String mFilePath;

    public Sticker() {
    }

    private Sticker(Parcel in) {
        mFileName = in.readString();
        mFilePath = in.readString();
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    /**
     * The path inside the assets, as AssetManager.open takes it.
     */
    public String getFilePath() {
        return mFilePath;
    }

    /**
     * The same file as a URL that Glide loads from the assets.
     */
    public String getFullFilePath() {
        return "file:///android_asset/" + mFilePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mFileName);
        dest.writeString(mFilePath);
    }
}
