package app.strategy;

import android.os.Bundle;

import app.request.RequestParams2;

/**
 * Per-app strategy access. StrategyManager keeps one implementation per appId. Each typed getter
 * takes a key and returns defaultVal as its fallback. getStatus and handleBundle operate on
 * request parameters and on a Bundle with the given strategies.
 */
public interface StrategyProvider {
    /**
     * App get the value of the strategy based on the type-int.
     *
     * @param strategyKey App strategy
     * @param defaultVal  App default value
     * @return int
     */
    int getInt(String strategyKey, int defaultVal);

    /**
     * App get the value of the strategy based on the type-Boolean.
     *
     * @param strategyKey App strategy
     * @param defaultVal  App default value
     * @return Boolean
     */
    boolean getBoolean(String strategyKey, boolean defaultVal);

    /**
     * App get the value of the strategy based on the type-float.
     *
     * @param strategyKey App strategy
     * @param defaultVal  App default value
     * @return float
     */
    float getFloat(String strategyKey, float defaultVal);

    /**
     * App get the value of the strategy based on the type-String.
     *
     * @param strategyKey App strategy
     * @param defaultVal  App default value
     * @return String
     */
    String getString(String strategyKey, String defaultVal);

    /**
     * App get the value of the strategy based on the type-long.
     *
     * @param strategyKey App strategy
     * @param defaultVal  App default value
     * @return long
     */
    long getLong(String strategyKey, long defaultVal);

    /**
     * Handle the bundle.
     *
     * @param args App strategy
     * @return Boolean
     */
    Boolean handleBundle(Strategy[] args, Bundle bundle);

    /**
     * Is there strategyKey in the strategy.
     *
     * @param strategyKey App strategy
     * @return boolean
     */
    boolean hasKey(String strategyKey);

    /**
     * Handle the request params.
     *
     * @param requestParams App request Params
     * @return int
     */
    int getStatus(RequestParams2 requestParams);

    /**
     * Sets the request params (access key, secret, sync interval) the strategy syncs with.
     */
    void setParams(RequestParams2 requestParams);

}
