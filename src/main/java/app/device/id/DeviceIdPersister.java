/*
 * Writes each delivered device id and install id to the cached prefs under "did" and "iid",
 * skipping the write while prefs is null.
 */
package app.device.id;

public class DeviceIdPersister extends DeviceIdCallback{
	public DeviceIdPersister(DeviceIdManager manager) {
	}

	@Override
	public void onDeviceIdChanged(String deviceId, String installId) {
		if(DeviceIdManager.prefs!=null){
			DeviceIdManager.prefs.edit().putString("did", deviceId).putString("iid", installId).apply();
		}
	}

}
