// Stand-in for com.bytedance.ies.xelement.input.LynxInputView (the Lynx x-input element), written from its callers.
package com.bytedance.ies.xelement.input;

import android.content.Context;
import android.widget.EditText;

import com.lynx.tasm.behavior.LynxContext;
import com.lynx.tasm.behavior.ui.LynxUI;

public class LynxInputView extends LynxUI<EditText> {
    public LynxInputView(LynxContext context) {
        super(context);
    }

    @Override
    protected EditText createView(Context context) {
        return new EditText(context);
    }
}
