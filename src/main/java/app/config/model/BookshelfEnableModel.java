package app.config.model;

import b.j.d.w.b_2;

public final class BookshelfEnableModel {
    @b_2("enable")
    private final boolean enable;

    public BookshelfEnableModel() {
        this.enable = false;
    }

    /**
     * With bit 1 set the result is false whatever is passed, as in the no-arg constructor.
     */
    public BookshelfEnableModel(boolean enable, int defaultsMask) {
        // Bit 1 of defaultsMask replaces the argument with the default value.
        boolean enableValue = (defaultsMask & 1) != 0 ? false : enable;
        this.enable = enableValue;
    }

    public final boolean isEnable() {
        return this.enable;
    }
}
