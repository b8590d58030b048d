/*
 * Holds the locked and encrypted flags of a category or collection. Gson fills them from is_locked
 * and is_encrypted, and the object can be passed through a Parcel between Android components.
 */
package com.drabevik.photoframe.model.room_db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SettingsEntity implements Parcelable {
    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<SettingsEntity> CREATOR =
            new Creator<SettingsEntity>() {
                @Override
                public SettingsEntity createFromParcel(Parcel in) {
                    return new SettingsEntity(in);
                }

                @Override
                public SettingsEntity[] newArray(int size) {
                    return new SettingsEntity[size];
                }
            };
    @SerializedName("is_locked")
    private boolean locked;
    @SerializedName("is_encrypted")
    private boolean encrypted;

    public SettingsEntity() {
    }

    public SettingsEntity(Parcel in) {
        // Reads the two ints in the same order writeToParcel writes them, locked first. Swapping
        // the order on either side would exchange the two flags.
        locked = in.readInt() == 1;
        encrypted = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Booleans travel as 1 or 0, and any value other than 1 reads back as false.
        parcel.writeInt(locked ? 1 : 0);
        parcel.writeInt(encrypted ? 1 : 0);
    }
}
