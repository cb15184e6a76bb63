package app.push.service;

import app.pushcore.service.PushService;

/**
 * Where the parts of the push module find the module; it holds the module once the host starts
 * it, and null before.
 */
public class PushServiceLocator {

    private static final PushServiceLocator INSTANCE = new PushServiceLocator();

    public volatile PushService pushService;

    public static PushServiceLocator getInstance() {
        return INSTANCE;
    }

    public PushService getPushService() {
        return pushService;
    }
}
