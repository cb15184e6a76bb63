package lib.shared.base.util;

import app.image.LogUtils2;

/**
 * app.image.LogUtils2 under the name and package the dislike dialog logs through.
 */
public class LogWrapper extends LogUtils2 {
}
