/*
 * Action result codes; NoAction's value is 3 though its ordinal is 2, so persist getValue, not
 * ordinal.
 */
package app.ad.reason;

public enum ActionResult {
    Success(0),
    Fail(1),
    NoAction(3);

    private final int value;

    ActionResult(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
