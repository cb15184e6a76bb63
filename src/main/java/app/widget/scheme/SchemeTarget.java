package app.widget.scheme;

/**
 * Marker interface with no members.
 */
public interface SchemeTarget {
}
