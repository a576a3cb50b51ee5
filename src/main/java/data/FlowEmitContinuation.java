/*
 * Holds the result and label of a suspended MappedCollector.emit call; when resumed, invokeSuspend
 * stores the result and calls emit again with a null value and this frame.
 */
package data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappedCollector owner;

    public FlowEmitContinuation(MappedCollector mappedCollector, Continuation completion) {
        super(completion);
        this.owner = mappedCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call to emit as a resumption rather than a first call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
