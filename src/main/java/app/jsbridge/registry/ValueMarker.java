/*
 * Empty interface that NamedSource extends; it declares no methods.
 */
package app.jsbridge.registry;

public interface ValueMarker {
}
