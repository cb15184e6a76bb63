package app.image;

public final class PermissionDeniedAction extends z.x.c.l implements z.x.b.a<z.q_2> {
    public final ResultCallback callback;

    public PermissionDeniedAction(ResultCallback callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public z.q_2 invoke() {
        LogUtils2.infoLogAlt("ImageUtils", "request permission deny, permission = %s", PermissionConstants.storagePermission);
        if (callback != null) {
            // Code -2 tells a denial apart from -1 (save error) and -4 (no directory).
            callback.onResult(-2, "permission denied");
        }
        return z.q_2.a;
    }
}
