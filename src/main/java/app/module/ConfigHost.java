package app.module;

import java.util.Map;

import org.json.JSONObject;

import x.a.x_2;

import alvenix.page.dialog.PageDialog;
import alvenix.page.entry.EntryPoint;
import alvenix.page.model.GuideItem;
import alvenix.page.model.TaskInfo2;

import z.Pair;

/**
 * Configuration access. getModel and loadModel return types extending GuideItem, and loadModel
 * returns them as an x_2 of that type.
 */
public interface ConfigHost {
    <T extends GuideItem> T getModel(EntryPoint entryPoint);

    long getLastTime();

    /**
     * Returns a pair of Long values for the given path.
     */
    Pair<Long, Long> getRange(String path);

    <T extends GuideItem> x_2<T> loadModel(EntryPoint entryPoint, boolean reportConfig);

    void setDebug(boolean isDebug);

    boolean checkFlag(String path, JSONObject config);

    long getInterval();

    long getDuration();

    x_2<Boolean> observeEnabled();

    void track(String event, Map<String, ? extends Object> config, boolean param, PageDialog dialog);

    TaskInfo2 getConfig();

    x_2<TaskInfo2> observeItem(int i);

    long getCount();
}
