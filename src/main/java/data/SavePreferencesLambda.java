/*
 * Runs as a suspend block of arity 2 whose meaning depends on variant. Variant 0 receives a
 * MutablePreferences and copies the non-null values of first, second and third into the email,
 * user id and channel id keys. Variant 1 receives a CoroutineScope and launches two children on
 * the PointerInputScope: one reports press and drag to the TextDragObserver, the other shows the
 * selection toolbar on a tap. In both cases invoke makes a bound copy through create and returns
 * Unit after one run of the body.
 */
package data;

import androidx.datastore.preferences.core.MutablePreferences;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.foundation.text.LongPressTextDragObserverKt;
import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Two suspend lambdas share this class. Variant 0 writes up to three strings to preferences, and
 * variant 1 starts two child coroutines (library code: Compose foundation's
 * CoreTextFieldKt$TextFieldCursorHandle$2$1$1, the cursor handle's drag and tap detection).
 */
public final class SavePreferencesLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The lambda's argument, set by create: a MutablePreferences for variant 0 and a
     * CoroutineScope for variant 1.
     */
    public Object scope;
    public final int variant;
    /**
     * first, second and third hold the captured values: three nullable strings for variant 0, or
     * the pointer input scope, drag observer and selection manager for variant 1.
     */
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

    public final Continuation create(Object object, Continuation continuations) {
        switch (this.variant) {
            case 0: {
                SavePreferencesLambda lambda = new SavePreferencesLambda((String) this.first, (String) this.second, (String) this.third, continuations, 0);
                lambda.scope = object;
                return lambda;
            }
            default: {
                // Any variant other than 0 rebuilds as variant 1, so these casts throw
                // ClassCastException if the fields hold strings.
                SavePreferencesLambda lambda = new SavePreferencesLambda((PointerInputScope) this.first, (TextDragObserver) this.second, (TextFieldSelectionManager) this.third, continuations, 1);
                lambda.scope = object;
                return lambda;
            }
        }
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                SavePreferencesLambda create = (SavePreferencesLambda) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                // The result of invokeSuspend is not returned; both branches report Unit.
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
        Unit unit = Unit.INSTANCE;
        // The fields are copied into locals so the lambdas of variant 1 can capture them.
        Object obj2 = this.third;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (this.variant) {
            case 0:
                MutablePreferences preferences = (MutablePreferences) this.scope;
                ResultKt.throwOnFailure(obj);
                String str = (String) obj4;
                // A null string leaves the existing key untouched, whereas StorePreferenceLambda
                // removes its key on null.
                if (str != null) {
                    preferences.set(ChannelRepository.EMAIL_KEY, str);
                }
                String str2 = (String) obj3;
                if (str2 != null) {
                    preferences.set(ChannelRepository.USER_ID_KEY, str2);
                }
                String str3 = (String) obj2;
                if (str3 != null) {
                    preferences.set(ChannelRepository.CHANNEL_ID_KEY, str3);
                }
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                PointerInputScope target = (PointerInputScope) obj4;
                Function2<Object, Object, Object> firstBlock = (child, c) -> LongPressTextDragObserverKt.detectDownAndDragGesturesWithObserver(target, (TextDragObserver) obj3, (Continuation) c);
                // Both children start undispatched in this scope
                CoroutineStart start = CoroutineStart.UNDISPATCHED;
                // launch returns at once; with UNDISPATCHED the first child runs on this thread
                // until it first suspends, and only after that is the second child launched.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, start, firstBlock);
                // Press events are ignored, and double tap and long press get null handlers, so
                // only a single tap reaches onTap.
                Function3<Object, Object, Object, Object> noPress = (press, offset, c) -> Unit.INSTANCE;
                Function1<Object, Unit> onTap = offset -> {
                    ((TextFieldSelectionManager) obj2).showSelectionToolbar$foundation_release();
                    return Unit.INSTANCE;
                };
                Function2<Object, Object, Object> secondBlock = (child, c) -> TapGestureDetectorKt.detectTapGestures(target, null, null, noPress, onTap, (Continuation) c);
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, start, secondBlock);
                return unit;
        }
    }
}
