package app.rpc;

import app.rpc.api.UserApi;

/**
 * The reader service under the name the account code asks for it; the service itself comes from
 * RpcService.
 */
public final class RpcServiceFactory {

    public static UserApi getReaderService() {
        return RpcService.createService(UserApi.class);
    }

    private RpcServiceFactory() {
    }
}
