package app.register.task;

import app.register.config.ConfigProvider;

/**
 * The settings the registration tasks read.
 */
public class TaskConfig {

    public static volatile ConfigProvider provider;
}
