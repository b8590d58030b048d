// Stand-in for Play services' parcel helper that writes an interface as its strong binder.
package ipc.binder;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelHelper {
    public static void writeBinder(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
