package app.config4;

import app.json.annotation.FieldAlias;

public final class PatternRule {

    @FieldAlias("type")
    private int type;

    /**
     * Starts empty, not null. type starts at 0.
     */
    @FieldAlias("pattern")
    private String pattern = "";

    public final String getPattern() {
        return this.pattern;
    }

    public final int getType() {
        return this.type;
    }

    public PatternRule() {
    }
}
