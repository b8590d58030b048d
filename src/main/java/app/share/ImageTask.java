package app.share;

import com.drabevik.photoframe.application.GlobalApplication;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import tasks.ImageSaveTask;

/**
 * The coroutine that saves a copy of the image and reports whether it worked.
 */
public final class ImageTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ShareViewModel viewModel;
    public final String path;

    public ImageTask(ShareViewModel viewModel, String path, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.path = path;
    }

    @Override
    public Object invokeSuspend(Object result) {
        viewModel.saveEvent.setValue(ImageSaveTask.saveCopy(GlobalApplication.appContext, path) != null);
        return Unit.INSTANCE;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new ImageTask(viewModel, path, completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ImageTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
