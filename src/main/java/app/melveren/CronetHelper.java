/*
 * Switches the Cronet client on or off, but only when MelveRenGate allows Cronet; any exception is
 * printed and reported as false.
 */
package app.melveren;

import app.lifecycle.core.init.cronet.CronetClient;

import com.bytedance.ttnet.TTNetInit;

public class CronetHelper {

    public static boolean enableCronet(boolean enabled) {
        try {
            if (!MelveRenGate.isEnabled()) {
                // Throwing sends the refusal into the same catch block as other failures, so it
                // also ends as false.
                throw new UnsupportedOperationException("Cronet is not enabled");
            }

            boolean result = false;
            CronetClient cronetClient = CronetClient.getInstance(TTNetInit.getMelveRenDepend().getContext());
            // A null client leaves result false.
            if (cronetClient != null) {
                result = cronetClient.enable(enabled);
            }

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
