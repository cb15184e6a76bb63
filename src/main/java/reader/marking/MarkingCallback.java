/*
 * Marker interface declaring no methods.
 */
package reader.marking;

public interface MarkingCallback {
}
