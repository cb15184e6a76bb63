/*
 * Declares an abstract base with no members, so subclasses inherit nothing from it.
 */
package app.melveren;

public abstract class NetBase {
}
