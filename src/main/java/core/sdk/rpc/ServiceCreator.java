package core.sdk.rpc;

import app.rpc.RpcService;

/**
 * Makes the client of an api interface (RpcService does the work).
 */
public final class ServiceCreator {
    private ServiceCreator() {
    }

    public static <T> T create(Class<T> service) {
        return RpcService.createService(service);
    }
}
