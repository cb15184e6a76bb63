// Stand-in for com.bytedance.ies.xelement.viewpager.viewpager.LynxViewPagerNG (the Lynx x-viewpager-ng element), written from its callers.
package com.bytedance.ies.xelement.viewpager.viewpager;

import android.content.Context;
import android.widget.FrameLayout;

import com.lynx.tasm.behavior.LynxContext;
import com.lynx.tasm.behavior.ui.UIGroup;

public class LynxViewPagerNG extends UIGroup<FrameLayout> {
    public LynxViewPagerNG(LynxContext context) {
        super(context);
    }

    @Override
    protected FrameLayout createView(Context context) {
        return new FrameLayout(context);
    }
}
