/*
 * Implements ConfigHost with fixed answers and no state: lookups return null, the count is 0,
 * times and intervals are -1, and observeEnabled emits false.
 */
package alvenix.page.bridge.impl;

import java.util.Map;

import org.json.JSONObject;

import io.reactivex.Single;

import kotlin.Pair;

import app.module.ConfigHost;

import alvenix.page.dialog.PageDialog;
import alvenix.page.entry.EntryPoint;
import alvenix.page.model.GuideItem;
import alvenix.page.model.TaskInfo2;

public final class TaskStatusProvider implements ConfigHost{
    @Override
    public void track(String key, Map<String, ?> params, boolean flag, PageDialog dialog) {

    }

    /**
     * Returns null, so callers must check before reading the config.
     */
    @Override
    public TaskInfo2 getConfig(){
        return null;
    }

    /**
     * T is bounded by GuideItem, for example WalletInfo; null is returned for every entry point.
     */
    public <T extends GuideItem> T getModel(EntryPoint infoKey) {
        return null;
    }

    public <T extends GuideItem> Single<T> loadModel(EntryPoint infoKey, boolean isShow) {
        return null;
    }

    public boolean checkFlag(String taskId, JSONObject data) {
        return false;
    }

    @Override
    public long getCount(){
        return 0;
    }

    @Override
    public long getInterval() {
        return -1;
    }

    @Override
    public void setDebug(boolean enabled) {

    }

    @Override
    public Pair<Long, Long> getRange(String taskId) {
        // Both ends are the same boxed -1L, so first and second are both -1 for any taskId.
        Long value = -1L;
        return new Pair<>(value, value);
    }

    @Override
    public Single<TaskInfo2> observeItem(int index) {
        return null;
    }

    @Override
    public long getDuration() {
        return -1;
    }

    @Override
    public long getLastTime() {
        return -1;
    }

    @Override
    public Single<Boolean> observeEnabled() {

        // Emits false to each subscriber, unlike observeItem, which returns no Single at all.
        Single<Boolean> result = Single.just(Boolean.FALSE);
        return result;
    }
}
