// Stand-in for the Spark container SDK's service key of a hybrid popup that can be closed, under
// the shortened name its callers import.
package app.spark.lifecycle;

public interface s {
}
