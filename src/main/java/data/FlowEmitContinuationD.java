/*
 * Stores the result and label of a paused MappedCollector.emit call; on resumption it keeps the
 * incoming value and hands this frame back to emit.
 */
package data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuationD extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappedCollector owner;

    public FlowEmitContinuationD(MappedCollector mappedCollector, Continuation completion) {
        super(completion);
        this.owner = mappedCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set here marks a resumed call, distinguishing it from a new emit call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
