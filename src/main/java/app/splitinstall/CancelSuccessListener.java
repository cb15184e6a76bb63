/*
 * Logs success of a Play Core cancel-install request and ignores the result value.
 */
package app.splitinstall;

import app.image.LogUtils2;

public final class CancelSuccessListener<ResultT> implements com.google.android.play.core.tasks.OnSuccessListener {
    /**
     * One stateless instance is shared.
     */
    public static final CancelSuccessListener INSTANCE = new CancelSuccessListener<>();

    @Override
    public void onSuccess(Object obj) {
        LogUtils2.infoLogAlt("aab-delivery", "cancelInstall api succeed");
    }
}
