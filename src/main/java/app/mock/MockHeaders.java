package app.mock;

/**
 * The mock values the debug panel sets for server requests on test channels; empty until set.
 */
public class MockHeaders {

    public static volatile String dyeMockValue;

    public static volatile String mockTagValue;
}
