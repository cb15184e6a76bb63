/*
 * Base for load results, with success fixed once at construction.
 */
package chapter;

public abstract class LoadResult {

    public final boolean success;

    public LoadResult(boolean success) {
        this.success = success;
    }
}
