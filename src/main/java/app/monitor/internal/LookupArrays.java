package app.monitor.internal;

/**
 * The empty argument and parameter lists of a reflective call with no arguments.
 */
final class LookupArrays {

    static final Object[] OBJECTS = new Object[0];

    static final Class[] CLASSES = new Class[0];
}
