/*
 * Declares a single method through which an implementer supplies a controller id string.
 */
package app.bookcover.ui;

public interface ControllerIdProvider {
    String getControllerId();
}
