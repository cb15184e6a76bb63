// Stand-in for the Spark SDK's page handler of a host (lib.sdk.spark.core.handler), written from its callers: its name.
package lib.sdk.spark.core.handler;

public interface SparkHandler {
    /** "default" for a handler of every page, else the name it is looked up by. */
    String getName();
}
