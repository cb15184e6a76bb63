// Stand-in for com.bytedance.ies.xelement.overlay.LynxOverlayViewProxy (the Lynx x-overlay element), written from its callers.
package com.bytedance.ies.xelement.overlay;

import android.content.Context;
import android.widget.FrameLayout;

import com.lynx.tasm.behavior.LynxContext;
import com.lynx.tasm.behavior.ui.UIGroup;

public class LynxOverlayViewProxy extends UIGroup<FrameLayout> {
    public LynxOverlayViewProxy(LynxContext context) {
        super(context);
    }

    @Override
    protected FrameLayout createView(Context context) {
        return new FrameLayout(context);
    }
}
