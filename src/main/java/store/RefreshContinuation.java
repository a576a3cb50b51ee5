package store;

/**
 * Resume frame for OkioStorageConnection.readScope, keeping its locals and the step in label between
 * suspensions.
 */
public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public androidx.datastore.core.okio.OkioStorageConnection L$0;
    public androidx.datastore.core.okio.OkioReadScope L$1;
    public boolean Z$0;
    public int label;
    public Object result;
    public final androidx.datastore.core.okio.OkioStorageConnection this$0;

    public RefreshContinuation(androidx.datastore.core.okio.OkioStorageConnection session, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = session;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Re-enters readScope with this frame; the first argument is null on this path.
        return this.this$0.readScope(null, this);
    }
}
