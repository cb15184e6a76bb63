/*
 * Display scale chosen for one UI language; it inherits every behaviour unchanged.
 */
package app.reader.catalog.display;

public final class CompactDisplayScale extends AbstractDisplayScale {
}
