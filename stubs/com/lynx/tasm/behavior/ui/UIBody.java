// Stands in for the Lynx UI engine (com.lynx.tasm.behavior.ui), whose renderer is native and which does not run here:
// a plain stand-in that lets the code that hosts it run. The root node of a page.
package com.lynx.tasm.behavior.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.lynx.tasm.behavior.LynxContext;

public class UIBody extends UIGroup<UIBody.UIBodyView> {
    public UIBody(LynxContext context) {
        super(context);
    }

    @Override
    protected UIBodyView createView(Context context) {
        return new UIBodyView(context);
    }

    /** The view of the root node. */
    public static class UIBodyView extends FrameLayout {
        public UIBodyView(Context context) {
            super(context);
        }
    }
}
