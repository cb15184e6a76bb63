/*
 * Adapts a PermissionCallback to two Kotlin no-argument functions: onGranted runs onSuccess, and
 * onDenied runs onFailure without passing on which permission was denied. The constructor takes
 * onFailure first and onSuccess second, the reverse of the field order.
 */
package app.image;

import app.permission.PermissionCallback;

public final class ActionListener extends PermissionCallback {

    public final kotlin.jvm.functions.Function0<kotlin.Unit> onSuccess;

    public final kotlin.jvm.functions.Function0<kotlin.Unit> onFailure;

    @Override
    public void onGranted() {
        onSuccess.invoke();
    }

    @Override
    public void onDenied(String deniedPermission) {
        onFailure.invoke();
    }

    public ActionListener(kotlin.jvm.functions.Function0<kotlin.Unit> onFailure, kotlin.jvm.functions.Function0<kotlin.Unit> onSuccess) {
        super();
        this.onFailure = onFailure;
        this.onSuccess = onSuccess;
    }
}
