/*
 * Holds one frame record and lets it pass between Android components as a Parcelable. Identity
 * rests on key alone, so two items with the same key are equal and hash alike whatever their other
 * fields hold. writeToParcel and the Parcel constructor must keep the same field order, because a
 * Parcel is read back in the order it was written. CREATOR builds items through that constructor.
 */
package app.frame.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class FrameItem implements Parcelable {
    public String category;
    public long createdAt;
    public String displayName;
    public long durationMs;
    public String key;
    public Uri imageUri;
    public long positionX;
    public long positionY;
    public long sizeBytes;
    public int sortOrder;
    public String thumbnailPath;
    public String title;
    public long updatedAt;

    /**
     * key must be set before equals or hashCode runs, because both call methods on it.
     */
    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof FrameItem) && this.key.equals(((FrameItem) obj).key));
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // 0 means the flattened item holds no file descriptors.
        return 0;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The order is six longs, then title, imageUri, four strings and finally sortOrder. Any
        // field added here needs the same position in the Parcel constructor.
        parcel.writeLong(this.createdAt);
        parcel.writeLong(this.updatedAt);
        parcel.writeLong(this.durationMs);
        parcel.writeLong(this.sizeBytes);
        parcel.writeLong(this.positionX);
        parcel.writeLong(this.positionY);
        parcel.writeString(this.title);
        parcel.writeParcelable(this.imageUri, flags);
        parcel.writeString(this.key);
        parcel.writeString(this.thumbnailPath);
        parcel.writeString(this.displayName);
        parcel.writeString(this.category);
        parcel.writeInt(this.sortOrder);
    }

    public FrameItem() {
    }

    public FrameItem(Parcel in) {
        this.createdAt = in.readLong();
        this.updatedAt = in.readLong();
        this.durationMs = in.readLong();
        this.sizeBytes = in.readLong();
        this.positionX = in.readLong();
        this.positionY = in.readLong();
        this.title = in.readString();
        // Reading with Uri's class loader lets the Parcel rebuild the Uri that writeParcelable
        // stored. A null Uri is written and read back as null.
        this.imageUri = in.readParcelable(Uri.class.getClassLoader());
        this.key = in.readString();
        this.thumbnailPath = in.readString();
        this.displayName = in.readString();
        this.category = in.readString();
        this.sortOrder = in.readInt();
    }

    public static final Creator<FrameItem> CREATOR = new Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new FrameItem(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            // Returns an array of nulls of length i for the Parcel machinery to fill.
            return new FrameItem[i];
        }
    };
}
