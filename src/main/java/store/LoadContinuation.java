package store;

import h7.d0;

/**
 * Resume frame for Loader.load: L$0 and L$1 keep its locals, label the step to continue from.
 */
public final class LoadContinuation extends a5.c_2 {
    public Loader L$0;
    public d0 L$1;
    public int label;
    public Object result;
    public final Loader this$0;

    public LoadContinuation(Loader loader, a5.c_2 completion) {
        super(completion);
        this.this$0 = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return Loader.load(this.this$0, this);
    }
}
