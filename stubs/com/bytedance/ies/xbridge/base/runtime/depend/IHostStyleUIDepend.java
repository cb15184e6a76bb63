// Stand-in for the bridge SDK's host UI hooks (dialogs, toasts, loading, action sheets), written
// from the host's implementation.
package com.bytedance.ies.xbridge.base.runtime.depend;

public interface IHostStyleUIDepend {
    Boolean showActionSheet(ActionSheetBuilder actionSheetBuilder, ShowActionSheetListener showActionSheetListener);

    Boolean showDialog(DialogBuilder dialogBuilder);

    Boolean showLoading(b.a.a.b.m.a.b.e_2 params, b.a.a.b.s.b.c containerContext);

    Boolean hideLoading(b.a.a.b.m.a.b.c params, b.a.a.b.s.b.c containerContext);

    Boolean showToast(ToastBuilder toastBuilder);
}
