package app.config4;

import app.json.annotation.FieldAlias;

public final class CacheSizeConfig {

    @FieldAlias("maxsize")
    private final int maxSize;
    /**
     * The alias keeps the camelCase key newOptEnable, unlike the lowercase maxsize.
     */
    @FieldAlias("newOptEnable")
    private final int newOptEnable;
    @FieldAlias("enable")
    private int enable;

    public final int getEnable() {
        return this.enable;
    }

    public final int getMaxSize() {
        return this.maxSize;
    }

    public final int getNewOptEnable() {
        return this.newOptEnable;
    }

    /**
     * maxSize is 300 and newOptEnable is 1. Both are final and this is their only assignment in
     * code. enable starts at 0 and has no setter.
     */
    public CacheSizeConfig() {
        maxSize = 300;
        newOptEnable = 1;
    }
}
