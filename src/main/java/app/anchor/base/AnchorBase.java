/*
 * Declares an empty base class with no fields or methods.
 */
package app.anchor.base;

public class AnchorBase {
}
