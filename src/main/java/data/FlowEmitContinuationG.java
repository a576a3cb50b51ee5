/*
 * Keeps the result and label of a suspended MappedCollector.emit call; invokeSuspend saves the
 * resume value, then calls emit again with this frame.
 */
package data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuationG extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappedCollector owner;

    public FlowEmitContinuationG(MappedCollector mappedCollector, Continuation completion) {
        super(completion);
        this.owner = mappedCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumed call rather than a new one to emit.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
