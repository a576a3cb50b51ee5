package store;

import h7.z_2;

/**
 * Resume frame for StoreSession.sync, keeping its four saved locals and the step in label between
 * suspensions.
 */
public final class SyncContinuation extends a5.c_2 {
    public Object L$0;
    public StoreSession L$1;
    public z_2 L$2;
    public Object L$3;
    public int label;
    public Object result;
    public final StoreSession this$0;

    public SyncContinuation(StoreSession session, a5.c_2 completion) {
        super(completion);
        this.this$0 = session;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Re-enters sync with this frame; the first argument is null on this path.
        return this.this$0.sync(null, this);
    }
}
