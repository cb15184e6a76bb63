/*
 * Forwards registration events to DeviceIdManager: an info change always triggers a refresh, a
 * local load triggers one only when it succeeded, and a remote config update is only logged. Each
 * call to getInstance here also creates the manager on first use.
 */
package app.device.id;

import android.util.Log;

import app.image.TaggedLogger;
import app.platform.common.device.DeviceRegistrationManager;

public class DeviceRegistrationListener implements DeviceRegistrationManager.Listener {

	public static final TaggedLogger logger=new TaggedLogger("DeviceIdMgr", 4, false);
	@Override
	public void onDeviceRegistrationInfoChanged(String deviceId, String installId) {
		logger.log(Log.INFO, "onDeviceRegistrationInfoChanged, device_id = %s, install_id = %s", deviceId, installId);
		// refresh reads the ids again from DeviceRegistrationManager, and the arguments here are
		// only logged.
		DeviceIdManager.getInstance().refresh();
	}

	@Override
	public void onRemoteConfigUpdate(boolean success, boolean noRegisterPreviousTime) {
		logger.log(Log.INFO, "onRemoteConfigUpdate, success = %s, noPreviousDid = %s", success, noRegisterPreviousTime);
	}

	@Override
	public void onDidLoadLocally(boolean success) {
		logger.log(Log.INFO, "onDidLoadLocally, success = %s ,device_id = %s", success, DeviceRegistrationManager.getDeviceId());
		if (success) {
			DeviceIdManager.getInstance().refresh();
		}
	}
}
