package com.fenrivel.novel.launch.inittasks;

/**
 * The monitor JatoInitializer installs on the Jato config in verbose debug runs: Jato's errors and
 * debug lines go to the app's log through it.
 */
public interface JatoLogger {
    void error(String message, Throwable throwable);

    void debug(String message);
}
