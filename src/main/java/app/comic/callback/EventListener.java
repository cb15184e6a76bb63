/*
 * Callback that receives a single non-null event of type T.
 */
package app.comic.callback;

import androidx.annotation.NonNull;

public interface EventListener<T> {
    void onEvent(@NonNull T event);
}
