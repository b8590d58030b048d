package app.share;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import events.ValueSetter;

/**
 * State and events of the share screen's toolbar (activity_share): the image, whether delete
 * (first) and download (second) show, their requests, the share requests and the download
 * results.
 */
public final class ShareViewModel extends ViewModel {
    public boolean firstVisible;
    public boolean secondVisible;
    public final MutableLiveData<String> mediaUri = new MutableLiveData<>();
    public final ValueSetter<String> firstAction = new ValueSetter<>();
    public final ValueSetter<String> secondAction = new ValueSetter<>();
    public final ValueSetter<ShareImage> shareEvent = new ValueSetter<>();
    public final ValueSetter<Boolean> saveEvent = new ValueSetter<>();

    /**
     * Asks to share the image to the app with this package name.
     */
    public void shareToApp(String appPackage) {
        shareEvent.setValue(new ShareImage(appPackage, mediaUri.getValue()));
    }
}
