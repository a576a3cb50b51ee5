package app.chat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import data.ChannelRepository;

import app.account.d1_2;
import app.account.h2_2;
import app.account.j2_2;
import app.account.z0_2;

import j4.v_2;

import u5.c0;

/**
 * One handler with three behaviours chosen by kind, which the constructor fixes. The shared Object
 * fields hold different types per kind and are cast back in invoke, so a field must match the kind
 * that reads it.
 */
public final class OpenFileAction implements i5.a_2 {
    public final int kind;
    public final Object payload;
    public final Object api;
    public final j2_2 tokenState;
    public final v_2 repo;
    public final Object context;
    public final z0_2 navState;
    public final z5.c_2 scope;

    public OpenFileAction(String fileId, Context context, z5.c_2 scope, i4.b_2 api, j2_2 tokenState, v_2 repo, z0_2 navState) {
        this.kind = 0;
        this.payload = fileId;
        this.context = context;
        this.scope = scope;
        this.api = api;
        this.tokenState = tokenState;
        this.repo = repo;
        this.navState = navState;
    }

    public OpenFileAction(z5.c_2 scope, v_2 repo, Context context, z0_2 navState, z0_2 payloadState, z0_2 apiState, z0_2 tokenValueState) {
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
     * In this form, context holds the onDone callback and tokenState holds the counter. Any kind
     * other than 0 or 1 reads them this way.
     */
    public OpenFileAction(z5.c_2 scope, ChannelRepository repository, v_2 repo, i5.a_2 onDone, z0_2 navState, z0_2 apiState, d1_2 counter) {
        this.kind = 2;
        this.scope = scope;
        this.payload = repository;
        this.repo = repo;
        this.context = onDone;
        this.navState = navState;
        this.api = apiState;
        this.tokenState = counter;
    }

    @Override // i5.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String fileId = (String) this.payload;
                Context context = (Context) this.context;
                i4.b_2 api = (i4.b_2) this.api;
                // An empty id only shows a toast. Nothing is launched and no link is opened.
                if (fileId.length() == 0) {
                    Toast.makeText(context, "Invalid file ID", 0).show();
                } else {
                    String token = (String) this.tokenState.getValue();
                    // The job runs in scope only with a non-empty token.
                    if (token != null && token.length() > 0) {
                        FileActionJob job = new FileActionJob(api, fileId, this.repo, token, context, this.navState, null);
                        c0.v(this.scope, null, null, job, 3);
                    } else {
                        // Without a token the file is opened through the bot's start link.
                        String url = "https://telegram.dog/SampleFileBot?start=".concat(api.b(fileId));
                        // The id goes through api.b before it is appended to the start link. The
                        // link is opened with an ACTION_VIEW intent.
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    }
                }
                return u4.v_2.a;
            }
            case 1: {
                Context context = (Context) this.context;
                z0_2 payloadState = (z0_2) this.payload;
                z0_2 apiState = (z0_2) this.api;
                z0_2 tokenValueState = (z0_2) this.tokenState;
                // Every value here is taken from a state object, so the job reads the states
                // rather than fixed values.
                FileActionJob job = new FileActionJob(this.repo, context, this.navState, payloadState, apiState, tokenValueState, null);
                c0.v(this.scope, null, null, job, 3);
                break;
            }
            default: {
                ChannelRepository repository = (ChannelRepository) this.payload;
                i5.a_2 onDone = (i5.a_2) this.context;
                z0_2 apiState = (z0_2) this.api;
                d1_2 counter = (d1_2) this.tokenState;
                h2_2 task = new h2_2(repository, this.repo, onDone, this.navState, apiState, counter, null);
                c0.v(this.scope, null, null, task, 3);
                break;
            }
        }
        return u4.v_2.a;
    }
}
