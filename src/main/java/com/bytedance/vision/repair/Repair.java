/*
 * Provides static entry points that each load a native library and two hook frameworks, then ask
 * native code to apply one runtime patch and report success as a boolean. Loading runs on every
 * call under the class lock. Any load or init failure makes the call return false without reaching
 * native code. Native code can call back into callback with a type code. Type 1001 uses reflection
 * on the platform sensor manager through the class loader stored by setHostClassLoader, so that
 * loader must be set before native code can send 1001.
 */
package com.bytedance.vision.repair;

import androidx.annotation.Keep;

import com.bytedance.android.bytehook.ByteHook;
import com.bytedance.shadowhook.ShadowHook;

import java.lang.reflect.Method;

@Keep
public class Repair {
    
    /**
     * Read only by callSensorInit. Class.forName is given whatever is stored here, null included.
     */
    private static ClassLoader hostClassLoader;
    
    /**
     * Loads the native repair library and initializes the hook frameworks; false if any step fails.
     */
    private static synchronized boolean loadLibrary() {
        // Runs again on each fix call; the lock keeps concurrent callers from initializing at the
        // same time. A repeated System.loadLibrary for a library already loaded by the same loader
        // does not load it again.
        try {
            System.loadLibrary("v_repair");
            ByteHook.init();
            ShadowHook.init();
            return true;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }
    
    public static void setHostClassLoader(ClassLoader hostCL) {
        hostClassLoader = hostCL;
    }
    
    /**
     * Every fix follows this pattern: ensure loading succeeded, otherwise return false, then
     * return the native method's own result.
     */
    public static boolean fixEglImageUAF() {
        if (!loadLibrary()) {
            return false;
        }
        return nFixEglImageUAF();
    }
    
    private static native boolean nFixEglImageUAF();
    
    
    public static boolean fixEglBadAlloc() {
        if (!loadLibrary()) {
            return false;
        }
        return nFixEglBadAlloc();
    }
    
    private static native boolean nFixEglBadAlloc();
    
    
    public static boolean fixEglBadAccess() {
        if (!loadLibrary()) {
            return false;
        }
        return nFixEglBadAccess();
    }
    
    private static native boolean nFixEglBadAccess();
    
    
    public static boolean fixXGV8Crash() {
        if (!loadLibrary()) {
            return false;
        }
        return nFixXGV8Crash();
    }
    
    private static native boolean nFixXGV8Crash();
    
    
    public static boolean fixSubOverflow() {
        if (!loadLibrary()) {
            return false;
        }
        return nFixSubOverflow();
    }
    
    private static native boolean nFixSubOverflow();
    
    public static boolean fixSensorNPE() {
        if (!loadLibrary()) {
            return false;
        }
        return nFixSensorNPE();
    }
    
    private static native boolean nFixSensorNPE();

    public static boolean fixGetEnvSync() {
        if (!loadLibrary()) {
            return false;
        }
        return nFixGetEnvSync();
    }
    
    private static native boolean nFixGetEnvSync();

    /**
     * Callback from native code; type 1001 re-runs the sensor JNI class init.
     */
    public static void callback(int type) {
        // Any other type code is ignored.
        if (type == 1001) {
            callSensorInit();
        }
    }

    /**
     * 1001 sensor repair
     */
    private static void callSensorInit() {
        try {
            // Passing true initializes the class. It is looked up through the host loader, and its
            // private static nativeClassInit is then invoked by reflection with no receiver.
            Class<?> systemSensorManager = Class.forName("android.hardware.SystemSensorManager", true, hostClassLoader);
            Method nativeClassInit = systemSensorManager.getDeclaredMethod("nativeClassInit");
            nativeClassInit.setAccessible(true);
            // Any failure, such as a missing class or method or an access error, is swallowed, so
            // nothing propagates back to the native caller.
            nativeClassInit.invoke(null);
        } catch (Throwable ignore) {
        }

    }

    public static boolean fixRefBaseUaf() {
        if (!loadLibrary()) {
            return false;
        }
        return nFixRefBaseUaf();
    }

    private static native boolean nFixRefBaseUaf();

    /**
     * Reverses fixRefBaseUaf through its own native entry, after the same load check as every fix.
     */
    public static boolean unFixRefBaseUaf() {
        if (!loadLibrary()) {
            return false;
        }
        return nUnFixRefBaseUaf();
    }

    private static native boolean nUnFixRefBaseUaf();

    public static boolean fixDynamicProxy() {
        if (!loadLibrary()) {
            return false;
        }
        return nFixDynamicProxy();
    }

    private static native boolean nFixDynamicProxy();
}
