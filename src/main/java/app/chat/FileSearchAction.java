package app.chat;

import app.coroutine.g0_2;

import android.content.Context;
import android.widget.Toast;

import data.ChannelRepository;

import app.account.j2_2;
import app.account.z0_2;

import u4.v_2;

import u5.c0;

/**
 * Three behaviours chosen by kind. The constructor order does not follow kind numbers: the second
 * constructor sets kind 2. Fields hold a different type for each kind.
 */
public final class FileSearchAction implements i5.a_2 {
    public final int kind;
    public final Object onSearch;
    public final Object query;
    public final Object context;
    public final Object fileId;

    public FileSearchAction(String fileId, Context context, i5.e_2 onSearch, String query) {
        this.kind = 0;
        this.fileId = fileId;
        this.context = context;
        this.onSearch = onSearch;
        this.query = query;
    }

    public FileSearchAction(z0.g_2 focusManager, i5.e_2 onSearch, z0_2 queryState, z0_2 channelState) {
        // Here fileId holds the focus manager, query holds the query state, and context holds the
        // channel state.
        this.kind = 2;
        this.fileId = focusManager;
        this.onSearch = onSearch;
        this.query = queryState;
        this.context = channelState;
    }

    public FileSearchAction(z5.c_2 scope, ChannelRepository repository, j4.v_2 viewModel, Context context) {
        this.kind = 1;
        this.fileId = scope;
        this.query = repository;
        this.onSearch = viewModel;
        this.context = context;
    }

    @Override // i5.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String fileId = (String) this.fileId;
                Context context = (Context) this.context;
                i5.e_2 onSearch = (i5.e_2)
                        this.onSearch;
                String query = (String) this.query;
                // An empty id shows a toast instead of calling onSearch.
                if (fileId.length() == 0) {
                    Toast.makeText(context, "Invalid file ID", 0).show();
                } else {
                    onSearch.invoke(fileId, query);
                }
                return v_2.a;
            }
            case 1: {
                z5.c_2 scope = (z5.c_2) this.fileId;
                ChannelRepository repository = (ChannelRepository) this.query;
                j4.v_2 viewModel = (j4.v_2) this.onSearch;
                Context context = (Context) this.context;
                c0.v(scope, null, null, new g0_2(repository, viewModel, context, null, 12), 3);
                return v_2.a;
            }
            default: {
                z0.g_2 focusManager = (z0.g_2) this.fileId;
                i5.e_2 onSearch = (i5.e_2) this.onSearch;
                j2_2 queryState = (z0_2) this.query;
                j2_2 channelState = (z0_2) this.context;
                // Focus is cleared before the query check, so it is cleared even when no search
                // runs.
                z0.g_2.a(focusManager);
                if (!r5.n_2.h0((String) queryState.getValue())) {
                    // The query state is read twice, once for the check and once for the value
                    // passed on.
                    onSearch.invoke(r5.n_2.z0((String) queryState.getValue()).toString(),
                            ((i4.b_2) channelState.getValue()).d);
                }
                return v_2.a;
            }
        }
    }
}
