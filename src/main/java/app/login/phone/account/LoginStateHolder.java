/*
 * Mutable static slots, shared process-wide, for the selected region and the last login type and
 * result.
 */
package app.login.phone.account;

import app.login.phone.region.RegionInfo;

/**
 * 登录模块内部状态持有者
 */
public final class LoginStateHolder {

    public static RegionInfo selectedRegion;

    public static String lastLoginType;

    public static Boolean lastResult;
}
