/*
 * Reports a prepared play address and whether it came from cache, or a failure.
 */
package app.play.address;

import androidx.annotation.Nullable;

public interface PlayAddressListener {

    void onSuccess(PlayAddress playAddress, boolean isFromCache);

    void onFail(int code, @Nullable String message);
}
