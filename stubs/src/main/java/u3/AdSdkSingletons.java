// Stand-in for the ads SDK's singletons, as far as its ad preloader goes.
package u3;

import android.content.Context;

public class AdSdkSingletons {
    public static AdSdkSingletons instance;
    public Preloader preloader;

    public interface Preloader {
        boolean isReady(Context context, String primaryId, String secondaryId);

        void prepare(Context context, String primaryId, String secondaryId);
    }
}
