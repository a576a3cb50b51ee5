package app.chat;

import android.content.Context;
import android.widget.Toast;

import com.velvirex.app.data.model.FileItem;

import data.ChannelRepository;

import app.account.h2_2;
import app.account.j2_2;
import app.account.z0_2;

import j4.v_2;

import u5.c0;

/**
 * Kind 0 works from a literal file id, a FileItem and a token state. Kind 1 reads its values from
 * state objects. The fields hold a different type for each kind.
 */
public final class FileDownloadAction implements i5.a_2 {
    public final int kind;
    public final Object payload;
    public final Object api;
    public final j2_2 tokenState;
    public final v_2 repo;
    public final Context context;
    public final Object file;
    public final z0_2 navState;
    public final z5.c_2 scope;

    public FileDownloadAction(String fileId, Context context, z5.c_2 scope, v_2 repo, i4.b_2 api, FileItem file, z0_2 navState, j2_2 tokenState) {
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

    public FileDownloadAction(z5.c_2 scope, ChannelRepository repository, v_2 repo, Context context, z0_2 navState, z0_2 apiState, z0_2 fileState, z0_2 tokenValueState) {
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

    @Override // i5.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String fileId = (String) this.payload;
                i4.b_2 api = (i4.b_2) this.api;
                FileItem file = (FileItem) this.file;
                int length = fileId.length();
                Context context = this.context;
                // An empty id only shows a toast. No task is started.
                if (length == 0) {
                    Toast.makeText(context, "Invalid file ID", 0).show();
                } else {
                    // Both branches launch h2_2 in scope. They differ in argument order and in the
                    // trailing int, 1 here and 3 below.
                    h2_2 task = new h2_2(this.repo, api, fileId, context, file, this.navState, this.tokenState, null, 1);
                    c0.v(this.scope, null, null, task, 3);
                }
                return u4.v_2.a;
            }
            // Any kind other than 0 ends here and expects the state-based fields from the second
            // constructor.
            default: {
                ChannelRepository repository = (ChannelRepository) this.payload;
                z0_2 apiState = (z0_2) this.api;
                z0_2 fileState = (z0_2) this.file;
                z0_2 tokenValueState = (z0_2) this.tokenState;
                h2_2 task = new h2_2(repository, this.repo, this.context, this.navState, apiState, fileState, tokenValueState, null, 3);
                c0.v(this.scope, null, null, task, 3);
                return u4.v_2.a;
            }
        }
    }
}
