/*
 * Describes one strategy key with its config type and dynamic flag, and builds a text form for
 * logging.
 */
package app.strategy;

import app.util2.AppUtils;

public class StrategyInfo {


    public String key;

    public int configType = 1;

    public int isDynamic = 0;

    @Override
    public String toString() {
        // The AppUtils calls and appends all work on one StringBuilder, in the order key,
        // configType, isDynamic.
        StringBuilder buffer = AppUtils.newBuilderWithText("BXStrategyInfo{mKey='");
        AppUtils.appendStrCharStr(buffer, key, '\'', ", mConfigType=");
        return AppUtils.buildIntChar(buffer.append(configType).append(", mIsDynamic="), isDynamic, '}');
    }
}
