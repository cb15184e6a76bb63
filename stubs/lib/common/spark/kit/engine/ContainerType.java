// Stand-in for the Spark SDK's engine a container runs on (lib.common.spark.kit.engine), written from its callers.
package lib.common.spark.kit.engine;

public enum ContainerType {
    UNKNOWN
}
