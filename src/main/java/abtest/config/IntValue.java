/*
 * Immutable holder for a single int, set once in the constructor.
 */
package abtest.config;

public final class IntValue {
    public final int value;

    public IntValue(int i) {
        this.value = i;
    }
}
