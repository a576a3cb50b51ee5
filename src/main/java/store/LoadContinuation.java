package store;

import okio.BufferedSource;

/**
 * Resume frame for OkioReadScope.readData: L$0 and L$1 keep its locals, label the step to continue from.
 */
public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public androidx.datastore.core.okio.OkioReadScope L$0;
    public BufferedSource L$1;
    public int label;
    public Object result;
    public final androidx.datastore.core.okio.OkioReadScope this$0;

    public LoadContinuation(androidx.datastore.core.okio.OkioReadScope loader, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // readData$suspendImpl is package-private; readData is the public entry that runs it.
        return this.this$0.readData(this);
    }
}
