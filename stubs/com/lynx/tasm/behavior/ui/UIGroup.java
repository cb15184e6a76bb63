// Stands in for the Lynx UI engine (com.lynx.tasm.behavior.ui), whose renderer is native and which does not run here:
// a plain stand-in that lets the code that hosts it run. A node with child nodes.
package com.lynx.tasm.behavior.ui;

import android.view.ViewGroup;

import com.lynx.tasm.behavior.LynxContext;

public abstract class UIGroup<T extends ViewGroup> extends LynxUI<T> {
    public UIGroup(LynxContext context) {
        super(context);
    }
}
