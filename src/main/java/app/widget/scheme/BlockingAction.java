/*
 * Declares one callback whose execute method may throw ClassNotFoundException.
 */
package app.widget.scheme;

public interface BlockingAction {
    void execute() throws ClassNotFoundException;
}
