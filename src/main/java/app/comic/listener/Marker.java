/*
 * An empty supertype that HolderFactory and ViewHolderCreator both extend.
 */
package app.comic.listener;

public interface Marker {
}
