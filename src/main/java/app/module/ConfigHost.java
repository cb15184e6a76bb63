package app.module;

import java.util.Map;

import org.json.JSONObject;

import io.reactivex.Single;

import alvenix.page.dialog.PageDialog;
import alvenix.page.entry.EntryPoint;
import alvenix.page.model.GuideItem;
import alvenix.page.model.TaskInfo2;

import kotlin.Pair;

/**
 * Configuration access. getModel and loadModel return types extending GuideItem, and loadModel
 * returns them as an Single of that type.
 */
public interface ConfigHost {
    <T extends GuideItem> T getModel(EntryPoint entryPoint);

    long getLastTime();

    /**
     * Returns a pair of Long values for the given path.
     */
    Pair<Long, Long> getRange(String path);

    <T extends GuideItem> Single<T> loadModel(EntryPoint entryPoint, boolean reportConfig);

    void setDebug(boolean isDebug);

    boolean checkFlag(String path, JSONObject config);

    long getInterval();

    long getDuration();

    Single<Boolean> observeEnabled();

    void track(String event, Map<String, ? extends Object> config, boolean param, PageDialog dialog);

    TaskInfo2 getConfig();

    Single<TaskInfo2> observeItem(int i);

    long getCount();

    // The names the reader's coin business and the main activity's red dot use.
    default TaskInfo2 getCurrentTask() {
        return getConfig();
    }

    default long getUpdateTime() {
        return getLastTime();
    }

    default Single<Boolean> check() {
        return observeEnabled();
    }

    /** Asks the task list to refresh; without the module there is no list, so nothing happens. */
    default void updateTaskList(boolean force) {
    }

    /** Marks the task done; the answer is the task, as observeItem gives it. */
    default Single<TaskInfo2> notifyTaskDone(int taskId) {
        return observeItem(taskId);
    }

    /** Requests the task taskKey with the extra params ext; without the module the answer is a failure. */
    default void requestTask(String taskKey, Map<String, ?> ext, kotlin.jvm.functions.Function1<? super TaskRequestResult, kotlin.Unit> callback) {
        callback.invoke(new TaskRequestResult(false, null, "not available"));
    }

    /** The mine page reads the cached wallet under this name. */
    default GuideItem getCachedInfo(EntryPoint entryPoint) {
        return getModel(entryPoint);
    }

    /** loadModel under the name the mine page asks its gold-coin entry's info by. */
    default Single<GuideItem> requestInfo(EntryPoint entryPoint, boolean reportConfig) {
        return loadModel(entryPoint, reportConfig);
    }
}
