/*
 * Functional interface for an action with no arguments and no result, usable as a lambda.
 */
package app.spark.lifecycle;

@FunctionalInterface
public interface PopupAction {
    void invoke();
}
