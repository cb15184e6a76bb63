/*
 * Single callback that receives one non-null event of type T per delivery.
 */
package app.reader.dispatch;

import androidx.annotation.NonNull;

public interface Listener<T> {
    void onEvent(@NonNull T data);
}
