package app.ads3;

/**
 * Writes the advertising ID from the async lookup into the store; failures are ignored.
 */
public final class AdIdCallback implements r6.b_2 {
    public final AdIdStore store;

    public AdIdCallback(AdIdStore adStore) {
        this.store = adStore;
    }

    @Override
    public final void a(Throwable t) {
    }

    @Override
    public final void b(Object adInfo) {
        // A null result leaves the current appId unchanged.
        if (adInfo != null) {
            AdIdStore adStore = this.store;
            String id = ((f.f_2) adInfo).a();
            adStore.appId = id;
        }
    }
}
