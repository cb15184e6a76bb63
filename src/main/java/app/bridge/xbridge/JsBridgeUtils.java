/*
 * Empty class with no fields, methods or behavior.
 */
package app.bridge.xbridge;

public final class JsBridgeUtils {}
