// Stands in for the Lynx UI engine (com.lynx.tasm.behavior.ui), whose renderer is native and which does not run here:
// a plain stand-in that lets the code that hosts it run. A node of the page's UI tree: its id (sign) and its children.
package com.lynx.tasm.behavior.ui;

import com.lynx.tasm.behavior.LynxContext;
import com.lynx.tasm.event.EventTarget;

import java.util.ArrayList;
import java.util.List;

public abstract class LynxBaseUI implements EventTarget {
    private static int nextSign = 1;

    protected final LynxContext mContext;
    private final int sign;
    private final List<LynxBaseUI> children = new ArrayList<>();

    public LynxBaseUI(LynxContext context) {
        this.mContext = context;
        synchronized (LynxBaseUI.class) {
            this.sign = nextSign++;
        }
    }

    @Override
    public int getSign() {
        return sign;
    }

    public List<LynxBaseUI> getChildren() {
        return children;
    }

    /** The node a touch at (x, y) lands on: no native renderer lays the nodes out here, so this node itself. */
    @SuppressWarnings("unchecked")
    public <T extends EventTarget> T hitTest(float x, float y) {
        return (T) this;
    }
}
