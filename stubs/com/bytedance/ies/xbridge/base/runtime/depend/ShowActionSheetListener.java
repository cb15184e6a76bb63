// Stand-in for the bridge SDK's host UI hooks (dialogs, toasts, loading, action sheets), written
// from the host's implementation.
// This one: hears which action of a sheet was picked.
package com.bytedance.ies.xbridge.base.runtime.depend;

public interface ShowActionSheetListener {
}
