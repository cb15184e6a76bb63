/*
 * Final consumer: receives the address with its originating request, or a failure code.
 */
package app.play.address;

import androidx.annotation.Nullable;

public interface PlayResultListener {

    void onSuccess(PlayAddress playAddress, PlayRequest reqOfPlayAddress);

    void onFail(int code, @Nullable String message);
}
