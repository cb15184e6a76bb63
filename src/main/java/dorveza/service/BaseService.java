package dorveza.service;

/**
 * Base of the services that a hybrid page's context holds for its plugins.
 */
public abstract class BaseService {
}
