// Stands in for the Lynx UI engine (com.lynx.tasm.behavior.ui.text), whose renderer is native and which does not run here:
// a plain stand-in that lets the code that hosts it run. The view of a text node.
package com.lynx.tasm.behavior.ui.text;

import android.content.Context;
import android.widget.TextView;

public class AndroidText extends TextView {
    public AndroidText(Context context) {
        super(context);
    }
}
