/*
 * Takes a ReaderClient, rejects null, and keeps no reference to it.
 */
package reader.args;

import reader.ReaderClient;
import kotlin.jvm.internal.Intrinsics;

public final class ReaderBridge {
    public ReaderBridge(ReaderClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
    }
}
