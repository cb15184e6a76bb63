package app.process.hook;

/**
 * A hook placed on the methods of a hooked object; the proxy handlers hand each call to it.
 */
public abstract class MethodHook {
}
