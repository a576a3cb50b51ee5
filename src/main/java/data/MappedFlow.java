/*
 * Wraps an upstream flow so that collecting it sends every upstream value through a
 * MappedCollector built from the downstream collector and this flow's variant. Each collect call
 * makes a new MappedCollector, so separate collections share no collector state. The switch
 * branches differ only in the variant number they pass on.
 */
package data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow<T> implements Flow<T> {
    /**
     * Set at construction; the values 0 to 5 reach MappedCollector unchanged and every other value
     * becomes 6.
     */
    public final int variant;
    public final Flow upstream;

    public MappedFlow(Flow flow, int i) {
        this.variant = i;
        this.upstream = flow;
    }

    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.variant) {
            case 0:
                Object collect = this.upstream.collect(new MappedCollector(collector, 0), continuation);
                // COROUTINE_SUSPENDED must be returned as is so the caller suspends as well; any
                // other upstream result is replaced by Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                Object collect2 = this.upstream.collect(new MappedCollector(collector, 1), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                Object collect3 = this.upstream.collect(new MappedCollector(collector, 2), continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            case 3:
                Object collect4 = this.upstream.collect(new MappedCollector(collector, 3), continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
            case 4:
                Object collect5 = this.upstream.collect(new MappedCollector(collector, 4), continuation);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : Unit.INSTANCE;
            case 5:
                Object collect6 = this.upstream.collect(new MappedCollector(collector, 5), continuation);
                return collect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect6 : Unit.INSTANCE;
            // For example, variant 7 or variant -1 collects with a MappedCollector of variant 6.
            default:
                Object collect7 = this.upstream.collect(new MappedCollector(collector, 6), continuation);
                return collect7 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect7 : Unit.INSTANCE;
        }
    }
}
