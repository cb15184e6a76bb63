/*
 * Registers the "x-foldview-ng" element tag and builds a new LynxFoldViewNG each time the Lynx
 * context asks for that element.
 */
package app.lynx.elements;

import com.bytedance.ies.xelement.viewpager.foldview.LynxFoldViewNG;
import com.lynx.tasm.behavior.Behavior;
import com.lynx.tasm.behavior.LynxContext;
import com.lynx.tasm.behavior.ui.LynxUI;

import kotlin.jvm.internal.Intrinsics;

public final class FoldViewBehavior extends Behavior {
    public FoldViewBehavior() {
        super("x-foldview-ng");
    }

    @Override
    public LynxUI<?> createUI(LynxContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new LynxFoldViewNG(context);
    }
}
