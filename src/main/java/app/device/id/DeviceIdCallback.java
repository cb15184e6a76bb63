/*
 * Base for listeners told of device id changes, whose deviceId and installId keep the last ids
 * delivered for DeviceIdManager to compare against.
 */
package app.device.id;

import androidx.annotation.WorkerThread;

import app.image.TaggedLogger;

public abstract class DeviceIdCallback {
	public static final TaggedLogger logger=new TaggedLogger("DeviceIdMgr", 4, false);
	public String deviceId;
	public String installId;

	public abstract @WorkerThread // 当设备id切换时回调。
	void onDeviceIdChanged(String deviceId, String installId);
}
