/*
 * Bundles a folder name with a list of Sticker items so the pair can travel inside a Parcel.
 * CREATOR rebuilds an instance through the private parcel constructor, which reads the folder name
 * and then the list, the same order writeToParcel writes them.
 */
package com.drabevik.photoframe.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class StickerItems implements Parcelable {

    public static final Parcelable.Creator<StickerItems> CREATOR = new Parcelable.Creator<StickerItems>() {
        @Override
        public StickerItems createFromParcel(Parcel source) {
            return new StickerItems(source);
        }

        @Override
        public StickerItems[] newArray(int size) {
            return new StickerItems[size];
        }
    };



    private String mFolderName;
    private List<Sticker> mItems;

    /**
     * Only reachable through CREATOR when unparcelling.
     */
    private StickerItems(Parcel in) {
        mFolderName = in.readString();
        // readList fills an existing list, so it has to be created first
        mItems = new ArrayList<>();
        in.readList(mItems, Sticker.class.getClassLoader());
    }

    public StickerItems(String folderName, List<Sticker> items) {
        mFolderName = folderName;
        mItems = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFolderName() {
        return mFolderName;
    }

    /**
     * Returns the same list object the instance holds, so changes by callers show up here.
     */
    public List<Sticker> getItems() {
        return mItems;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep these writes in step with the reads in the parcel constructor.
        dest.writeString(mFolderName);
        dest.writeList(mItems);
    }
}
