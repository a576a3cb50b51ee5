/*
 * Each instance writes one value into a MutablePreferences, with the key chosen by variant, and
 * runs as a suspend block of arity 2. invoke makes a copy bound to its argument through create,
 * runs the body once and returns Unit; the body never suspends. Variants 1 and 3 remove their key
 * when the value is null, while variants 0 and 2 always call set.
 */
package data;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Four single-key preference writes share this class. Variant 0 writes the token (with the time it
 * was saved), 1 the channel id, 2 the download app and 3 the Telegram user id.
 */
public final class StorePreferenceLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final int variant;
    /**
     * The value to store, captured at construction and carried into every copy that create makes.
     */
    public final String value;

    public StorePreferenceLambda(String str, Continuation continuations, int i) {
        super(2, continuations);
        this.variant = i;
        this.value = str;
    }

    /**
     * Variants other than 0, 1 and 2 fall through to 3, so an unexpected number writes the user id
     * key.
     */
    public final Continuation create(Object object, Continuation continuations) {
        switch (this.variant) {
            case 0: {
                StorePreferenceLambda lambda = new StorePreferenceLambda(this.value, continuations, 0);
                lambda.scope = object;
                return lambda;
            }
            case 1: {
                StorePreferenceLambda lambda = new StorePreferenceLambda(this.value, continuations, 1);
                lambda.scope = object;
                return lambda;
            }
            case 2: {
                StorePreferenceLambda lambda = new StorePreferenceLambda(this.value, continuations, 2);
                lambda.scope = object;
                return lambda;
            }
            default: {
                StorePreferenceLambda lambda = new StorePreferenceLambda(this.value, continuations, 3);
                lambda.scope = object;
                return lambda;
            }
        }
    }

    /**
     * All four branches are identical: bind the preferences, run the body once, and return Unit
     * whatever the body returns.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                StorePreferenceLambda lambda = (StorePreferenceLambda) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                StorePreferenceLambda lambda = (StorePreferenceLambda) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                lambda.invokeSuspend(unit2);
                return unit2;
            }
            case 2: {
                StorePreferenceLambda lambda = (StorePreferenceLambda) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                lambda.invokeSuspend(unit3);
                return unit3;
            }
            default: {
                StorePreferenceLambda lambda = (StorePreferenceLambda) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                lambda.invokeSuspend(unit4);
                return unit4;
            }
        }
    }

    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        // The value is read once here, and each branch uses this local.
        String str = this.value;
        switch (this.variant) {
            case 0: {
                // The preferences are the argument bound by create; throwOnFailure then rethrows a
                // failed resume result before any write.
                MutablePreferences preferences = (MutablePreferences) this.scope;
                ResultKt.throwOnFailure(obj);
                preferences.set(ChannelRepository.TOKEN_KEY, str);
                // The save time, in milliseconds from System.currentTimeMillis, is written in the
                // same block as the token, so both keys change together.
                preferences.set(ChannelRepository.TOKEN_SAVED_AT_KEY, new Long(System.currentTimeMillis()));
                break;
            }
            case 1: {
                MutablePreferences preferences = (MutablePreferences) this.scope;
                ResultKt.throwOnFailure(obj);
                Preferences.Key key = ChannelRepository.CHANNEL_ID_KEY;
                if (str != null) {
                    preferences.set(key, str);
                    break;
                } else {
                    // A null value removes the key
                    preferences.remove(key);
                    break;
                }
            }
            case 2: {
                MutablePreferences preferences = (MutablePreferences) this.scope;
                ResultKt.throwOnFailure(obj);
                // set is called even when the value is null, unlike in the channel id and user id
                // branches.
                preferences.set(ChannelRepository.DOWNLOAD_APP_KEY, str);
                break;
            }
            default: {
                MutablePreferences preferences = (MutablePreferences) this.scope;
                ResultKt.throwOnFailure(obj);
                Preferences.Key key = ChannelRepository.USER_ID_KEY;
                if (str != null) {
                    preferences.set(key, str);
                    break;
                } else {
                    // A null value removes the key
                    preferences.remove(key);
                    break;
                }
            }
        }
        // Every branch ends here with Unit and never with a suspension marker.
        return unit;
    }
}
