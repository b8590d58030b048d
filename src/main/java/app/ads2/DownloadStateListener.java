package app.ads2;

/**
 * Four callbacks for a download: started, completed, failed or cancelled.
 */
public interface DownloadStateListener {
    void onStarted();

    void onCompleted();

    void onFailed();

    void onCancelled();
}
