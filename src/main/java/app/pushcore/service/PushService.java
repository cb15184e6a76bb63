package app.pushcore.service;

import app.pushcore.config.PushCommonConfiguration;

/**
 * The push module as its parts see it.
 */
public interface PushService {
    PushCommonConfiguration getConfiguration();
}
