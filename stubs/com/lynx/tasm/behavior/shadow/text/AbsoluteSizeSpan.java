// Stands in for the Lynx UI engine (com.lynx.tasm.behavior.shadow.text), whose renderer is native and which does not run here:
// a plain stand-in that lets the code that hosts it run. A span that sets a text run's size in pixels.
package com.lynx.tasm.behavior.shadow.text;

public class AbsoluteSizeSpan extends android.text.style.AbsoluteSizeSpan {
    public AbsoluteSizeSpan(int size) {
        super(size);
    }
}
