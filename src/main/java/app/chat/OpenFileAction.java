/*
 * A click handler with three kinds fixed by its constructors. Kind 0 checks a file id, then either
 * launches a FileActionJob or starts an ACTION_VIEW activity, depending on the channel id in
 * tokenState. Kind 1 launches a FileActionJob built only from states, and kind 2 launches an
 * AccountTask with a callback and an int counter. The Object fields and tokenState are reused
 * across kinds: tokenState holds a String State for kind 0, a MutableState for kind 1 and a
 * MutableIntState for kind 2.
 */
package app.chat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import data.ChannelRepository;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import api.ApiService;
import app.account.AccountTask;
import app.channel.ChannelSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class OpenFileAction implements Function0 {
    public final int kind;
    public final Object payload;
    public final Object api;
    public final State tokenState;
    public final ApiService repo;
    public final Object context;
    public final MutableState navState;
    public final CoroutineScope scope;

    /**
     * For this constructor, tokenState must hold a String or null, since invoke casts its value to
     * String.
     */
    public OpenFileAction(String fileId, Context context, CoroutineScope scope, ChannelSource api, State tokenState, ApiService repo, MutableState navState) {
        this.kind = 0;
        this.payload = fileId;
        this.context = context;
        this.scope = scope;
        this.api = api;
        this.tokenState = tokenState;
        this.repo = repo;
        this.navState = navState;
    }

    public OpenFileAction(CoroutineScope scope, ApiService repo, Context context, MutableState navState, MutableState payloadState, MutableState apiState, MutableState tokenValueState) {
        this.kind = 1;
        this.scope = scope;
        this.repo = repo;
        this.context = context;
        this.navState = navState;
        this.payload = payloadState;
        this.api = apiState;
        this.tokenState = tokenValueState;
    }

    /**
     * The MutableIntState is stored in the State-typed tokenState field and cast back when kind 2
     * runs.
     */
    public OpenFileAction(CoroutineScope scope, ChannelRepository repository, ApiService repo, Function0 onDone, MutableState navState, MutableState apiState, MutableIntState counter) {
        this.kind = 2;
        this.scope = scope;
        this.payload = repository;
        this.repo = repo;
        this.context = onDone;
        this.navState = navState;
        this.api = apiState;
        this.tokenState = counter;
    }

    @Override // Function0.invoke
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String fileId = (String) this.payload;
                Context context = (Context) this.context;
                ChannelSource api = (ChannelSource) this.api;
                if (fileId.length() == 0) {
                    Toast.makeText(context, "Invalid file ID", Toast.LENGTH_SHORT).show();
                } else {
                    // The channel id is read when the click happens, not when this object was
                    // built.
                    String channelId = (String) this.tokenState.getValue();
                    // The job runs in scope only with a non-empty channel id.
                    if (channelId != null && channelId.length() > 0) {
                        FileActionJob job = new FileActionJob(api, fileId, this.repo, channelId, context, this.navState, null);
                        // launch returns immediately, so invoke returns Unit while the job may
                        // still be running.
                        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
                    } else {
                        // Without a channel id the file is opened through the bot's start link.
                        String url = "https://telegram.dog/SampleFileBot?start=".concat(api.resolve(fileId));
                        // The id goes through api.resolve before it is appended to the start link. The
                        // link is opened with an ACTION_VIEW intent.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Context context = (Context) this.context;
                MutableState payloadState = (MutableState) this.payload;
                MutableState apiState = (MutableState) this.api;
                MutableState tokenValueState = (MutableState) this.tokenState;
                // Kind 1 has no id check. The states are passed as objects rather than as their
                // current values.
                FileActionJob job = new FileActionJob(this.repo, context, this.navState, payloadState, apiState, tokenValueState, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
                break;
            }
            default: {
                ChannelRepository repository = (ChannelRepository) this.payload;
                Function0 onDone = (Function0) this.context;
                MutableState apiState = (MutableState) this.api;
                MutableIntState counter = (MutableIntState) this.tokenState;
                // onDone is handed to the task, not called here.
                AccountTask task = new AccountTask(repository, this.repo, onDone, this.navState, apiState, counter, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
