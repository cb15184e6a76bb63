/*
 * Keeps one StrategyProvider per app id and creates it on first request. getStrategy returns null
 * while BenchCore is not ready and maps ids of 0 or below to BenchCore's logLevelId. Otherwise it
 * returns the cached provider or calls createStrategy, which registers the id with nativePort and
 * stores a new StrategyImpl.
 */
package app.zalteno;

import android.util.Log;

import app.strategy.StrategyProvider;
import app.strategyimpl.StrategyImpl;

import com.benchmark.runtime.nativePort.BXStrategyManagePort;

import java.util.concurrent.ConcurrentHashMap;

public class StrategyManager {


    public static volatile StrategyManager instance;

    public BXStrategyManagePort nativePort;
    // appid, strategy实例
    public ConcurrentHashMap<Integer, StrategyProvider> strategies;

    /**
     * Lazy double-checked singleton; the volatile field lets other threads see the finished
     * object.
     */
    public static StrategyManager getInstance() {
        if (instance == null) {
            synchronized (StrategyManager.class) {
                if (instance == null) {
                    instance = new StrategyManager();
                }
            }
        }
        return instance;
    }

    public StrategyManager() {
        nativePort = new BXStrategyManagePort();
        strategies = new ConcurrentHashMap<>();
    }

    /**
     * get local strategy implementation, create if non-existent
     *
     * @param appId the id of the calling app
     * @return strategy provider
     */
    public synchronized StrategyProvider getStrategy(int appId) {
        StrategyProvider strategyImpl = null;

        //未 bench core初始化成功则直接返回
        if (!BenchCore.instance.isReady()) {
            return strategyImpl;
        }

        // For example, getStrategy(-1) with AppConfig.appId 5 returns the provider for 5.
        if (appId <= 0) {
            Log.e("BXStrategyManagement", "invaild Strategy, appid:" + appId);
            appId = BenchCore.instance.logLevelId;
        }

        if (strategies.containsKey(appId)) {
            Log.d("BXStrategyManagement", "get Strategy, appid:" + appId);
            strategyImpl = strategies.get(appId);
            return strategyImpl;
        }

        // Rechecks the map under the class lock before creating, so each id gets one provider.
        synchronized (StrategyManager.class) {
            if (!strategies.containsKey(appId)) {
                strategyImpl = createStrategy(appId);
            } else {
                Log.d("BXStrategyManagement", "get Strategy, appid:" + appId);
                strategyImpl = strategies.get(appId);
            }
        }

        return strategyImpl;
    }


    /**
     * create local strategy implementation
     *
     * @param appId the id of the calling app
     * @return strategy provider
     */
    public final StrategyProvider createStrategy(int appId) {
        StrategyProvider strategyImpl = null;
        if (BenchCore.instance.isReady()) {
            strategyImpl = new StrategyImpl(appId);
            nativePort.a(appId);
            strategies.put(appId, strategyImpl);
            Log.e("BXStrategyManagement", "create Strategy, appid:" + appId);
        }

        return strategyImpl;
    }

}
