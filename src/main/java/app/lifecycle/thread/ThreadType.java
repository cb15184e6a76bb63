/*
 * Kind of thread a DelayedTask is meant for; only NETWORK is defined.
 */
package app.lifecycle.thread;

public enum ThreadType {
    NETWORK;
}
