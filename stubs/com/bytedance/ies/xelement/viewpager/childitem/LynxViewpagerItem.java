// Stand-in for com.bytedance.ies.xelement.viewpager.childitem.LynxViewpagerItem (the Lynx x-viewpager-item element), written from its callers.
package com.bytedance.ies.xelement.viewpager.childitem;

import android.content.Context;
import android.widget.FrameLayout;

import com.lynx.tasm.behavior.LynxContext;
import com.lynx.tasm.behavior.ui.UIGroup;

public class LynxViewpagerItem extends UIGroup<FrameLayout> {
    public LynxViewpagerItem(LynxContext context) {
        super(context);
    }

    @Override
    protected FrameLayout createView(Context context) {
        return new FrameLayout(context);
    }
}
