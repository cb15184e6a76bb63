/*
 * Six strategies, each carrying an int from 1 to 6 in declaration order, read back through
 * getValue.
 */
package app.comic.event;

public enum ReadStrategy {
    STRATEGY_ONE(1),
    STRATEGY_TWO(2),
    STRATEGY_THREE(3),
    STRATEGY_FOUR(4),
    STRATEGY_FIVE(5),
    STRATEGY_SIX(6);

    private final int value;

    ReadStrategy(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

}
