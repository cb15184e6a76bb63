/*
 * Registers the "x-input" element tag and builds a new LynxInputView each time the Lynx context
 * asks for that element.
 */
package app.lynx.elements;

import com.bytedance.ies.xelement.input.LynxInputView;
import com.lynx.tasm.behavior.Behavior;
import com.lynx.tasm.behavior.LynxContext;
import com.lynx.tasm.behavior.ui.LynxUI;

import kotlin.jvm.internal.Intrinsics;

public final class InputBehavior extends Behavior {
    public InputBehavior() {
        super("x-input");
    }

    @Override
    public LynxUI<?> createUI(LynxContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new LynxInputView(context);
    }
}
