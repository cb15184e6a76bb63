// Stands in for the Lynx UI engine (com.lynx.component.svg), whose renderer is native and which does not run here:
// a plain stand-in that lets the code that hosts it run. The svg element's node.
package com.lynx.component.svg;

import android.content.Context;
import android.widget.ImageView;

import com.lynx.tasm.behavior.LynxContext;
import com.lynx.tasm.behavior.ui.LynxUI;

public class UISvg extends LynxUI<ImageView> {
    public UISvg(LynxContext context) {
        super(context);
    }

    @Override
    protected ImageView createView(Context context) {
        return new ImageView(context);
    }
}
