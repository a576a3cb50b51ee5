package app.ui.text;

import androidx.lifecycle.j0_2;

import app.account.g1_2;

/**
 * Pairs a state with a scope. Both are fixed at construction.
 */
public final class StateScope {
    public final j0_2 scope;
    public final g1_2 state;

    public StateScope(g1_2 state, j0_2 scope) {
        this.state = state;
        this.scope = scope;
    }
}
