package app.resource;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Status plus optional payload; data, message and error may each be null whatever the status is.
 */
public final class Resource<T> {

    public static final Companion Companion = new Companion(null);

    @NonNull
    public final app.resource.Resource.Status status;

    @Nullable
    public final T data;

    @Nullable
    public final String message;

    @Nullable
    public final Object error;

    /** The fourth value under the name the pages read it by when it is no error but an extra (a flag). */
    @Nullable
    public final Object extra;

    public Resource(@NonNull Status status, @Nullable T data, @Nullable String message, @Nullable Object error) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.error = error;
        this.extra = error;
    }

    /** For callers that pass the message as a plain Object (a null, or a text). */
    public Resource(@NonNull Status status, @Nullable T data, @Nullable Object message, @Nullable Object error) {
        this(status, data, message == null ? null : message.toString(), error);
    }


    /**
     * Checks status only; data may still be null on SUCCESS.
     */
    @MainThread
    public final boolean isLoading() {
        return this.status == Status.LOADING;
    }

    @MainThread
    public final boolean isSuccess() {
        return this.status == Status.SUCCESS;
    }

    @MainThread
    /** isError under the name the reader menu reads it by. */
    public final boolean isFailed() {
        return isError();
    }

    public final boolean isError() {
        return this.status == Status.ERROR;
    }

    public enum Status {
        SUCCESS,
        ERROR,
        LOADING,
    }

    /**
     * Holds no members; the constructor argument is ignored.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

}
