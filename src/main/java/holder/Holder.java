/*
 * Holds one EventBridge in a final field named target.
 */
package holder;

import app.events.EventBridge;

public final class Holder {
    public final EventBridge target;

    public Holder(EventBridge eventBridge) {
        this.target = eventBridge;
    }
}
