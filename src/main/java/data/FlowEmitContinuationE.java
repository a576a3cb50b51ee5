/*
 * Frame for a suspended MappedCollector.emit call: invokeSuspend records the resume value and
 * calls emit again, giving it this frame and a null value.
 */
package data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuationE extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappedCollector owner;

    public FlowEmitContinuationE(MappedCollector mappedCollector, Continuation completion) {
        super(completion);
        this.owner = mappedCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resumption, not a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
