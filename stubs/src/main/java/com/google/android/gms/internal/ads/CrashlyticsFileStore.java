// Stand-in for Crashlytics' FileStore: getCommonFilesDir() gives the common files directory.
package com.google.android.gms.internal.ads;

import java.io.File;

public interface CrashlyticsFileStore {
    File getCommonFilesDir();
}
