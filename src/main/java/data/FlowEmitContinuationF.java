/*
 * Holds the paused state of MappedCollector.emit; resuming stores the value it resumed with and
 * re-enters emit with this same frame and a null value.
 */
package data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuationF extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappedCollector owner;

    public FlowEmitContinuationF(MappedCollector mappedCollector, Continuation completion) {
        super(completion);
        this.owner = mappedCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags this call as a resumption so it differs from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
