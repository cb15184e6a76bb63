package app.hybrid.kit.core.context;

/**
 * The context of one hybrid container, handed to the loaders that fill it.
 */
public class BaseContext {
}
