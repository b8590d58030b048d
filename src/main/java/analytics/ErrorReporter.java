/*
 * Sends error codes to Firebase Analytics: each reportError call logs one "ADVERB_ERROR" event
 * whose bundle holds the given string under "ERROR_CODE", using the Firebase instance for the
 * stored context.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorReporter {
    public final Context context;

    public ErrorReporter(Context context) {
        Intrinsics.checkNotNull(context, "context");
        this.context = context;
    }

    public final void reportError(String value) {
        Intrinsics.checkNotNull(value, "value");
        Bundle bundle = new Bundle();
        bundle.putString("ERROR_CODE", value);
        FirebaseAnalytics.getInstance(this.context).logEvent("ADVERB_ERROR", bundle);
    }
}
