package app.ui.text;

import androidx.lifecycle.j0_2;

public final class ViewModelHolder {
    public static final j0_2 viewModel;

    static {
        j0_2 holder = new j0_2(15, false);
        // holder.e is set only when o3.i.c() is true. Otherwise it stays null.
        holder.e = o3.i.c() ? holder.z() : null;
        viewModel = holder;
    }
}
