/*
 * Marker interface with no members, implemented by each change type.
 */
package reader.transition;

public interface ChangeType {
}
