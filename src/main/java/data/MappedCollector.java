/*
 * Turns each Preferences snapshot that MappedFlow collects into one setting value and passes it to
 * the downstream collector. emit picks by variant the continuation class that carries the call,
 * then hands off to step, which on a first call reads the value through map and awaits the
 * downstream emit. Both switches use the same numbering, so one variant number decides the class
 * and the key read.
 */
package data;

import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * The collector of MappedFlow: maps each Preferences value to the value of its ChannelRepository
 * flow and emits it downstream. Variants: 0 showMixFlow (the Mix mode), 1 showMyFilesFlow
 * (the My Files footer), 2 signedInFlow (a token is stored), 3 downloadApp,
 * 4 channelIdFlow (the channel id), 5 linkDownloadApp (the download app again, for the link
 * share), 6 tokenFlow. Each variant resumes through its own FlowEmitContinuation class.
 */
public final class MappedCollector implements FlowCollector {
    public final FlowCollector downstream;
    /**
     * Values above 5 fall through to the token case in both map and emit.
     */
    public final int variant;

    public MappedCollector(FlowCollector flowCollector, int i) {
        this.downstream = flowCollector;
        this.variant = i;
    }

    /**
     * Reads one setting, with a fallback where the key is missing, so the flag flows give false
     * and the download-app flows give "default" for an unset key.
     */
    private Object map(Preferences preferences) {
        switch (this.variant) {
            case 0: {
                Boolean flag = preferences.get(ChannelRepository.SHOW_MIX_KEY);
                return flag != null ? flag : Boolean.FALSE;
            }
            case 1: {
                Boolean flag = preferences.get(ChannelRepository.SHOW_MY_FILES_KEY);
                return flag != null ? flag : Boolean.FALSE;
            }
            case 2:
                // True exactly when the token key is present.
                return preferences.get(ChannelRepository.TOKEN_KEY) != null;
            case 3:
            // Variants 3 and 5 read the same key, so downloadApp and linkDownloadApp carry equal
            // values for each snapshot.
            case 5: {
                String app = preferences.get(ChannelRepository.DOWNLOAD_APP_KEY);
                return app != null ? app : "default";
            }
            case 4:
                // No fallback: an unset channel id reaches the collector as null.
                return preferences.get(ChannelRepository.CHANNEL_ID_KEY);
            default:
                // Variant 6 and any other number: the stored token, or null.
                return preferences.get(ChannelRepository.TOKEN_KEY);
        }
    }

    /**
     * Label 0 maps and emits; label 1 is the resumption after a suspended downstream emit.
     */
    private Object step(Object value, int label, Object result, Continuation continuation) {
        // Throws if the continuation was resumed with a failure, so that failure is not dropped.
        ResultKt.throwOnFailure(result);
        // Label 0 maps and emits; label 1 only returns Unit, as its value went downstream before
        // the suspension.
        if (label == 0) {
            Object emitted = this.downstream.emit(map((Preferences) value), continuation);
            // The label is already 1, so a later pass through step ends without emitting twice.
            if (emitted == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return emitted;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Every case has the same shape: a continuation of the matching class with the label's
        // sign bit set is reused with that bit cleared; any other is wrapped in a new one.
        switch (this.variant) {
            case 0: {
                FlowEmitContinuation c;
                if (continuation instanceof FlowEmitContinuation && (((FlowEmitContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
                    c = (FlowEmitContinuation) continuation;
                    c.label -= Integer.MIN_VALUE;
                } else {
                    c = new FlowEmitContinuation(this, continuation);
                }
                // Read before being set to 1: step sees 0 on a fresh call and 1 after a suspended
                // emit.
                int label = c.label;
                c.label = 1;
                return step(value, label, c.result, c);
            }
            case 1: {
                FlowEmitContinuationB c;
                if (continuation instanceof FlowEmitContinuationB && (((FlowEmitContinuationB) continuation).label & Integer.MIN_VALUE) != 0) {
                    c = (FlowEmitContinuationB) continuation;
                    c.label -= Integer.MIN_VALUE;
                } else {
                    c = new FlowEmitContinuationB(this, continuation);
                }
                int label = c.label;
                c.label = 1;
                return step(value, label, c.result, c);
            }
            case 2: {
                FlowEmitContinuationC c;
                if (continuation instanceof FlowEmitContinuationC && (((FlowEmitContinuationC) continuation).label & Integer.MIN_VALUE) != 0) {
                    c = (FlowEmitContinuationC) continuation;
                    c.label -= Integer.MIN_VALUE;
                } else {
                    c = new FlowEmitContinuationC(this, continuation);
                }
                int label = c.label;
                c.label = 1;
                return step(value, label, c.result, c);
            }
            case 3: {
                FlowEmitContinuationD c;
                if (continuation instanceof FlowEmitContinuationD && (((FlowEmitContinuationD) continuation).label & Integer.MIN_VALUE) != 0) {
                    c = (FlowEmitContinuationD) continuation;
                    c.label -= Integer.MIN_VALUE;
                } else {
                    c = new FlowEmitContinuationD(this, continuation);
                }
                int label = c.label;
                c.label = 1;
                return step(value, label, c.result, c);
            }
            case 4: {
                FlowEmitContinuationE c;
                if (continuation instanceof FlowEmitContinuationE && (((FlowEmitContinuationE) continuation).label & Integer.MIN_VALUE) != 0) {
                    c = (FlowEmitContinuationE) continuation;
                    c.label -= Integer.MIN_VALUE;
                } else {
                    c = new FlowEmitContinuationE(this, continuation);
                }
                int label = c.label;
                c.label = 1;
                return step(value, label, c.result, c);
            }
            case 5: {
                FlowEmitContinuationF c;
                if (continuation instanceof FlowEmitContinuationF && (((FlowEmitContinuationF) continuation).label & Integer.MIN_VALUE) != 0) {
                    c = (FlowEmitContinuationF) continuation;
                    c.label -= Integer.MIN_VALUE;
                } else {
                    c = new FlowEmitContinuationF(this, continuation);
                }
                int label = c.label;
                c.label = 1;
                return step(value, label, c.result, c);
            }
            // Variant 6 and any number above 5 use FlowEmitContinuationG, as map's default does.
            default: {
                FlowEmitContinuationG c;
                if (continuation instanceof FlowEmitContinuationG && (((FlowEmitContinuationG) continuation).label & Integer.MIN_VALUE) != 0) {
                    c = (FlowEmitContinuationG) continuation;
                    c.label -= Integer.MIN_VALUE;
                } else {
                    c = new FlowEmitContinuationG(this, continuation);
                }
                int label = c.label;
                c.label = 1;
                return step(value, label, c.result, c);
            }
        }
    }
}
