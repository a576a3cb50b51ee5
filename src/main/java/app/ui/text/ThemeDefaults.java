package app.ui.text;

import u5.k0_2;

import z5.m_2;

public abstract class ThemeDefaults {
    public static final v5.d_2 defaultFont;

    static {
        b6.e_2 defaultDispatcher = k0_2.a;
        // Filled once when the class loads and shared by every caller.
        defaultFont = m_2.a;
    }
}
