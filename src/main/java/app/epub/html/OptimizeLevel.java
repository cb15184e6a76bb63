/*
 * Three levels, each bound to an int code 0, 1 or 2 that getValue returns.
 */
package app.epub.html;

public enum OptimizeLevel {
    NONE(0),
    OPTIMIZE(1),
    OPTIMIZE_TREE(2);

    private final int value;

    OptimizeLevel(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
