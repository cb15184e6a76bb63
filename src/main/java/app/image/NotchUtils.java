/*
 * Detects a display notch once per process by brand and keeps the result in static fields:
 * hasNotch, its height in pixels, and initialized. checkNotch must run before getNotchHeight
 * returns a measured value; until then getNotchHeight answers with the status bar height. The
 * Huawei and Honor, Xiaomi, OPPO and vivo branches query vendor APIs by reflection or system
 * features; lookup failures are caught, not thrown, and leave the answer false unless a fallback
 * check finds a notch. isMiuiNotch shares its MIUI check with NavigationBarUtils.
 */
package app.image;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.bytedance.common.utility.Logger;

import java.lang.reflect.Method;


public class NotchUtils {

    public static boolean hasNotch;
    public static float notchHeight;
    public static boolean initialized;

    public static float getNotchHeight(Context context, boolean dp) {
        if (context == null)
            return 0;

        if (initialized) {
            if (dp) {
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                // Height is kept in pixels; dp divides by density, so 84 px at density 3.0 gives
                // 28 dp.
                return notchHeight / dm.density;
            }
            return notchHeight;
        }
        if (dp) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            return ScreenUtils.getStatusBarHeight(context) / dm.density;
        }
        return ScreenUtils.getStatusBarHeight(context);
    }

    public static boolean checkNotch(Context context) {
        if (context != null && !initialized) {
            String brand = Build.BRAND;
            // Every brand starts from the status bar height; only the Huawei/Honor and Xiaomi
            // branches replace it, and only when a notch is found.
            notchHeight = ScreenUtils.getStatusBarHeight(context);
            if (brand.equalsIgnoreCase("Honor") || brand.equalsIgnoreCase("huawei")) {
                boolean hasInScreenNotch = false;
                try {
                    ClassLoader cl = context.getClassLoader();
                    Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
                    Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
                    hasInScreenNotch = (boolean) get.invoke(HwNotchSizeUtil);
                } catch (ClassNotFoundException e) {
                    Logger.e("test", "hasNotchInScreen ClassNotFoundException");
                } catch (NoSuchMethodException e) {
                    Logger.e("test", "hasNotchInScreen NoSuchMethodException");
                } catch (Exception e) {
                    Logger.e("test", "hasNotchInScreen Exception");
                }catch (Throwable t){
                }
                hasNotch = hasInScreenNotch;
                if (hasInScreenNotch) {
                    int notchHeight = 0;
                    int[] size = new int[]{0, 0};
                    try {
                        ClassLoader cl = context.getClassLoader();
                        Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
                        Method get = HwNotchSizeUtil.getMethod("getNotchSize");
                        size = (int[]) get.invoke(HwNotchSizeUtil);
                    } catch (ClassNotFoundException e) {
                        Logger.e("test", "getNotchSize ClassNotFoundException");
                    } catch (NoSuchMethodException e) {
                        Logger.e("test", "getNotchSize NoSuchMethodException");
                    } catch (Exception e) {
                        Logger.e("test", "getNotchSize Exception");
                    }catch (Throwable t){
                    }
                    // Index 1 of the size array is taken as the height; when the call fails the
                    // array stays {0, 0}, so the 28dp fallback applies.
                    notchHeight = size[1];
                    if (notchHeight <= 0) {
                        notchHeight = (int) (ScreenUtils.dpToPx(context, 28));
                    }
                    NotchUtils.notchHeight = notchHeight;
                }
            } else if (brand.equalsIgnoreCase("Xiaomi")) {
                hasNotch = isMiuiNotch();
                if (hasNotch) {
                    int notchHeight = 0;
                    if (isMiuiNotch()) {
                        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                        if (resourceId > 0) {
                            notchHeight = context.getResources().getDimensionPixelSize(resourceId);
                        }
                    }
                    // Unlike the Huawei branch, this height is 0 rather than a dp fallback when
                    // the status_bar_height dimen is missing.
                    NotchUtils.notchHeight = notchHeight;
                }
            } else if (brand.equalsIgnoreCase("OPPO")) {
                int orientation = context.getResources().getConfiguration().orientation;
                boolean hasInScreenNotch = false;
                try {
                    hasInScreenNotch = context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
                } catch (Throwable t) {
                }
                hasNotch = hasInScreenNotch;
            } else if (brand.equalsIgnoreCase("vivo")) {
                boolean hasInScreenNotch = false;
                try {
                    Class FtFeature = Class.forName("android.util.FtFeature");
                    Method get = FtFeature.getDeclaredMethod("isFeatureSupport", int.class);
                    hasInScreenNotch = (Boolean) get.invoke(FtFeature, 0x00000020);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If the vendor feature call fails or says no, the same system feature the OPPO
                // branch uses is checked next.
                if (!hasInScreenNotch) {
                    try {
                        hasInScreenNotch = context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
                    } catch (Throwable t) {
                    }
                }
                hasNotch = hasInScreenNotch;
            }
            // Set even for brands no branch matches, so those devices keep hasNotch false and
            // later calls return the cached answer without checking again.
            initialized = true;
        }
        return hasNotch;
    }

    public static boolean isMiuiNotch() {
        // The MIUI check runs once and is stored in NavigationBarUtils fields; a missing
        // miui.os.Build class leaves isMiui false.
        if (!NavigationBarUtils.miuiChecked) {
            try {
                Class<?> sClass = Class.forName("miui.os.Build");
                NavigationBarUtils.isMiui = (sClass != null);
            } catch (Exception e) {
            }
            NavigationBarUtils.miuiChecked = true;
        }
        if (NavigationBarUtils.isMiui) {
            try {
                Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
                Method getProperty = SystemProperties.getMethod("get", new Class<?>[]{String.class});
                String str = (String) getProperty.invoke(SystemProperties, new Object[]{"ro.miui.notch"});
                // Only the property value "1" counts as a notch; this read is not cached and
                // repeats on each call.
                if ("1".equals(str)) {
                    return true;
                }
            } catch (Exception e) {
            }
        }
        return false;
    }
}
