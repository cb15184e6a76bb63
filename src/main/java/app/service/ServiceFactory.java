package app.service;

/**
 * Makes a service the first time it is looked up.
 */
public interface ServiceFactory {
    Object create();
}
