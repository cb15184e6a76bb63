/*
 * Base result type recording only whether the operation succeeded.
 */
package comic.model.extra;

public abstract class Result<T> {
    public final boolean success;

    public Result(boolean success) {
        this.success = success;
    }
}
