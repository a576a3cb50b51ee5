/*
 * Suspended-call frame for MappedCollector.emit: invokeSuspend saves the resume value in result
 * and calls emit once more with this frame and a null value.
 */
package data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuationC extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappedCollector owner;

    public FlowEmitContinuationC(MappedCollector mappedCollector, Continuation completion) {
        super(completion);
        this.owner = mappedCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resumption, so this frame is told apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
