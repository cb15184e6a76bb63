/*
 * Registers the "svg" element tag and builds a new UISvg each time the Lynx context asks for that
 * element.
 */
package app.lynx.elements;

import com.lynx.component.svg.UISvg;
import com.lynx.tasm.behavior.Behavior;
import com.lynx.tasm.behavior.LynxContext;
import com.lynx.tasm.behavior.ui.LynxUI;

import kotlin.jvm.internal.Intrinsics;

public final class SvgBehavior extends Behavior {
    public SvgBehavior() {
        super("svg");
    }

    @Override
    public LynxUI<?> createUI(LynxContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new UISvg(context);
    }
}
