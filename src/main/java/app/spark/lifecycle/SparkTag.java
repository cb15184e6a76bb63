/*
 * Empty marker interface that declares no members at all.
 */
package app.spark.lifecycle;

public interface SparkTag {
}
