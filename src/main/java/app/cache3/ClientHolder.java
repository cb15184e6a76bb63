package app.cache3;

import app.reader.engine.core.ReaderClient;

import java.util.HashMap;

import z.x.c.f;
import z.x.c.k;

public final class ClientHolder {
    public final ReaderClient client;
    public static final Companion companion;
    /**
     * One map is shared by all readers. HashMap is unsynchronized, so access needs a single thread
     * or external locking.
     */
    public static final HashMap<ReaderClient, ClientHolder> instances;

    public ClientHolder(ReaderClient client) {
        super();
        k.g(client, "client");

        this.client = client;
    }

    static {
        companion = new Companion((f) null);
        instances = new HashMap<>();
    }

    public static final class Companion {
        public Companion(f marker) {
        }
    }
}
