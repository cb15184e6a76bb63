// Stand-in for the bridge SDK's host UI hooks (dialogs, toasts, loading, action sheets), written
// from the host's implementation.
// This one: a dialog a page asks for.
package com.bytedance.ies.xbridge.base.runtime.depend;

import android.content.Context;
import android.content.DialogInterface;

public class DialogBuilder {
    private final Context context;
    public String title;
    public String message;
    public String positiveBtnText;
    public DialogInterface.OnClickListener positiveClickListener;
    public String negativeBtnText;
    public DialogInterface.OnClickListener negativeClickListener;
    public DialogInterface.OnCancelListener cancelListener;
    public boolean cancelOnTouchOutside = true;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPositiveBtnText() {
        return positiveBtnText;
    }

    public DialogInterface.OnClickListener getPositiveClickListener() {
        return positiveClickListener;
    }

    public String getNegativeBtnText() {
        return negativeBtnText;
    }

    public DialogInterface.OnClickListener getNegativeClickListener() {
        return negativeClickListener;
    }

    public DialogInterface.OnCancelListener getCancelListener() {
        return cancelListener;
    }

    public boolean getCancelOnTouchOutside() {
        return cancelOnTouchOutside;
    }
}
