/*
 * Reads the advertising ID from Google Play services by binding to its identifier service and
 * calling the returned binder with raw Parcel transactions. fetchAdvertisingId binds an
 * AdvertisingConnection and blocks on its one-slot queue until the binder arrives. It wraps the
 * binder in AdIdService for the reads and unbinds in a finally block whether they succeed or
 * throw.
 */
package app.ads3

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue

object AdvertisingIdClient {
    private const val SERVICE_ACTION_NAME =
        "com.google.android.gms.ads.identifier.service.START"
    private const val SERVICE_PACKAGE_NAME = "com.google.android.gms"

    @JvmStatic
    fun fetchAdvertisingId(context: Context): AdInfo {
        // ServiceConnection callbacks are delivered on the main thread, so waiting for the binder
        // there would never finish; the check throws IllegalStateException instead.
        check(Looper.myLooper() != Looper.getMainLooper()) { "Cannot be called from the main thread" }

        try {
            // getPackageInfo throws NameNotFoundException when the com.android.vending package is
            // absent, which ends the call before any bind.
            context.packageManager.getPackageInfo("com.android.vending", 0)
        } catch (e: Exception) {
            throw e
        }

        val connection = AdvertisingConnection()
        val intent: Intent = Intent(SERVICE_ACTION_NAME)
            .setPackage(SERVICE_PACKAGE_NAME)
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            throw IOException("Google Play connection failed")
        }

        try {
            // Blocks with no timeout until onServiceConnected has put the binder into the queue.
            val binder = connection.takeBinder()
            val adInterface = AdIdService(binder)
            val id = adInterface.id
            // the tracking flag is queried but not returned
            adInterface.isLimitAdTrackingEnabled
            return AdInfo(id)
        } catch (e: Exception) {
            throw e
        } finally {
            context.unbindService(connection)
        }
    }


    class AdInfo(val id: String?)

    class AdvertisingConnection : ServiceConnection {
        /**
         * Capacity one: the single expected binder is handed from the callback to the waiting
         * caller.
         */
        val binderQueue: LinkedBlockingQueue<IBinder> = LinkedBlockingQueue(1)
        var calledUp = false
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            try {
                binderQueue.put(service)
            } catch (e: InterruptedException) {
                // Ignore.
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Do nothing.
        }

        @Throws(InterruptedException::class)
        fun takeBinder(): IBinder {
            // A second takeBinder call on the same connection throws IllegalStateException.
            check(!calledUp)
            calledUp = true
            return binderQueue.take()
        }
    }

    class AdIdService(val remote: IBinder) : IInterface {
        override fun asBinder(): IBinder {
            return remote
        }

        @get:Throws(RemoteException::class)
        val id: String?
            get() {
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    // Both reads follow one protocol: the interface token names the remote
                    // interface, readException rethrows any exception the service wrote, and the
                    // result follows; the parcels are recycled in finally, even on failure.
                    data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                    remote.transact(1, data, reply, 0)
                    reply.readException()
                    return reply.readString()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }

        @get:Throws(RemoteException::class)
        val isLimitAdTrackingEnabled: Boolean
            get() {
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                    data.writeInt(1)
                    remote.transact(2, data, reply, 0)
                    reply.readException()
                    return 0 != reply.readInt()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }
    }
}
