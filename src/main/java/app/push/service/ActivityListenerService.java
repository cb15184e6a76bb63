package app.push.service;

/**
 * A part of the push module that watches the app's activities through its activity callbacks.
 */
public interface ActivityListenerService {
}
