/*
 * A no-argument Kotlin function run when the storage permission is refused. It logs which
 * permission PermissionConstants chose and, if a callback was given, reports result code -2 with
 * "permission denied".
 */
package app.image;

public final class PermissionDeniedAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final ResultCallback callback;

    public PermissionDeniedAction(ResultCallback callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public kotlin.Unit invoke() {
        LogUtils2.infoLogAlt("ImageUtils", "request permission deny, permission = %s", PermissionConstants.storagePermission);
        if (callback != null) {
            callback.onResult(-2, "permission denied");
        }
        return kotlin.Unit.INSTANCE;
    }
}
