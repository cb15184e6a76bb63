/*
 * Registers the "x-viewpager-ng" element tag and builds a new LynxViewPagerNG each time the Lynx
 * context asks for that element.
 */
package app.lynx.elements;

import com.bytedance.ies.xelement.viewpager.viewpager.LynxViewPagerNG;
import com.lynx.tasm.behavior.Behavior;
import com.lynx.tasm.behavior.LynxContext;
import com.lynx.tasm.behavior.ui.LynxUI;

import kotlin.jvm.internal.Intrinsics;

public final class ViewPagerBehavior extends Behavior {
    public ViewPagerBehavior() {
        super("x-viewpager-ng");
    }

    @Override
    public LynxUI<?> createUI(LynxContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new LynxViewPagerNG(context);
    }
}
