package b.n.b.g;

import app.net.ServerConfig;

import okhttp3.HttpUrl;

/**
 * The address of the app's server under the shortened name its callers use: the "app.server"
 * setting (ServerConfig).
 */
public final class j {

    private j() {
    }

    public static HttpUrl b() {
        return HttpUrl.get(ServerConfig.server());
    }
}
