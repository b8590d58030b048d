/*
 * Feeds the result of a slider-image request into SliderViewModel's LiveData. Success publishes
 * the received string array, and failure publishes the view model's error resource id.
 */
package app.ui.handlers;

import callbacks.ResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class SliderImagesCallback implements ResultCallback<String[]> {

    public final SliderViewModel viewModel;

    public SliderImagesCallback(SliderViewModel sliderViewModel) {
        this.viewModel = sliderViewModel;
    }

    @Override
    public final void onSuccess(String[] images) {
        Intrinsics.checkNotNullParameter(images, "response");
        this.viewModel.sliderImages.setValue(images);
    }

    @Override
    public final void onFailure(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        SliderViewModel sliderViewModel = this.viewModel;
        // The failure text is only null-checked, so observers of errors always get errorMessageId
        // and never the message. setValue requires both callbacks to run on the main thread.
        sliderViewModel.errors.setValue(Integer.valueOf(sliderViewModel.errorMessageId));
    }
}
