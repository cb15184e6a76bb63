/*
 * Resolves the device's real display size in pixels and caches it in two static fields that every
 * caller shares. Each getter returns its cached value when it is positive, and otherwise calls
 * updateScreenSize first. If the size still cannot be found, the getter returns 0. The size is
 * read from the window manager's default display, or from the resource display metrics when no
 * window manager is available.
 */
package app.bridge.screen;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenUtils {
        // Cached real display size in pixels, -1 until first resolved.
        public static int screenHeight = -1;
        public static int screenWidth = -1;

        public ScreenUtils() {
        }

        /**
         * A failed lookup leaves the field at -1, so each later call retries the lookup, and the
         * caller gets 0 until one succeeds.
         */
        public static final int getScreenHeight(Context context) {
            if (screenHeight > 0) {
                return screenHeight;
            } else {
                updateScreenSize(context);
                return screenHeight > 0 ? screenHeight : 0;
            }
        }

        public static final int getScreenWidth(Context context) {
            if (screenWidth > 0) {
                return screenWidth;
            } else {
                updateScreenSize(context);
                return screenWidth > 0 ? screenWidth : 0;
            }
        }

        /**
         * Both fields are written together from one source. A null display leaves them unchanged,
         * and any exception is swallowed, so earlier values stay in place.
         */
        public static final void updateScreenSize(Context context) {
            try {
                Object service = context.getSystemService("window");
                if (!(service instanceof WindowManager)) {
                    service = null;
                }

                WindowManager windowManager = (WindowManager)service;
                if (windowManager != null) {
                    Display display = windowManager.getDefaultDisplay();
                    Point displaySize = new Point();
                    if (display != null) {
                        // getRealSize reports the full display size, without subtracting the areas
                        // taken by system decorations.
                        display.getRealSize(displaySize);
                        screenHeight = displaySize.y;
                        screenWidth = displaySize.x;
                    }
                } else {
                    // No window manager: fall back to the resource display metrics.
                    Resources resources = context.getResources();
                    Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
                    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                    screenHeight = displayMetrics.heightPixels;
                    screenWidth = displayMetrics.widthPixels;
                }
            } catch (Exception e) {
            }

        }
    }
