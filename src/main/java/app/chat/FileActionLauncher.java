package app.chat;

import app.coroutine.d0;

import android.content.Context;
import android.widget.Toast;

import data.ChannelRepository;

import app.account.z0_2;

import j4.v_2;

import u5.c0;

/**
 * Same pattern as OpenFileAction. kind selects the branch, and the fields are reused with a
 * different type for each kind.
 */
public final class FileActionLauncher implements i5.a_2 {
    public final int kind;
    public final Object payload;
    public final v_2 repo;
    public final Object api;
    public final Object context;
    public final z0_2 navState;
    public final z5.c_2 scope;

    public FileActionLauncher(String fileId, Context context, z5.c_2 scope, v_2 repo, i4.b_2 api, z0_2 navState) {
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
     * default branch, which needs an i5.a_2 callback there instead.
     */
    public FileActionLauncher(z5.c_2 scope, ChannelRepository repository, v_2 repo, Object context, z0_2 navState, z0_2 extraState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.payload = repository;
        this.repo = repo;
        this.context = context;
        this.navState = navState;
        this.api = extraState;
    }

    @Override // i5.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String fileId = (String) this.payload;
                Context context = (Context) this.context;
                i4.b_2 api = (i4.b_2) this.api;
                // An empty id only shows a toast and starts no task.
                if (fileId.length() == 0) {
                    Toast.makeText(context, "Invalid file ID", 0).show();
                } else {
                    d0 task = new d0(this.repo, api, fileId, context, this.navState, null);
                    c0.v(this.scope, null, null, task, 3);
                }
                return u4.v_2.a;
            }
            case 1: {
                ChannelRepository repository = (ChannelRepository) this.payload;
                Context context = (Context) this.context;
                z0_2 extraState = (z0_2) this.api;
                // This differs from the default branch only in the type of context and in the
                // trailing int passed to d0.
                d0 task = new d0(repository, this.repo, context, this.navState, extraState, null, 5);
                c0.v(this.scope, null, null, task, 3);
                break;
            }
            default: {
                ChannelRepository repository = (ChannelRepository) this.payload;
                i5.a_2 onDone = (i5.a_2) this.context;
                z0_2 extraState = (z0_2) this.api;
                d0 task = new d0(repository, this.repo, onDone, this.navState, extraState, null, 6);
                c0.v(this.scope, null, null, task, 3);
                break;
            }
        }
        return u4.v_2.a;
    }
}
