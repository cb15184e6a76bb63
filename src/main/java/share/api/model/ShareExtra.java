package share.api.model;

/** Extra data that the caller hangs on a share. */
public class ShareExtra {
    public Object payload;
    public Object data;
}
