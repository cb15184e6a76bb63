package app.core.base.util;

import app.image.LogUtils2;

/**
 * app.image.LogUtils2 under the name and package the store page logs through.
 */
public class LogWrapper extends LogUtils2 {
}
