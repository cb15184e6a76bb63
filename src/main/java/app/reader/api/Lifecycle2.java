/*
 * Subtype of Destroyable that adds no methods, so implementers receive only onDestroy.
 */
package app.reader.api;

public interface Lifecycle2 extends Destroyable {
}
