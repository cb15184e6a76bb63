/*
 * View-ID constants for the base package, mirroring the same seven names and values found in the
 * api and mannor_data R$id classes.
 */
package com.ss.android.mannor.base;

public final class R$id {
    public static final int bottom = 1896218631;
    public static final int end = 1896218677;
    public static final int left = 1896218728;
    public static final int right = 1896218763;
    public static final int right_icon = 1896218764;
    public static final int start = 1896218786;
    public static final int top = 1896218800;

    private R$id() {
    }
}
