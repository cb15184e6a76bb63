/*
 * Process-wide holder whose single instance is created with a null cancel listener when
 * InstanceHolder is first loaded.
 */
package share.save;

public class ShareHolder {
    public ShareHolder(ImageCancelListener downloadCancelListener) {
        super();
    }

    public static class InstanceHolder {
        public static ShareHolder instance = new ShareHolder(null);
    }
}
