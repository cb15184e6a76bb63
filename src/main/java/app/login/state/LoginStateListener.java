/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package app.login.state;

public interface LoginStateListener {
}
