package app.common.base.util;

import app.image.LogUtils2;

/**
 * The reader module's name for the app log; the levels are LogUtils2's.
 */
public class LogWrapper extends LogUtils2 {
}
