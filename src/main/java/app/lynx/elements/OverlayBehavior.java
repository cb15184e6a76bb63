/*
 * Registers the "x-overlay" element tag and builds a new LynxOverlayViewProxy each time the Lynx
 * context asks for that element.
 */
package app.lynx.elements;

import com.bytedance.ies.xelement.overlay.LynxOverlayViewProxy;
import com.lynx.tasm.behavior.Behavior;
import com.lynx.tasm.behavior.LynxContext;
import com.lynx.tasm.behavior.ui.LynxUI;

import kotlin.jvm.internal.Intrinsics;

public final class OverlayBehavior extends Behavior {
    public OverlayBehavior() {
        super("x-overlay");
    }

    @Override
    public LynxUI<?> createUI(LynxContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new LynxOverlayViewProxy(context);
    }
}
