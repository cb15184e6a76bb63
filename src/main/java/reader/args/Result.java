/*
 * Holds a result value together with an optional error.
 */
package reader.args;

public class Result<T> {

    public final T data;

    public final Throwable throwable;

    public Result(T data, Throwable throwable) {
        this.data = data;
        this.throwable = throwable;
    }

    public boolean isSuccess() {
        // Success means only that no throwable is set; data may still be null.
        return throwable == null;
    }

    @Override
    public String toString() {
        // Prints the throwable's message rather than the throwable itself.
        return "{" +
                ", data=" + data +
                ", throwable=" + (throwable == null ? "null" : throwable.getMessage()) +
                '}';
    }
}
