package app.novel.base.log;

import app.image.LogUtils2;

/**
 * app.image.LogUtils2 under the name and package the store tab pages log through.
 */
public class AppLogger extends LogUtils2 {
}
