package app.permission;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Permission request state shared by the start code: coldStartFlag is set once the network is
 * set up at cold start.
 */
public final class PermissionRequester {
    public static final AtomicBoolean coldStartFlag = new AtomicBoolean(false);

    private PermissionRequester() {
    }
}
