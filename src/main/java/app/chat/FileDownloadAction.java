/*
 * A click handler that launches an AccountTask coroutine in its scope, with kind fixed by the
 * constructor used: 0 for the file-id constructor and 1 for the repository constructor. The Object
 * fields change meaning with kind. payload is a file id or a ChannelRepository, while api, file
 * and tokenState hold a ChannelSource, a FileItem and a read-only State for kind 0, but three
 * MutableStates for kind 1. invoke returns Unit as soon as the task is launched, or after showing
 * a toast for an empty id.
 */
package app.chat;

import android.content.Context;
import android.widget.Toast;

import com.velvirex.app.data.model.FileItem;

import data.ChannelRepository;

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

public final class FileDownloadAction implements Function0 {
    public final int kind;
    public final Object payload;
    public final Object api;
    public final State tokenState;
    public final ApiService repo;
    public final Context context;
    public final Object file;
    public final MutableState navState;
    public final CoroutineScope scope;

    /**
     * The State object itself is stored and passed on, not a value read at construction.
     */
    public FileDownloadAction(String fileId, Context context, CoroutineScope scope, ApiService repo, ChannelSource api, FileItem file, MutableState navState, State tokenState) {
        this.kind = 0;
        this.payload = fileId;
        this.context = context;
        this.scope = scope;
        this.repo = repo;
        this.api = api;
        this.file = file;
        this.navState = navState;
        this.tokenState = tokenState;
    }

    public FileDownloadAction(CoroutineScope scope, ChannelRepository repository, ApiService repo, Context context, MutableState navState, MutableState apiState, MutableState fileState, MutableState tokenValueState) {
        this.kind = 1;
        this.scope = scope;
        this.payload = repository;
        this.repo = repo;
        this.context = context;
        this.navState = navState;
        this.api = apiState;
        this.file = fileState;
        this.tokenState = tokenValueState;
    }

    @Override // Function0.invoke
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String fileId = (String) this.payload;
                ChannelSource api = (ChannelSource) this.api;
                FileItem file = (FileItem) this.file;
                Context context = this.context;
                // An empty id stops here with a short toast and launches nothing. A null id throws
                // instead.
                if (fileId.length() == 0) {
                    Toast.makeText(context, "Invalid file ID", Toast.LENGTH_SHORT).show();
                } else {
                    // Both branches launch an AccountTask in scope. They differ in argument order and in the
                    // trailing int, 1 here and 3 below.
                    AccountTask task = new AccountTask(this.repo, api, fileId, context, file, this.navState, this.tokenState, null, 1);
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                }
                return Unit.INSTANCE;
            }
            // Reached only by kind 1, since no constructor sets any other value.
            default: {
                ChannelRepository repository = (ChannelRepository) this.payload;
                MutableState apiState = (MutableState) this.api;
                MutableState fileState = (MutableState) this.file;
                // tokenState is declared as State but holds a MutableState here, so this cast
                // succeeds for objects built by the repository constructor.
                MutableState tokenValueState = (MutableState) this.tokenState;
                AccountTask task = new AccountTask(repository, this.repo, this.context, this.navState, apiState, fileState, tokenValueState, null, 3);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                return Unit.INSTANCE;
            }
        }
    }
}
