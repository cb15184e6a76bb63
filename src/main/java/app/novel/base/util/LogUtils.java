package app.novel.base.util;

import app.image.LogUtils2;

/**
 * The app's log helpers (app.image.LogUtils2) under the name these callers import.
 */
public class LogUtils extends LogUtils2 {
}
