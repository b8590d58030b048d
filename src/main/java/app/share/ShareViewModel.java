package app.share;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import events.SingleLiveEvent;

/**
 * State and events of the share screen's toolbar (activity_share): the image, whether delete
 * (first) and download (second) show, their requests, the share requests and the download
 * results.
 */
public final class ShareViewModel extends ViewModel {
    public boolean firstVisible;
    public boolean secondVisible;
    public final MutableLiveData<String> mediaUri = new MutableLiveData<>();
    public final SingleLiveEvent<String> firstAction = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> secondAction = new SingleLiveEvent<>();
    public final SingleLiveEvent<ShareImage> shareEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> saveEvent = new SingleLiveEvent<>();

    /**
     * Asks to share the image to the app with this package name.
     */
    public void shareToApp(String appPackage) {
        shareEvent.setValue(new ShareImage(appPackage, mediaUri.getValue()));
    }
}
