package store;

import okio.BufferedSink;
import okio.FileHandle;

/**
 * Resume frame for OkioWriteScope.writeData, keeping its three saved locals and the step in label
 * between suspensions.
 */
public final class ClearContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FileHandle L$0;
    public FileHandle L$1;
    public BufferedSink L$2;
    public int label;
    public Object result;
    public final androidx.datastore.core.okio.OkioWriteScope this$0;

    public ClearContinuation(androidx.datastore.core.okio.OkioWriteScope cleaner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = cleaner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Re-enters writeData with this frame; the first argument is null on this path.
        return this.this$0.writeData(null, this);
    }
}
