package app.hybrid.webkit.extension;

/**
 * Gives a web view container its extensions: a factory that makes them and a loader that attaches
 * them. What a factory or loader does not override adds nothing.
 */
public abstract class ExtensionProvider {
    /** Makes the extensions of a container. */
    public interface Factory {
    }

    /** Attaches the extensions to a container. */
    public interface Loader {
    }

    public abstract Loader getLoader();

    public abstract Factory getFactory();
}
