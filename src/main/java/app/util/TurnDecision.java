package app.util;

/**
 * The answer of a page to a turn request: the object that blocks or takes the turn (value), a
 * code for it (index), and whether the turn is blocked (blockable, also read as intercepted).
 */
public final class TurnDecision {
    public final Object value;
    public final Integer index;
    public final Boolean blockable;
    public final Boolean intercepted;

    public TurnDecision(Object value, Integer index, Boolean blockable) {
        this.value = value;
        this.index = index;
        this.blockable = blockable;
        this.intercepted = blockable;
    }
}
