package app.device.harmony;

/**
 * The HarmonyOS details read for the device header, dropped when the device's ids are reset.
 */
public final class HarmonyState {
    public static volatile Holder holder = new Holder(null);

    private HarmonyState() {
    }

    public static class Holder {
        public final String osVersion;

        public Holder(String osVersion) {
            this.osVersion = osVersion;
        }
    }
}
