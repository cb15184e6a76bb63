/*
 * Empty marker type; FilterTask extends it, and NetTaskPredicate tests for that subtype.
 */
package app.net;

public interface NetTask {
}
