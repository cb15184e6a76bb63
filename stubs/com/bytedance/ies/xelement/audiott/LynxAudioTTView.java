// Stand-in for com.bytedance.ies.xelement.audiott.LynxAudioTTView (the Lynx x-audio-tt element; no audio engine here, so it is an empty view), written from its callers.
package com.bytedance.ies.xelement.audiott;

import android.content.Context;
import android.view.View;

import com.lynx.tasm.behavior.LynxContext;
import com.lynx.tasm.behavior.ui.LynxUI;

public class LynxAudioTTView extends LynxUI<View> {
    public LynxAudioTTView(LynxContext context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        return new View(context);
    }
}
