package app.ui.text;

import app.account.j2_2;

/**
 * A state whose value never changes. getValue always returns the boxed flag.
 */
public final class ConstantState implements j2_2 {
    public final boolean value;

    public ConstantState(boolean value) {
        this.value = value;
    }

    @Override // i0.j2_2
    public final Object getValue() {
        return Boolean.valueOf(this.value);
    }
}
