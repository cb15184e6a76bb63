/*
 * Fallback display scale that overrides nothing, so it matches the compact one exactly.
 */
package app.reader.catalog.display;

public final class DefaultDisplayScale extends AbstractDisplayScale {
}
