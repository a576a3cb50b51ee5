/*
 * A click handler that starts a FileTask coroutine in the given scope when invoked. Its Object
 * fields are reused by kind: payload holds a file id String for kind 0 and a ChannelRepository
 * otherwise, context holds a Context or a Function0 callback, and api holds a ChannelSource or an
 * extra MutableState. invoke casts each field to the type its kind needs, so a kind must be paired
 * with the constructor that stored matching values. launch returns at once, so invoke finishes
 * before the task does.
 */
package app.chat;

import app.account.FileTask;

import android.content.Context;
import android.widget.Toast;

import data.ChannelRepository;

import androidx.compose.runtime.MutableState;

import api.ApiService;
import app.channel.ChannelSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class FileActionLauncher implements Function0 {
    public final int kind;
    public final Object payload;
    public final ApiService repo;
    public final Object api;
    public final Object context;
    public final MutableState navState;
    public final CoroutineScope scope;

    /**
     * Always produces kind 0, the file id path, which checks for an empty id before anything is
     * launched.
     */
    public FileActionLauncher(String fileId, Context context, CoroutineScope scope, ApiService repo, ChannelSource api, MutableState navState) {
        this.kind = 0;
        this.payload = fileId;
        this.context = context;
        this.scope = scope;
        this.repo = repo;
        this.api = api;
        this.navState = navState;
    }

    /**
     * kind comes from the caller. Kind 1 needs a Context in context. Any other value falls to the
     * default branch, which needs a Function0 callback there instead.
     */
    public FileActionLauncher(CoroutineScope scope, ChannelRepository repository, ApiService repo, Object context, MutableState navState, MutableState extraState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.payload = repository;
        this.repo = repo;
        this.context = context;
        this.navState = navState;
        this.api = extraState;
    }

    @Override // Function0.invoke
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String fileId = (String) this.payload;
                Context context = (Context) this.context;
                ChannelSource api = (ChannelSource) this.api;
                // Only an empty id is rejected. A blank id such as a single space passes and
                // reaches FileTask, and a null id throws here.
                if (fileId.length() == 0) {
                    Toast.makeText(context, "Invalid file ID", Toast.LENGTH_SHORT).show();
                } else {
                    FileTask task = new FileTask(this.repo, api, fileId, context, this.navState, null);
                    // EmptyCoroutineContext adds nothing, so the task runs on the scope's own
                    // dispatcher and is cancelled along with that scope.
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ChannelRepository repository = (ChannelRepository) this.payload;
                Context context = (Context) this.context;
                MutableState extraState = (MutableState) this.api;
                // This differs from the default branch only in the type of context and in the
                // trailing int passed to FileTask.
                FileTask task = new FileTask(repository, this.repo, context, this.navState, extraState, null, 5);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                break;
            }
            default: {
                ChannelRepository repository = (ChannelRepository) this.payload;
                Function0 onDone = (Function0) this.context;
                MutableState extraState = (MutableState) this.api;
                // The callback is handed to FileTask rather than invoked here.
                FileTask task = new FileTask(repository, this.repo, onDone, this.navState, extraState, null, 6);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
