// Stand-in for Crashlytics' callTask runnable: runs the call and finishes the completion source with the
// task it gives (or its failure).
package d7;

import java.util.concurrent.Callable;

import k5.j_2;
import k5.w_2;

public final class v0_2 implements Runnable {
    public final Callable<? extends w_2<?>> call;
    public final j_2<Object> completion;

    public v0_2(Callable<? extends w_2<?>> call, j_2 completion) {
        this.call = call;
        this.completion = completion;
    }

    @Override
    public void run() {
        try {
            call.call().f(new u0_2(completion));
        } catch (Exception e) {
            completion.c(e);
        }
    }
}
