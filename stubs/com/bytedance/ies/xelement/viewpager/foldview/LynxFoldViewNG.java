// Stand-in for com.bytedance.ies.xelement.viewpager.foldview.LynxFoldViewNG (the Lynx x-foldview-ng element), written from its callers.
package com.bytedance.ies.xelement.viewpager.foldview;

import android.content.Context;
import android.widget.FrameLayout;

import com.lynx.tasm.behavior.LynxContext;
import com.lynx.tasm.behavior.ui.UIGroup;

public class LynxFoldViewNG extends UIGroup<FrameLayout> {
    public LynxFoldViewNG(LynxContext context) {
        super(context);
    }

    @Override
    protected FrameLayout createView(Context context) {
        return new FrameLayout(context);
    }
}
