/*
 * Declares an empty final class that holds no state or behavior.
 */
package alvenix.page.bridge.impl;

public final class PageBridgeStub {
}
