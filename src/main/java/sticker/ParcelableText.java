/*
 * Carries a sticker's text through a Parcel: writeToParcel writes the one string and the Parcel
 * constructor reads it back, so both must change together.
 */
package sticker;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableText implements ParcelableSticker {
    public final String text;

    /**
     * Android uses CREATOR to rebuild instances and typed arrays when unparcelling.
     */
    public static final Parcelable.Creator<ParcelableText> CREATOR = new Creator() {
        @Override
        public final ParcelableText createFromParcel(Parcel source) {
            return new ParcelableText(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ParcelableText[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
    }

    public ParcelableText(Parcel input) {
        text = input.readString();
    }

    public ParcelableText(String value) {
        text = value;
    }
}
