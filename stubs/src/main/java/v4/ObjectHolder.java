// Stand-in for Play services' ObjectWrapper.wrap: a local object handed across a binder.
package v4;

import android.os.Binder;
import android.os.IBinder;

public final class ObjectHolder<T> extends Binder implements ObjectWrapper {
    public final T value;

    public ObjectHolder(T value) {
        this.value = value;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
