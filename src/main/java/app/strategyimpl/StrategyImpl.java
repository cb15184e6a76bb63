package app.strategyimpl;

import android.os.Bundle;

import app.request.RequestParams2;
import app.strategy.Strategy;
import app.strategy.StrategyProvider;

/**
 * The strategy of one appId. The decisions come from the benchmark SDK's native runtime, which
 * decides nothing here (see RuntimeHolder), so every getter gives its default, no key is known and
 * no bundle is filled; the request params are kept.
 */
public class StrategyImpl implements StrategyProvider {
    public final int appId;
    public volatile RequestParams2 params;

    public StrategyImpl(int appId) {
        this.appId = appId;
    }

    @Override
    public int getInt(String strategyKey, int defaultVal) {
        return defaultVal;
    }

    @Override
    public boolean getBoolean(String strategyKey, boolean defaultVal) {
        return defaultVal;
    }

    @Override
    public float getFloat(String strategyKey, float defaultVal) {
        return defaultVal;
    }

    @Override
    public String getString(String strategyKey, String defaultVal) {
        return defaultVal;
    }

    @Override
    public long getLong(String strategyKey, long defaultVal) {
        return defaultVal;
    }

    @Override
    public Boolean handleBundle(Strategy[] args, Bundle bundle) {
        return false;
    }

    @Override
    public boolean hasKey(String strategyKey) {
        return false;
    }

    @Override
    public int getStatus(RequestParams2 requestParams) {
        return 0;
    }

    @Override
    public void setParams(RequestParams2 requestParams) {
        this.params = requestParams;
    }
}
