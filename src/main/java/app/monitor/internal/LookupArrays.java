package app.monitor.internal;

/**
 * The empty argument and parameter lists of a reflective call with no arguments.
 */
public final class LookupArrays {

    public static final Object[] OBJECTS = new Object[0];

    public static final Class[] CLASSES = new Class[0];
}
