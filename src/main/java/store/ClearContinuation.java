package store;

import h7.b0_2;
import h7.u_2;

/**
 * Resume frame for StoreCleaner.clear, keeping its three saved locals and the step in label
 * between suspensions.
 */
public final class ClearContinuation extends a5.c_2 {
    public u_2 L$0;
    public u_2 L$1;
    public b0_2 L$2;
    public int label;
    public Object result;
    public final StoreCleaner this$0;

    public ClearContinuation(StoreCleaner cleaner, a5.c_2 completion) {
        super(completion);
        this.this$0 = cleaner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Re-enters clear with this frame; the first argument is null on this path.
        return this.this$0.clear(null, this);
    }
}
