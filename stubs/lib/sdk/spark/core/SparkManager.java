// Stand-in for the Spark SDK's registry of host handlers (lib.sdk.spark.core), written from its callers: the handlers the host adds.
package lib.sdk.spark.core;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import lib.sdk.spark.core.handler.SparkHandler;

public final class SparkManager {
    public static final Companion Companion = new Companion();
    /** Handlers named "default", in the order they were added. */
    public static final List<SparkHandler> defaultHandlers = new CopyOnWriteArrayList<>();
    /** The other handlers, by name. */
    public static final Map<String, SparkHandler> namedHandlers = new ConcurrentHashMap<>();

    private SparkManager() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
