package app.config.model;

import b.j.d.w.b_2;

public final class TypeOnlyConfig {
    @b_2("type")
    private final int type;

    public TypeOnlyConfig() {
        this(0, 1);
    }

    /**
     * Bit 1 of defaultsMask discards the argument and stores type 0.
     */
    public TypeOnlyConfig(int type, int defaultsMask) {
        this.type = (defaultsMask & 1) != 0 ? 0 : type;
    }

    public final int getType() {
        return this.type;
    }

}
