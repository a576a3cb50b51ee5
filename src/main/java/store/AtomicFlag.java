/*
 * Wraps one AtomicBoolean, false by default or set from the constructor argument, and exposes it
 * through the final flag field for atomic reads and updates.
 */
package store;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicFlag {
    public final AtomicBoolean flag;

    public AtomicFlag() {
        this.flag = new AtomicBoolean(false);
    }

    public AtomicFlag(boolean initialValue) {
        this.flag = new AtomicBoolean(initialValue);
    }
}
