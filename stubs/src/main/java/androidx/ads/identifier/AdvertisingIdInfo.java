// Stand-in for androidx ads-identifier's AdvertisingIdInfo (the library is not served): the
// advertising ID a provider answered with.
package androidx.ads.identifier;

public final class AdvertisingIdInfo {
    private final String id;

    AdvertisingIdInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
