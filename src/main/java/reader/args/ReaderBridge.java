package reader.args;

import reader.ReaderClient;
import z.x.c.k;

/**
 * Holds no state. The client passed in is not kept after construction.
 */
public final class ReaderBridge {
    public ReaderBridge(ReaderClient client) {
        k.g(client, "client");
    }
}
