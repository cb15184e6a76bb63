// Stands in for the Lynx UI engine (com.lynx.tasm), whose renderer is native and which does not run here:
// a plain stand-in that lets the code that hosts it run. A Lynx page's view: it draws nothing; global events sent to it have no page to reach.
package com.lynx.tasm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lynx.react.bridge.JavaOnlyArray;
import com.lynx.tasm.behavior.ui.UIBody;
import com.lynx.tasm.behavior.ui.UIGroup;

public class LynxView extends FrameLayout {
    private UIGroup<UIBody.UIBodyView> uiRoot;

    public LynxView(Context context) {
        super(context);
    }

    public LynxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The root of the page's UI tree; there is none until a page renders, which never happens here. */
    public UIGroup<UIBody.UIBodyView> getLynxUIRoot() {
        return uiRoot;
    }

    public void sendGlobalEvent(String name, JavaOnlyArray params) {
    }
}
