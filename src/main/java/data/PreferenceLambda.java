/*
 * Four small suspend lambdas share this class, chosen by variant: 0 clears a MutablePreferences, 1
 * tests for the Recomposer ShutDown state, 2 tests whether a DataStore State is not Final, and 3
 * tests whether a SharingCommand is anything other than START. invoke builds a new instance bound
 * to its argument and runs the body once, resuming it with Unit.
 */
package data;

import androidx.datastore.preferences.core.MutablePreferences;

import androidx.compose.runtime.Recomposer;
import androidx.datastore.core.Final;
import androidx.datastore.core.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.SharingCommand;

public final class PreferenceLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The lambda's argument; create sets it, and the constructor never does.
     */
    public Object subject;
    public final int variant;

    public PreferenceLambda(int number, Continuation continuations, int i) {
        super(number, continuations);
        this.variant = i;
    }

    /**
     * Any variant other than 0, 1 or 2 yields a variant 3 copy; every copy has arity 2 and keeps
     * the given continuation.
     */
    public final Continuation create(Object object, Continuation continuations) {
        switch (variant) {
            case 0: {
                PreferenceLambda lambda = new PreferenceLambda(2, continuations, 0);
                lambda.subject = object;
                return lambda;
            }
            case 1: {
                PreferenceLambda lambda = new PreferenceLambda(2, continuations, 1);
                lambda.subject = object;
                return lambda;
            }
            case 2: {
                PreferenceLambda lambda = new PreferenceLambda(2, continuations, 2);
                lambda.subject = object;
                return lambda;
            }
            default: {
                PreferenceLambda lambda = new PreferenceLambda(2, continuations, 3);
                lambda.subject = object;
                return lambda;
            }
        }
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                // Variant 0 ignores the body's result and always returns Unit; the other variants
                // return the Boolean the body computes.
                PreferenceLambda create = (PreferenceLambda) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                create.invokeSuspend(unit);
                return unit;
            case 1:
                return ((PreferenceLambda) create((Recomposer.State) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((PreferenceLambda) create((State) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PreferenceLambda) create((SharingCommand) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    public final Object invokeSuspend(Object obj) {
        switch (variant) {
            case 0: {
                MutablePreferences preferences = (MutablePreferences) this.subject;
                // Rethrows if the value the lambda resumed with is a failed Result, before the
                // preferences are touched.
                ResultKt.throwOnFailure(obj);
                // Removes every stored preference
                preferences.clear();
                return Unit.INSTANCE;
            }
            case 1:
                ResultKt.throwOnFailure(obj);
                // The comparison is boxed to a Boolean and returned as the Object result.
                return this.subject == Recomposer.State.ShutDown;
            case 2:
                ResultKt.throwOnFailure(obj);
                // True for any subject that is not a Final state.
                return !(this.subject instanceof Final);
            default:
                ResultKt.throwOnFailure(obj);
                // Every SharingCommand except START gives true, STOP included.
                return this.subject != SharingCommand.START;
        }
    }
}
