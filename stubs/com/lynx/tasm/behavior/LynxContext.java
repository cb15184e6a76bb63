// Stands in for the Lynx UI engine (com.lynx.tasm.behavior), whose renderer is native and which does not run here:
// a plain stand-in that lets the code that hosts it run. The context that an element's UI is made in.
package com.lynx.tasm.behavior;

import android.content.Context;
import android.content.ContextWrapper;

public class LynxContext extends ContextWrapper {
    public LynxContext(Context base) {
        super(base);
    }
}
