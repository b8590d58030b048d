/*
 * Builds an asynchronous Handler on the main looper and exposes it as a coroutine dispatcher,
 * created once when the object is first used.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import app.result.Outcome
import app.support.Results
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        // On API 28 and later this calls Handler.createAsync by reflection; older versions use the
        // hidden constructor with async set to true, falling back to a normal Handler if that
        // constructor is missing.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else {
            try {
                Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                    .newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                Handler(looper)
            }
        }
    }

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmField
    var dispatcher: HandlerDispatcher? = null

    init {
        // Any Throwable, including reflection failures, becomes a failure result instead of
        // failing initialization.
        val result = try {
            createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        } catch (t: Throwable) {
            Results.createFailure(t)
        }
        // a failed handler creation leaves no dispatcher
        dispatcher = (if (result is Outcome.Failure) null else result) as HandlerDispatcher?
    }
}
