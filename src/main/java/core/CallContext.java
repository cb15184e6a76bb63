package core;

/**
 * The context of one call that runs through a Chain.
 */
public class CallContext {
}
