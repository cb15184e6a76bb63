/*
 * Registers the "x-audio-tt" element tag and builds a new LynxAudioTTView each time the Lynx
 * context asks for that element.
 */
package app.lynx.elements;

import com.bytedance.ies.xelement.audiott.LynxAudioTTView;
import com.lynx.tasm.behavior.Behavior;
import com.lynx.tasm.behavior.LynxContext;
import com.lynx.tasm.behavior.ui.LynxUI;

import kotlin.jvm.internal.Intrinsics;

public final class AudioTTBehavior extends Behavior {
    public AudioTTBehavior() {
        super("x-audio-tt");
    }

    @Override
    public LynxUI<?> createUI(LynxContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new LynxAudioTTView(context);
    }
}
