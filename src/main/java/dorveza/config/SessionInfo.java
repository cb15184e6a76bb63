package dorveza.config;

/**
 * The session a hybrid host runs its pages in.
 */
public class SessionInfo {
}
