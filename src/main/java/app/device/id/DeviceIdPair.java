/*
 * Holds the device id and install id as a final pair for observeDeviceIdPair. toString passes the
 * literal pieces and both ids, in order, to AppUtils helpers to build its text.
 */
package app.device.id;

import app.text.builder.util.AppUtils;

public class DeviceIdPair {
	public final String deviceId;
	public final String installId;

	public DeviceIdPair(String deviceId, String installId) {
		this.deviceId = deviceId;
		this.installId = installId;
	}

	@Override
	public String toString() {
		StringBuilder sb = AppUtils.newBuilderWithText("IDPair{deviceId='");
		AppUtils.appendStrCharStr(sb, deviceId, '\'', ", installId='");
		return AppUtils.buildStringTwoChars(sb, installId, '\'', '}');
	}
}
