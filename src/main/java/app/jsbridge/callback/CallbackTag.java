/*
 * Empty interface that declares no members and acts only as a type.
 */
package app.jsbridge.callback;

public interface CallbackTag {
}
