package app.net.client;

import com.bytedance.retrofit2.client.DefaultClient;

/**
 * The client the app's services send their requests through.
 */
public class NetClient extends DefaultClient {
}
