package app.config.model;

import b.j.d.w.b_2;

/**
 * Has only a no-arg constructor; type is 0, and no getter is defined.
 */
public final class TypeOnlyConfig2 {
    @b_2("type")
    private final int type;

    public TypeOnlyConfig2() {
        this.type = 0;
    }
}
