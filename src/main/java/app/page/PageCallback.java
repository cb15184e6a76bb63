/*
 * Empty page callback interface; implementing it requires no methods.
 */
package app.page;

public interface PageCallback {
}
