package app.lifecycle.core.init.cronet;

import android.content.Context;

import com.bytedance.retrofit2.client.DefaultClient;

/**
 * The client of the Cronet network engine. The engine is native and is not part of this build,
 * so the client sends through the default client and Cronet cannot be turned on.
 */
public class CronetClient extends DefaultClient {

    private static volatile CronetClient instance;

    public static CronetClient getInstance(Context context) {
        if (instance == null) {
            synchronized (CronetClient.class) {
                if (instance == null) {
                    instance = new CronetClient();
                }
            }
        }
        return instance;
    }

    /**
     * Turns the engine on or off; answers whether it is on, which it can't be here.
     */
    public boolean enable(boolean enabled) {
        return false;
    }
}
