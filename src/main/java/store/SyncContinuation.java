package store;

import okio.Path;

/**
 * Resume frame for OkioStorageConnection.writeScope, keeping its four saved locals and the step in label between
 * suspensions.
 */
public final class SyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public androidx.datastore.core.okio.OkioStorageConnection L$1;
    public Path L$2;
    public Object L$3;
    public int label;
    public Object result;
    public final androidx.datastore.core.okio.OkioStorageConnection this$0;

    public SyncContinuation(androidx.datastore.core.okio.OkioStorageConnection session, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = session;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Re-enters writeScope with this frame; the first argument is null on this path.
        return this.this$0.writeScope(null, this);
    }
}
