package app.ui.handlers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import app.activity.BaseActivity;
import app.base.UnitValue;
import app.common.Continuations;
import app.coroutines.ContextCopyFolder;
import app.coroutines.CopyableCheck;
import app.coroutines.CoroutineBase;
import app.coroutines.DispatcherHolder;
import app.coroutines.JobElement;
import app.coroutines.Scope;
import app.coroutines.StandaloneJob;
import app.coroutines.Supervisor;
import app.coroutines.context.EmptyExecutionContext;
import app.coroutines.context.ExecutionContext;
import app.coroutines.context.Interceptor;
import app.coroutines.intrinsics.SuspendMarker;
import app.dispatch.Resumption;
import app.enums.EnumIndex;
import app.errors.NoBranchMatchedError;
import app.lang.Functions;
import app.lang.ValueHolder;
import app.result.Failures;
import app.share.ImageTask;
import app.share.ShareViewModel;

import com.drabevik.photoframe.presentation.home.HomeActivity;
import com.drabevik.photoframe.presentation.share.ShareActivity;

import java.util.HashMap;

/**
 * Type 0 opens this app's store page; any other type starts an image task in the share view
 * model's coroutine scope.
 */
public final class StoreLinkHandler implements Observer {
    public final int type;
    public final BaseActivity owner;

    public StoreLinkHandler(BaseActivity owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        BaseActivity owner = this.owner;
        switch (type) {
            case 0:
                {
                    Context context = (HomeActivity) owner;
                    String str = (String) obj;
                    int score = HomeActivity.DEFAULT_CODE;
                    try {
                        // The market scheme needs a store app; when none is installed the web page
                        // opens instead.
                        Uri uri = Uri.parse("market://details?id=com.samplestudio.flower.photo.frame.app");
                        context.startActivity(new Intent("android.intent.action.VIEW", uri));
                    } catch (ActivityNotFoundException e) {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.samplestudio.flower.photo.frame.app");
                        context.startActivity(new Intent("android.intent.action.VIEW", uri));
                    }
                    return;
                }
            default:
                {
                    ShareActivity activity = (ShareActivity) owner;
                    String str = (String) obj;
                    int score1 = ShareActivity.DEFAULT_STATE;
                    // With no view model nothing is started and the call just returns.
                    ShareViewModel viewModel = activity.shareViewModel;
                    if (viewModel != null) {
                        // reuse the view model's stored coroutine scope, or create and store one
                        HashMap tags = viewModel.a;
                        Object stored;
                        if (tags == null) {
                            stored = null;
                        } else {
                            // The tag map is shared, so it is read under its own lock.
                            synchronized (tags) {
                                stored = viewModel.a.get("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
                            }
                        }
                        Scope scope = (Scope) stored;
                        if (scope == null) {
                            // A supervisor job keeps one failed task from cancelling the others in
                            // the scope.
                            JobElement job = new Supervisor(null);
                            kotlinx.coroutines.scheduling.c_2 defaultDispatcher = DispatcherHolder.defaultDispatcher;
                            ExecutionContext context = job.plus(kotlinx.coroutines.internal.i_2.a.V());
                            // Stored under the same key it is read by, so later calls reuse this
                            // scope rather than building a new one.
                            scope = (Scope) viewModel.c(new androidx.lifecycle.c_2(context),
                                    "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
                        }
                        ImageTask task = new ImageTask(viewModel, str, null);
                        ExecutionContext added = EmptyExecutionContext.INSTANCE;
                        ExecutionContext scopeContext = scope.getContext();
                        // Copyable elements in the scope context must be folded together with the
                        // added context before they are combined.
                        if ((Boolean) scopeContext.fold(Boolean.FALSE, CopyableCheck.INSTANCE)) {
                            ValueHolder holder = new ValueHolder<>();
                            holder.value = added;
                            scopeContext = scopeContext.fold(added, new ContextCopyFolder(holder));
                            added = (ExecutionContext) holder.value;
                        }
                        ExecutionContext combined = scopeContext.plus(added);
                        kotlinx.coroutines.scheduling.c_2 defaultDispatcher = DispatcherHolder.defaultDispatcher;
                        // The default dispatcher is added only when the context has no
                        // interceptor, so an existing dispatcher is kept.
                        ExecutionContext newContext = combined != defaultDispatcher && combined.get(Interceptor.Key.INSTANCE) == null ? combined.plus(defaultDispatcher) : combined;
                        CoroutineBase coroutine = new StandaloneJob(newContext, true);
                        // start the task according to the selected start mode
                        int start = EnumIndex.ordinalOf(1);
                        UnitValue unit = UnitValue.INSTANCE;
                        if (start != 0) {
                            if (start != 1) {
                                if (start != 2) {
                                    if (start != 3) {
                                        throw new NoBranchMatchedError();
                                    }
                                    Object result;
                                    run: {
                                        try {
                                            ExecutionContext coroutineContext = coroutine.context;
                                            // The thread context is set for the inline run and put
                                            // back in the finally block even if the task throws.
                                            Object previous = kotlinx.coroutines.internal.o_2.b(coroutineContext, null);
                                            try {
                                                Functions.beforeInvoke(task);
                                                result = task.invoke(coroutine, coroutine);
                                            } finally {
                                                kotlinx.coroutines.internal.o_2.a(coroutineContext, previous);
                                            }
                                        } catch (Throwable e) {
                                            result = Failures.create(e);
                                            break run;
                                        }
                                        // A suspended task resumes the coroutine later itself, so
                                        // it must not be resumed here.
                                        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
                                            return;
                                        }
                                    }
                                    coroutine.resumeWith(result);
                                } else {
                                    Continuations.intercept(task.create(coroutine, coroutine)).resumeWith(unit);
                                }
                            }
                        } else {
                            try {
                                Resumption.resumeCancellable(Continuations.intercept(task.create(coroutine, coroutine)), unit, null);
                            } catch (Throwable e) {
                                // The coroutine is failed first so it completes, then the error is
                                // rethrown to the caller.
                                coroutine.resumeWith(Failures.create(e));
                                throw e;
                            }
                        }
                    }
                    return;
                }
        }
    }
}
