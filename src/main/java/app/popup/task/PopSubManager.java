/*
 * Queues popups for one lifecycle owner by priority and shows at most one at a time. Tasks enter
 * through register. checkQueue runs once and gives each queued task a check listener and a
 * timeout; tasks registered after that get both straight away. A passing check shows a task only
 * when it is the queue head, going through scheduleShow and showPop on the main thread after the
 * global and local interceptors allow it. The head leaves the queue when its popup is dismissed,
 * fails, is rejected by its check or times out, and those paths call showNextPop to try the new
 * head. Show counts are kept per visible event, overall and for today.
 */
package app.popup.task;

import android.app.Activity;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import analytics.event.Params;
import app.image.JsonUtils;
import app.image.LocalConfig;
import app.image.LogUtils2;
import app.lifecycle.manager.ActivityTaskManager;
import pop.interceptor.PopInterceptor;
import app.report2.ReportManager;
import app.rx.main.FallbackObserver;
import app.task.TaskCenterProxy;
import app.task.TaskExecutor;
import app.util2.AppUtils;

import com.squareup.wire.internal.Internal;
import com.fenrivel.novel.pop.PopShowRecordBean;
import com.fenrivel.novel.pop.PopTaskManager;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.PriorityQueue;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class PopSubManager implements PopScheduler {
    static final String TAG = "FIZZO_POP-TaskSubManager";

    /**
     * Time a task has to report its check before TimeoutConsumer drops it. A value of zero or less
     * turns the timeout off.
     */
    public long timeoutMillis = 5000L;

    @Nullable
    public SchedulerListener listener;
    /**
     * Counts visible events. It is incremented in onLifecycleVisible, passed to the listener and
     * interceptors, and used as the popRecordMap key for the current visit.
     */
    public int showCount;
    /**
     * Set in showPop and cleared only by ShowTaskListener on dismiss or failure. While it is true,
     * every showPop call returns early, which keeps popups from overlapping.
     */
    public boolean showing;
    /**
     * True between the popup's real onShow and its dismiss or failure. onLifecycleVisible uses it
     * to re-count the popup on screen instead of starting a new one.
     */
    public boolean hasShown;
    /**
     * Set once by the first checkQueue call. After that, register attaches a check listener and
     * timeout immediately rather than waiting.
     */
    public volatile boolean checkDone;
    /**
     * Set only after checkQueue has walked the whole queue. ResultCheckTask defers removals until
     * then.
     */
    public volatile boolean checkFinished;
    public boolean lifecycleActive;
    /**
     * Tasks whose check failed while checkQueue was still running. checkQueue removes them from
     * the queue afterwards and then clears this list.
     */
    public List<PopTask> pendingCancel;

    public PopTask currentTask;
    /**
     * The head, as returned by peek, is the next popup to show. It stays in the queue while
     * showing and is removed only when it finishes, fails, is rejected or times out.
     */
    public final PriorityQueue<PopTask> popQueue;
    public final WeakReference<LifecycleOwner> lifecycleRef;
    /**
     * Key -1 holds the totals for this manager across visits. Every other key is a showCount value
     * holding the counts for that visit.
     */
    public final HashMap<Integer, PopShowRecordBean> popRecordMap;
    public final List<PopInterceptor> interceptors;

    public PopSubManager(@NonNull LifecycleOwner lifecycleOwner) {
        this.lifecycleActive = true;
        this.pendingCancel = new ArrayList<>();

        // Initial capacity 20. Ordering comes entirely from PopPriorityComparator.
        this.popQueue = new PriorityQueue<>(20, PopPriorityComparator.INSTANCE);
        this.lifecycleRef = new WeakReference<>(lifecycleOwner);
        this.popRecordMap = new HashMap<>();
        this.interceptors = new ArrayList<>();
    }

    @Override
    public PriorityQueue<PopTask> getQueue() {
        return popQueue;
    }

    /**
     * Runs only once per manager. Each queued task gets a ResultCheckCallback and a timeout. After
     * the walk, any failed checks collected in pendingCancel are removed together and a single
     * showNextPop follows.
     */
    @Override
    public void checkQueue() {
        if (this.checkDone) {
            LogUtils2.infoLogAlt(TAG, "cancel check queue, has checked");
            return;
        }
        this.checkDone = true;
        PriorityQueue<PopTask> queue = getQueue();
        for (final PopTask popTask : queue) {
            popTask.setCheckListener(new ResultCheckCallback(popTask, this));
            startTimeout(popTask);
        }
        // Failed results from this point on remove their task directly. Earlier ones were parked
        // in pendingCancel so the queue was not changed while the loop above was still walking it.
        this.checkFinished = true;
        // If no check failed during the walk, nothing is removed and showNextPop is not called
        // here.
        if (!this.pendingCancel.isEmpty()) {
            for (final PopTask popTask : this.pendingCancel) {
                this.popQueue.remove(popTask);
                String msg = "cancel show pop: " + popTask.getPopupType() + ", due to check result is false 2";
                LogUtils2.errorLogAlt(TAG, msg);
            }
            showNextPop();
            this.pendingCancel.clear();
        }
    }

    @Override
    public void addInterceptor(@NonNull PopInterceptor interceptor) {
        this.interceptors.add(interceptor);
    }

    /**
     * Wires a new task into the show path and queues it. Its DismissCallback runs a ShowTask, and
     * the register time breaks ties between tasks of equal priority and order.
     */
    @Override
    public void register(@NonNull final PopTask popTask) {
        LogUtils2.infoLogAlt(TAG, "register pop task: " + popTask.getPopupType());
        final DismissCallback dismissCallback = new DismissCallback();
        // The DismissCallback and the ShowTask reference each other. ShowTask passes this same
        // callback on to ShowTaskListener, which later removes it from ActivityTaskManager.
        dismissCallback.callback = new ShowTask(this, popTask, dismissCallback);
        popTask.setCallback(dismissCallback);
        // The register time must be set before offer, because the comparator reads it when placing
        // the task in the heap.
        popTask.setRegisterTime(System.currentTimeMillis());
        this.popQueue.offer(popTask);
        // Before checkQueue has run, a task only waits in the queue. checkQueue gives it its
        // listener and timeout later.
        if (this.checkDone) {
            popTask.setCheckListener(new CheckCallback(popTask, this));
            startTimeout(popTask);
        }
    }

    @Override
    public void setListener(@NonNull SchedulerListener schedulerListener) {
        this.listener = schedulerListener;
    }

    /**
     * Starts a one-shot timer. The wait runs on the io scheduler and the result is delivered on
     * the Android main thread to TimeoutConsumer, which drops the task only if it is still
     * unchecked. With the default 5000, an unchecked task is removed 5 seconds after this call.
     */
    public final void startTimeout(final PopTask popTask) {
        final long timeout = this.timeoutMillis;
        if (timeout <= 0) {
            LogUtils2.infoLogAlt(TAG, "need not limit time out for pop: " + popTask.getPopupType());
        } else {
            Observable.timer(timeout, TimeUnit.MILLISECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new TimeoutConsumer(popTask, this));
        }
    }

    /**
     * Resolves the owner held through the weak reference. An Activity is returned directly, and a
     * Fragment gives its host activity. It returns null when the owner has been collected or is
     * some other type.
     */
    @Nullable
    public final Activity getCurrentActivity() {
        LifecycleOwner lifecycleOwner = this.lifecycleRef.get();
        if (lifecycleOwner instanceof Activity) {
            return (Activity) lifecycleOwner;
        }
        if (lifecycleOwner instanceof Fragment) {
            return ((Fragment) lifecycleOwner).getActivity();
        }
        return null;
    }

    // 显示队列中的下一个弹窗
    public final void showNextPop() {
        // Shows the current queue head, but only while the lifecycle is active. The head must
        // already be checked and not yet shown; otherwise it is left in place to be retried on a
        // later check result, dismissal or visible event.
        if (!this.lifecycleActive) {
            String msg = "failed to notify pop show on dismiss last due to lifecycle is not in active status";
            LogUtils2.errorLogAlt(TAG, msg);
            return;
        }
        if (this.popQueue.isEmpty()) {
            String msg = "failed to notify pop show on dismiss last due empty queue";
            LogUtils2.errorLogAlt(TAG, msg);
            return;
        }
        // peek does not remove the head. Removal happens only on dismiss, failure, rejection or
        // timeout.
        final PopTask newPop = this.popQueue.peek();
        if (newPop != null) {
            String type;
            if (newPop.isChecked() && !newPop.isShown()) {
                scheduleShow(newPop);
            } else {
                type = newPop.getPopupType();
                String msg = "failed to notify pop " + type + " show on dismiss last due has not checked or has show";
                LogUtils2.errorLogAlt(TAG, msg);

            }
        }
    }

    /**
     * Called when the owner becomes visible again. It marks the manager active and counts this
     * visit, then either re-records the popup already on screen under the new visit or tries to
     * show the queue head. The listener gets onShown and then onDismissed, both with the same new
     * count.
     */
    public final void onLifecycleVisible() {
        this.lifecycleActive = true;

        int showCount = ++this.showCount; // 增加行为次数
        SchedulerListener shownListener = this.listener;
        if (shownListener != null) {
            shownListener.onShown(showCount);
        }
        if (this.popQueue.isEmpty()) {
            LogUtils2.infoLogAlt(TAG, "failed to notify pop show on visible due empty queue");
        } else if (this.hasShown) {
            recordShow(this.currentTask, true);
            StringBuilder sb = new StringBuilder();
            sb.append("failed to notify pop show on visible due has show pop ");
            sb.append(this.currentTask != null ? this.currentTask.getPopupType() : null);
            LogUtils2.infoLogAlt(TAG, sb.toString());
        } else {
            PopTask newPop = this.popQueue.peek();
            if (newPop != null) {
                String type;
                if (newPop.isChecked() && !newPop.isShown()) {
                    scheduleShow(newPop);
                } else {
                    type = newPop.getPopupType();
                    String msg = AppUtils.newBuilderWithText("failed to notify pop ")
                            .append(type).append(" show on visible due has not checked or has show")
                            .toString();
                    LogUtils2.errorLogAlt(TAG, msg);
                }
            }
        }
        // The listener is read again at this point, so a listener set during onShown would receive
        // this call.
        SchedulerListener dismissListener = this.listener;
        if (dismissListener != null) {
            dismissListener.onDismissed(showCount);
        }
    }

    /**
     * Used once a task's check has passed. The task is shown only when it equals the current queue
     * head. A passed task behind a higher-priority head waits, and showNextPop picks it up when it
     * later reaches the head.
     */
    public static final void notifyShowIfReady(PopSubManager manager, PopTask popTask) {
        if (!manager.lifecycleActive) {
            LogUtils2.errorLogAlt(TAG,
                    AppUtils.newBuilderWithText("failed to notify pop ")
                            .append(popTask.getPopupType())
                            .append(" show on check end due to lifecycle is not in active status")
                            .toString());
        } else if (manager.popQueue.isEmpty()) {
            LogUtils2.errorLogAlt(TAG,
                    AppUtils.newBuilderWithText("failed to notify pop ")
                            .append(popTask.getPopupType())
                            .append(" show on check end due empty queue")
                            .toString());
        } else if (Intrinsics.areEqual(popTask, manager.popQueue.peek())) {
            // The head check uses equals and is null-safe. Queue order therefore decides which
            // checked task gets shown first.
            manager.scheduleShow(popTask);
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("failed to notify pop ");
            sb.append(popTask.getPopupType());
            sb.append(" show on check end due to priority not match");
            LogUtils2.errorLogAlt(TAG, sb.toString());
        }
    }

    // 记录弹窗展示次数
    public final void recordShow(PopTask popTask, boolean cacheOnly) {
        // Does nothing for a null task. With cacheOnly false it adds one show to the -1 bucket and
        // to today's record, and saves today's record as JSON. It always adds one show to the
        // bucket for the current showCount. Each record's total, its counter for the task's
        // priority and its list of shown types are updated.
        if (popTask != null) {
            PopupDateHolder dateHolder = PopupDateHolder.INSTANCE;
            PopShowRecordBean todayPopShowRecord = PopTaskManager.getInstance().showRecord;
            Intrinsics.checkNotNullParameter(popTask, "popTask");
            Intrinsics.checkNotNullParameter(popRecordMap, "mPopRecordMap");
            Intrinsics.checkNotNullParameter(todayPopShowRecord, "todayPopShowRecord");
            // ShowTaskListener.onShow passes false for a real display. onLifecycleVisible passes
            // true so that a popup still on screen is not counted twice overall.
            if (!cacheOnly) { // cacheOnly==false, 意味着需要更新
                // Buckets are created lazily, so the first show creates them and later shows add
                // to them.
                if (!popRecordMap.containsKey(-1)) {
                    popRecordMap.put(-1, new PopShowRecordBean());
                }
                PopShowRecordBean bean = popRecordMap.get(-1);
                if (bean != null) {
                    int totalShowCnt = bean.getTotalShowCnt();
                    bean.setTotalShowCnt(totalShowCnt + 1); // 增加总弹窗数量
                    int ordinal = popTask.getPriority().ordinal(); // 增加弹窗优先级数
                    if (ordinal == 0) {// Idx0:Force
                        int forcePopShowCnt = bean.getForcePopShowCnt();
                        bean.setForcePopShowCnt(forcePopShowCnt + 1);
                    } else if (ordinal == 1) { // Idx1:Important
                        int importantPopShowCnt = bean.getImportantPopShowCnt();
                        bean.setImportantPopShowCnt(importantPopShowCnt + 1);
                    } else if (ordinal == 2) { // Idx2:Normal
                        int normalPopShowCnt = bean.getNormalPopShowCnt();
                        bean.setNormalPopShowCnt(normalPopShowCnt + 1);
                    }
                    bean.getShowList().add(popTask.getPopupType()); // 更新ShowList
                    LogUtils2.debugLogAlt("FIZZO_POP-ShowRecordHelper", "record -1 show pop : " + bean);
                }
                // Today's record belongs to PopTaskManager and is shared by every manager.
                // Example: an Important popup adds one to its total and one to its important
                // count.
                int totalShowCnt = todayPopShowRecord.getTotalShowCnt();
                todayPopShowRecord.setTotalShowCnt(totalShowCnt + 1); // 今日增加总弹窗数量
                int ordinal = popTask.getPriority().ordinal();
                if (ordinal == 0) { // Idx0:Force
                    int forcePopShowCnt = todayPopShowRecord.getForcePopShowCnt();
                    todayPopShowRecord.setForcePopShowCnt(forcePopShowCnt + 1);
                } else if (ordinal == 1) { // Idx1:Important
                    int importantPopShowCnt = todayPopShowRecord.getImportantPopShowCnt();
                    todayPopShowRecord.setImportantPopShowCnt(importantPopShowCnt + 1);
                } else if (ordinal == 2) {  // Idx2:Normal
                    int normalPopShowCnt = todayPopShowRecord.getNormalPopShowCnt();
                    todayPopShowRecord.setNormalPopShowCnt(normalPopShowCnt + 1);
                }
                todayPopShowRecord.getShowList().add(popTask.getPopupType());
                LogUtils2.debugLogAlt("FIZZO_POP-ShowRecordHelper", "record today show pop : " + todayPopShowRecord);
                LocalConfig localConfig = LocalConfig.INSTANCE;
                // Persisting after each real show keeps the stored daily counts in step with
                // memory.
                String jsonString = JsonUtils.toJsonString(todayPopShowRecord);
                LocalConfig.getInstance().putString("today_pop_show_record", jsonString);
            }
            // Example: with showCount 2, a Normal popup adds one to bucket 2's total, one to its
            // normal count and its type to the show list.
            if (!popRecordMap.containsKey(this.showCount)) {
                popRecordMap.put(showCount, new PopShowRecordBean());
            }
            PopShowRecordBean bean = popRecordMap.get(showCount);
            if (bean != null) {
                int totalShowCnt = bean.getTotalShowCnt();
                bean.setTotalShowCnt(totalShowCnt + 1); // 增加总弹窗数量
                int ordinal = popTask.getPriority().ordinal(); // 增加弹窗优先级数
                if (ordinal == 0) {// Idx0:Force
                    int forcePopShowCnt = bean.getForcePopShowCnt();
                    bean.setForcePopShowCnt(forcePopShowCnt + 1);
                } else if (ordinal == 1) { // Idx1:Important
                    int importantPopShowCnt = bean.getImportantPopShowCnt();
                    bean.setImportantPopShowCnt(importantPopShowCnt + 1);
                } else if (ordinal == 2) { // Idx2:Normal
                    int normalPopShowCnt = bean.getNormalPopShowCnt();
                    bean.setNormalPopShowCnt(normalPopShowCnt + 1);
                }
                bean.getShowList().add(popTask.getPopupType()); // 更新ShowList
                LogUtils2.debugLogAlt("FIZZO_POP-ShowRecordHelper", "record " + this.showCount + " show pop : " + bean);
            }
        }
    }

    // 在主线程展示弹窗
    public final void scheduleShow(@NonNull PopTask popTask) {
        // showPop runs directly when the caller is already on the main looper. Otherwise it is
        // posted to the main-thread executor and run from the observer's onEmpty.
        if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
            showPop(popTask);
        } else {
            String name = "pop manager show pop";
            TaskExecutor executor = TaskCenterProxy.instance;
            TaskCenterProxy taskCenterProxy = TaskCenterProxy.Holder.instance;
            FallbackObserver observer = new FallbackObserver<String>(name) {
                @Override
                public void onEmpty() {
                    PopSubManager.this.showPop(popTask);
                }
            };
            taskCenterProxy.mainThreadExecutor.execute(observer);
        }
    }

    /**
     * Tries to start displaying a task on the main thread. It returns early while another popup is
     * showing. Global interceptors, and then this manager's own, may each veto the display, and
     * the first one that returns true ends the walk. Otherwise it marks the popup as showing,
     * queues the task's DismissCallback for the current activity and reports a sync_show event.
     */
    public final void showPop(PopTask popTask) {
        // The skipped task stays in the queue. The dismiss or failure of the current popup calls
        // showNextPop, which brings it back.
        if (this.showing) {
            StringBuilder sb = new StringBuilder();
            sb.append("cancel show pop task ");
            sb.append(popTask.getPopupType());
            sb.append(", due to is show: ");
            sb.append(this.currentTask);
            LogUtils2.infoLogAlt(TAG, sb.toString());
            return;
        }
        boolean hasInter = false;
        List<PopInterceptor> interceptors = PopTaskManager.getInstance().interceptors;
        // Global interceptors are consulted first. The loop over this manager's own interceptors
        // runs only after every global interceptor has let the popup through.
        Iterator<PopInterceptor> globalIterator = Internal.copyOf(interceptors).iterator();
        while (true) {
            if (!globalIterator.hasNext()) {
                Iterator<PopInterceptor> ownIterator = this.interceptors.iterator();
                while (true) {
                    if (!ownIterator.hasNext()) {
                        break;
                    }
                    PopInterceptor interceptor = ownIterator.next();
                    PopTaskManager instance = PopTaskManager.getInstance();
                    PopShowRecordBean showRecord = instance.showRecord;
                    if (interceptor.intercept(popTask, showRecord, this.showCount, this.popRecordMap)) {
                        LogUtils2.infoLogAlt("FIZZO_POP-TaskSubManager", "cancel show pop, intercepted by interceptor: " + interceptor.getName());
                        hasInter = true;
                        break;
                    }
                }
                break;
            }
            PopInterceptor globalInterceptor = globalIterator.next();
            PopTaskManager globalTaskManager = PopTaskManager.getInstance();
            PopShowRecordBean globalShowRecord = globalTaskManager.showRecord;
            if (globalInterceptor.intercept(popTask, globalShowRecord, this.showCount, this.popRecordMap)) {
                StringBuilder sb = new StringBuilder();
                sb.append("cancel show pop, intercepted by global interceptor: ");
                sb.append(globalInterceptor.getName());
                LogUtils2.infoLogAlt(TAG, sb.toString());
                hasInter = true;
                break;
            }
        }
        // An intercepted task stays in the queue and showing stays false.
        if (!hasInter) {
            if (popTask.isShown()) {
                return;
            }
            this.showing = true;
            popTask.setShowing(true);
            LogUtils2.infoLogAlt(TAG, "sync show pop task " + popTask.getPopupType());
            // The task's DismissCallback is queued for the current activity. When it is started,
            // ShowTask displays the popup and passes ShowTaskListener the callbacks for the real
            // show and dismiss.
            ActivityTaskManager.getInstance().addTask(getCurrentActivity(), popTask.getCallback());
            // currentTask is set here and again in onShow. ShowTaskListener clears it on dismiss
            // or failure.
            this.currentTask = popTask;
            String type = popTask.getPopupType();
            // sync_show records that the show was requested. ShowTaskListener.onShow later reports
            // real_show once the popup actually appears.
            Params params = AppUtils.newTwoPairEntry("popup_type", Objects.requireNonNull(type), "show_type", Objects.requireNonNull("sync_show"));
            PopTaskManager popTaskManager = PopTaskManager.getInstance();
            popTaskManager.initNewUserState();
            params.put("new_user", popTaskManager.isNewUser);
            ReportManager.reportEvent("popup_show_by_task", params);
        }
    }
}
