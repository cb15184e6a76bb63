package app.core.common.util;

/**
 * app.image.AppLog2 (LogUtils2 with its short forms) under the package the cold-boot banner imports
 * it from.
 */
public class AppLog2 extends app.image.AppLog2 {
}
