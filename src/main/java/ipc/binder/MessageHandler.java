/*
 * Handler bound to a given looper, optionally with a connection callback that sees each message
 * before the handler does.
 */
package ipc.binder;

import android.os.Handler;
import android.os.Looper;

import common.ConnectionCallback;

public class MessageHandler extends Handler {
    public MessageHandler(Looper looper) {
        super(looper);
    }

    public MessageHandler(Looper looper, ConnectionCallback callback) {
        super(looper, callback);
    }
}
