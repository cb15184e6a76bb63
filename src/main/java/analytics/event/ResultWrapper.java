package analytics.event;

/**
 * The state of a load (success, error or loading) with its data, message and error, as posted to
 * LiveData. Resource is the same under the name the comment helpers use.
 */
public class ResultWrapper<T> {
    public enum Status {
        SUCCESS,
        ERROR,
        LOADING,
    }

    public final Status status;
    public final T data;
    public final String message;
    public final Object error;

    public ResultWrapper(Status status, T data, String message, Object error) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.error = error;
    }

    public final boolean isLoading() {
        return status == Status.LOADING;
    }

    public final boolean isSuccess() {
        return status == Status.SUCCESS;
    }

    public final boolean isError() {
        return status == Status.ERROR;
    }

    public static class Resource<T> extends ResultWrapper<T> {
        public Resource(Status status, T data, String message, Object error) {
            super(status, data, message, error);
        }
    }
}
