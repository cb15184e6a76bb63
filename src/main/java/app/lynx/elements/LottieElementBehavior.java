/*
 * Registers the "fizzo-lottie-view" element tag and builds a new LynxLottieView each time the Lynx
 * context asks for that element.
 */
package app.lynx.elements;

import com.lynx.tasm.behavior.Behavior;
import com.lynx.tasm.behavior.LynxContext;
import com.lynx.tasm.behavior.ui.LynxUI;
import com.fenrivel.novel.hybrid.spark.element.LynxLottieView;

import kotlin.jvm.internal.Intrinsics;

public final class LottieElementBehavior extends Behavior {
    public LottieElementBehavior() {
        super("fizzo-lottie-view");
    }

    @Override
    public LynxUI<?> createUI(LynxContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new LynxLottieView(context);
    }
}
