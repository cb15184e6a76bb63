/*
 * Empty class with no fields or behaviour; it carries no state.
 */
package app.billing.state;

final public class IdleState {
}
