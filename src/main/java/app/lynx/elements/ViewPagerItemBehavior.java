/*
 * Registers the "x-viewpager-item-ng" element tag and builds a new LynxViewpagerItem each time the
 * Lynx context asks for that element.
 */
package app.lynx.elements;

import com.bytedance.ies.xelement.viewpager.childitem.LynxViewpagerItem;
import com.lynx.tasm.behavior.Behavior;
import com.lynx.tasm.behavior.LynxContext;
import com.lynx.tasm.behavior.ui.LynxUI;

import kotlin.jvm.internal.Intrinsics;

public final class ViewPagerItemBehavior extends Behavior {
    public ViewPagerItemBehavior() {
        super("x-viewpager-item-ng");
    }

    @Override
    public LynxUI<?> createUI(LynxContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new LynxViewpagerItem(context);
    }
}
