/*
 * Wraps one ReaderClient. A static HashMap from client to holder and an empty Companion are
 * created once at class load. The map keys go by ReaderClient's equals and hashCode, and HashMap
 * does no locking of its own.
 */
package app.cache3;

import reader.ReaderClient;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ClientHolder {
    public final ReaderClient client;
    public static final Companion companion;
    public static final HashMap<ReaderClient, ClientHolder> instances;

    public ClientHolder(ReaderClient client) {
        super();
        Intrinsics.checkNotNullParameter(client, "client");

        this.client = client;
    }

    static {
        companion = new Companion((DefaultConstructorMarker) null);
        instances = new HashMap<>();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
