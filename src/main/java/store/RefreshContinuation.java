package store;

/**
 * Resume frame for StoreSession.refresh, keeping its locals and the step in label between
 * suspensions.
 */
public final class RefreshContinuation extends a5.c_2 {
    public StoreSession L$0;
    public Loader L$1;
    public boolean Z$0;
    public int label;
    public Object result;
    public final StoreSession this$0;

    public RefreshContinuation(StoreSession session, a5.c_2 completion) {
        super(completion);
        this.this$0 = session;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Re-enters refresh with this frame; the first argument is null on this path.
        return this.this$0.refresh(null, this);
    }
}
