// Stand-in for com.bytedance.sysoptimizer.TypeFaceOptimizer (the system optimizer's typeface cache switch), written from its callers.
package com.bytedance.sysoptimizer;

public class TypeFaceOptimizer {
    /** The typeface cache is off: no optimizer is installed here. */
    public static boolean getSwitch() {
        return false;
    }
}
