package dorveza.config;

/**
 * Makes the bridges of a hybrid host's pages.
 */
public interface BridgeFactory {
}
