/*
 * Holds the result and label of a suspended ChannelRepository.load call; resuming stores the
 * result and calls load again, passing this frame along.
 */
package data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChannelRepository repository;

    public LoadContinuation(ChannelRepository channelRepository, Continuation completion) {
        super(completion);
        this.repository = channelRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption, telling this call apart from a first call to load.
        this.label |= Integer.MIN_VALUE;
        return this.repository.load(this);
    }
}
