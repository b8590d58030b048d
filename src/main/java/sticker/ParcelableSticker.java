/*
 * Marks sticker data that Android can write to and read from a Parcel.
 */
package sticker;

import android.os.Parcelable;

public interface ParcelableSticker extends Parcelable {
}
