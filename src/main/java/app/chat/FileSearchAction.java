/*
 * A click handler with three behaviours chosen by the constructor. Kind 0 forwards a file id and
 * query to onSearch after an emptiness check. Kind 1 launches a SettingsTask in a coroutine scope.
 * Kind 2 clears focus and submits a trimmed query with the selected channel's id. The four Object
 * fields are reused, so fileId may hold a String, a CoroutineScope or a FocusManager, and invoke
 * casts them back by kind.
 */
package app.chat;

import app.account.SettingsTask;

import android.content.Context;
import android.widget.Toast;

import data.ChannelRepository;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;

import api.ApiService;
import app.channel.ChannelSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class FileSearchAction implements Function0 {
    public final int kind;
    public final Object onSearch;
    public final Object query;
    public final Object context;
    public final Object fileId;

    public FileSearchAction(String fileId, Context context, Function2 onSearch, String query) {
        this.kind = 0;
        this.fileId = fileId;
        this.context = context;
        this.onSearch = onSearch;
        this.query = query;
    }

    /**
     * Both states are read at click time, so the values used are those current when invoke runs,
     * not when this object was built.
     */
    public FileSearchAction(FocusManager focusManager, Function2 onSearch, MutableState queryState, MutableState channelState) {
        this.kind = 2;
        this.fileId = focusManager;
        this.onSearch = onSearch;
        this.query = queryState;
        this.context = channelState;
    }

    public FileSearchAction(CoroutineScope scope, ChannelRepository repository, ApiService api, Context context) {
        this.kind = 1;
        this.fileId = scope;
        this.query = repository;
        this.onSearch = api;
        this.context = context;
    }

    @Override // Function0.invoke
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String fileId = (String) this.fileId;
                Context context = (Context) this.context;
                Function2 onSearch = (Function2)
                        this.onSearch;
                String query = (String) this.query;
                // An empty id only shows a toast and onSearch is not called. A null id throws.
                if (fileId.length() == 0) {
                    Toast.makeText(context, "Invalid file ID", Toast.LENGTH_SHORT).show();
                } else {
                    onSearch.invoke(fileId, query);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) this.fileId;
                ChannelRepository repository = (ChannelRepository) this.query;
                ApiService api = (ApiService) this.onSearch;
                Context context = (Context) this.context;
                // The task is launched without waiting, and invoke returns Unit immediately.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsTask(repository, api, context, null, 12));
                return Unit.INSTANCE;
            }
            default: {
                FocusManager focusManager = (FocusManager) this.fileId;
                Function2 onSearch = (Function2) this.onSearch;
                State queryState = (MutableState) this.query;
                State channelState = (MutableState) this.context;
                // Focus is cleared first, whether or not a search follows.
                focusManager.clearFocus(false);
                // isBlank treats empty and whitespace-only text alike. A query of three spaces
                // submits nothing, while "  cats " is sent as "cats" with the id of the channel
                // currently in channelState.
                if (!StringsKt.isBlank((String) queryState.getValue())) {
                    onSearch.invoke(StringsKt.trim((CharSequence) (String) queryState.getValue()).toString(),
                            ((ChannelSource) channelState.getValue()).id);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
