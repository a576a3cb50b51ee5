package app.state;

import app.account.d_2;
import app.account.g1_2;
import app.account.t0_2;

public final class StateHolder implements k1.b_2 {
    public final g1_2 state;

    /**
     * The mode is stored only inside the state built here. No field keeps it.
     */
    public StateHolder(int mode) {
        state = d_2.I(new k1.a_2(mode), t0_2.i);
    }
}
