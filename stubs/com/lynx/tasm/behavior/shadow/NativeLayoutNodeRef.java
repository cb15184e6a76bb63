// Stands in for the Lynx UI engine (com.lynx.tasm.behavior.shadow), whose renderer is native and which does not run here:
// a plain stand-in that lets the code that hosts it run. A native view laid out inline in a text.
package com.lynx.tasm.behavior.shadow;

public class NativeLayoutNodeRef {

    /** The span that stands for the inline view in the text; it has the sign of the view's UI node. */
    public static class a {
        public final int sign;

        public a(int sign) {
            this.sign = sign;
        }

        public int getSign() {
            return sign;
        }
    }
}
