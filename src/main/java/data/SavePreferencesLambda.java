package data;

import androidx.datastore.preferences.core.MutablePreferences;

import app.tasks.q0_2;
import app.tasks.y_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import n1.b0_2;

import u5.c0;

import x.p0_2;
import x.x_2;

/**
 * Two suspend lambdas share this class. Variant 0 writes up to three strings to preferences, and
 * variant 1 starts two child coroutines.
 */
public final class SavePreferencesLambda extends SuspendLambda implements Function2 {
    public Object scope;
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public SavePreferencesLambda(Object first, Object second, Object third, Continuation continuations, int i) {
        super(2, continuations);
        this.variant = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The copy keeps first, second and third, and takes the receiver as its scope.
     */
    public final Continuation create(Object object, Continuation continuations) {
        switch (this.variant) {
            case 0: {
                SavePreferencesLambda lambda = new SavePreferencesLambda((String) this.first, (String) this.second, (String) this.third, continuations, 0);
                lambda.scope = object;
                return lambda;
            }
            default: {
                // Any variant other than 0 is rebuilt as variant 1.
                SavePreferencesLambda lambda = new SavePreferencesLambda((b0_2) this.first, (p0_2) this.second, (q0_2) this.third, continuations, 1);
                lambda.scope = object;
                return lambda;
            }
        }
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Both variants run the body at once and return Unit, discarding what
                // invokeSuspend produced.
                SavePreferencesLambda create = (SavePreferencesLambda) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                create.invokeSuspend(unit);
                return unit;
            default:
                SavePreferencesLambda lambda = (SavePreferencesLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                lambda.invokeSuspend(unit2);
                return unit2;
        }
    }

    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.third;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (i) {
            case 0:
                MutablePreferences preferences = (MutablePreferences) this.scope;
                u4.a_2.f(obj);
                String str = (String) obj4;
                // A null string leaves the stored value untouched rather than removing it. Each of
                // the three keys is handled separately, so any subset can be written.
                if (str != null) {
                    preferences.d(ChannelRepository.FIRST_VALUE_KEY, str);
                }
                String str2 = (String) obj3;
                if (str2 != null) {
                    preferences.d(ChannelRepository.SECOND_VALUE_KEY, str2);
                }
                String str3 = (String) obj2;
                if (str3 != null) {
                    preferences.d(ChannelRepository.THIRD_VALUE_KEY, str3);
                }
                return unit;
            default:
                u4.a_2.f(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                // Both children receive the same target, with second and third each passed to one
                // of them.
                b0_2 target = (b0_2) obj4;
                x_2 firstBlock = new x_2(target, (p0_2) obj3, null, 0);
                // Both children start undispatched in this scope
                CoroutineStart start = CoroutineStart.UNDISPATCHED;
                // With UNDISPATCHED, each block runs right away in the caller until it first
                // suspends, so firstBlock starts before the second.
                c0.v(coroutineScope, null, start, firstBlock, 1);
                c0.v(coroutineScope, null, start, new y_2(target, (q0_2) obj2, null, 26), 1);
                return unit;
        }
    }
}
