package app.image;

import app.permission.PermissionCallback;

/**
 * Any denial calls onFailure, whichever permission it was. Note the constructor takes onFailure
 * first.
 */
public final class ActionListener extends PermissionCallback {

    public final z.x.b.a<z.q_2> onSuccess;

    public final z.x.b.a<z.q_2> onFailure;

    @Override
    public void onGranted() {
        onSuccess.invoke();
    }

    @Override
    public void onDenied(String deniedPermission) {
        onFailure.invoke();
    }

    public ActionListener(z.x.b.a<z.q_2> onFailure, z.x.b.a<z.q_2> onSuccess) {
        super();
        this.onFailure = onFailure;
        this.onSuccess = onSuccess;
    }
}
