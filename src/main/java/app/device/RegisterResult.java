package app.device;

/**
 * The ids a device registration gave: the device id and the install id.
 */
public class RegisterResult {
    public final String deviceId;
    public final String installId;

    public RegisterResult(String deviceId, String installId) {
        this.deviceId = deviceId;
        this.installId = installId;
    }
}
