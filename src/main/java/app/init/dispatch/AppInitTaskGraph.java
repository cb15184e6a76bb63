/*
 * Builds the startup task graph and two flat task lists, all held in static fields shared by every
 * caller. buildTaskGraph empties tasksByName and refills it with 82 TaskRecords. Of these, 24 are
 * phase markers in _START/_END pairs, and each record names the records that must finish before it
 * and the records that come after it. The markers chain the four APP phases, then the SPLASH
 * phases, then the MAIN phases, from APP_ATTACHBASE2SUPER_START, the only record with no
 * dependencies, to MAIN_SUPER2ONRESUMEEND_END, which has no children; each task sits between a
 * start marker and a later end marker, or no end marker at all. buildDelayTasks and
 * buildFeedShowTasks each assign a new list to taskConditions or taskFinalizers. The three
 * builders write separate fields, so they need no particular call order.
 */
package app.init.dispatch;

import com.fenrivel.novel.launch.delay.CheckGAidInitializer;
import com.fenrivel.novel.launch.delay.FeedCookieClearInitializer;
import com.fenrivel.novel.launch.delay.NovelDebugServiceInitializer;
import com.fenrivel.novel.launch.delay.PushInitializer;
import com.fenrivel.novel.launch.feedshow.AdsInitializer;
import com.fenrivel.novel.launch.feedshow.AotOptInitializer;
import com.fenrivel.novel.launch.feedshow.ByteBenchInitializerV3;
import com.fenrivel.novel.launch.feedshow.CdnImgPreloadInitializer;
import com.fenrivel.novel.launch.feedshow.CheckGAidInitializerV2;
import com.fenrivel.novel.launch.feedshow.DiskScanInitializer;
import com.fenrivel.novel.launch.feedshow.GeckoInitializer;
import com.fenrivel.novel.launch.feedshow.PushInitializerV2;
import com.fenrivel.novel.launch.feedshow.SafeModeFixSuccessInitializer;
import com.fenrivel.novel.launch.feedshow.SparkInitializerV2;
import com.fenrivel.novel.launch.feedshow.TransactionTooBigFixInitializer;
import com.fenrivel.novel.launch.inittasks.ALogInitializer;
import com.fenrivel.novel.launch.inittasks.AabDeliveryManagerInitializer;
import com.fenrivel.novel.launch.inittasks.AabSplitInitializer;
import com.fenrivel.novel.launch.inittasks.AndInflaterInitializer;
import com.fenrivel.novel.launch.inittasks.AndInflaterMainInitializer;
import com.fenrivel.novel.launch.inittasks.AnimationDowngradeInitializer;
import com.fenrivel.novel.launch.inittasks.AppLifecycleInitializer;
import com.fenrivel.novel.launch.inittasks.AppLogAndSlardarInitializer;
import com.fenrivel.novel.launch.inittasks.AppWidgetInitializer;
import com.fenrivel.novel.launch.inittasks.BookDownloadInitializer;
import com.fenrivel.novel.launch.inittasks.BusinessHelperInitializer;
import com.fenrivel.novel.launch.inittasks.ByteBenchInitializer;
import com.fenrivel.novel.launch.inittasks.ByteBenchInitializerV2;
import com.fenrivel.novel.launch.inittasks.ByteBillingSdkInitializer;
import com.fenrivel.novel.launch.inittasks.ElbeRiaInitializer;
import com.fenrivel.novel.launch.inittasks.ChromeDirOptInitializer;
import com.fenrivel.novel.launch.inittasks.DebugAsyncWidgetInitializer;
import com.fenrivel.novel.launch.inittasks.DiskOptInitializer;
import com.fenrivel.novel.launch.inittasks.EncryptInitializer;
import com.fenrivel.novel.launch.inittasks.FrescoV2Initializer;
import com.fenrivel.novel.launch.inittasks.HoraeInitializer;
import com.fenrivel.novel.launch.inittasks.JatoInitializer;
import com.fenrivel.novel.launch.inittasks.LocationManagerInitializer;
import com.fenrivel.novel.launch.inittasks.AlveNixLiteInitializer;
import com.fenrivel.novel.launch.inittasks.MetaSdkInitializer;
import com.fenrivel.novel.launch.inittasks.NInterfaceInitializer;
import com.fenrivel.novel.launch.inittasks.NetworkMonitorInitializer;
import com.fenrivel.novel.launch.inittasks.Nuwa51SamsungFixInitializer;
import com.fenrivel.novel.launch.inittasks.NuwaInitializer;
import com.fenrivel.novel.launch.inittasks.PiaInitTask;
import com.fenrivel.novel.launch.inittasks.PiaInitTaskV2;
import com.fenrivel.novel.launch.inittasks.PraiseDialogInitializer;
import com.fenrivel.novel.launch.inittasks.PreLoadInitializer;
import com.fenrivel.novel.launch.inittasks.QueueSubWinInitializer;
import com.fenrivel.novel.launch.inittasks.RegionFakeInitializer;
import com.fenrivel.novel.launch.inittasks.RegionManagerInitializer;
import com.fenrivel.novel.launch.inittasks.ReleaseSourceTask;
import com.fenrivel.novel.launch.inittasks.RouterInitializer;
import com.fenrivel.novel.launch.inittasks.RpcInitializer;
import com.fenrivel.novel.launch.inittasks.SecLinkInitializer;
import com.fenrivel.novel.launch.inittasks.SeriesInitializer;
import com.fenrivel.novel.launch.inittasks.ShareInitializer;
import com.fenrivel.novel.launch.inittasks.SocialInitializer;
import com.fenrivel.novel.launch.inittasks.SparkInitializer;
import com.fenrivel.novel.launch.inittasks.SplashAdInitializer;
import com.fenrivel.novel.launch.inittasks.SsConfigDispatchInitializer;
import com.fenrivel.novel.launch.inittasks.SsConfigInitializer;
import com.fenrivel.novel.launch.inittasks.SuperThreadInitializer;
import com.fenrivel.novel.launch.inittasks.SwpieBackInitializer;
import com.fenrivel.novel.launch.inittasks.SysOptimizerInitializer;
import com.fenrivel.novel.launch.inittasks.TTAccountInitializer;
import com.fenrivel.novel.launch.inittasks.MelveRenWorkInitializer;
import com.fenrivel.novel.launch.inittasks.TaskCenterInitializer;
import com.fenrivel.novel.launch.inittasks.ThreadInitializer;
import com.fenrivel.novel.launch.inittasks.UgInitializer;
import com.fenrivel.novel.launch.inittasks.UserPrivilegeInitializer;
import com.fenrivel.novel.launch.inittasks.WebViewClientHookInitializer;
import com.fenrivel.novel.launch.inittasks.WsChannelInitializer;

import app.task.model.DelayLevel;
import app.task.model.SimpleTaskInfo;
import app.task.model.TaskCallback;
import app.task.model.TaskInfo2;
import app.task.model.TaskPriority;
import app.task.model.TaskRecord;
import app.task.model.TaskSummary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AppInitTaskGraph {

    public static final List<InitListener> startListeners;
    public static final List<InitCallback> stopListeners;
    public static final List<InitStage> stages;
    public static List<TaskSummary> startupHooks;
    /**
     * Filled by buildDelayTasks and null until its first call. Each call assigns a new list rather
     * than clearing this one, so a reference read before a later call keeps showing the earlier
     * entries.
     */
    public static List<TaskInfo2> taskConditions;
    /**
     * Filled by buildFeedShowTasks under the same rules as taskConditions: null until the first
     * call, then replaced by a fresh list on every call and never appended to.
     */
    public static List<SimpleTaskInfo> taskFinalizers;
    /**
     * Keyed by the name each TaskRecord is built with; in every put below the key equals the
     * record's first constructor argument. Edges in the children and dependency lists use these
     * keys, and for four records the key differs from the simple name of the class the record
     * carries. As a HashMap it keeps no insertion order. Because the reference is final, a rebuild
     * clears and refills this same map object.
     */
    public static final Map<String, TaskRecord> tasksByName;
    public static List<TaskPriority> pendingTasks;
    public static List<TaskPriority> completedTasks;

    static {
        startListeners = new ArrayList();
        stopListeners = new ArrayList();
        stages = new ArrayList();
        startupHooks = null;
        // taskConditions and taskFinalizers start as null rather than as empty lists, so code that
        // reads either one before its builder has run gets null.
        taskConditions = null;
        taskFinalizers = null;
        tasksByName = new HashMap();
        pendingTasks = new LinkedList();
        completedTasks = new LinkedList();
    }

    // Registers every init task and stage marker together with the names of the tasks that follow it
    // and of the tasks it waits for.
    public static void buildTaskGraph() {
        // Clearing first means a repeated call ends with exactly the records put below, rather
        // than adding them to the previous set. All 82 puts use distinct names, so none overwrites
        // another within one call. Entries that any other code put into this public map are
        // dropped here too.
        tasksByName.clear();

        // children gets a fresh list here for the first record and then again right after each
        // put, while dependencies, allDependencies and processes get theirs at the top of each
        // record. Either way, each TaskRecord is handed four list objects that no other record
        // receives. Reusing one list would hand the same object to several records, so a name
        // added for one record would show up in all of them.
        ArrayList<String> children = new ArrayList<>();
        ArrayList<String> dependencies;
        ArrayList<String> allDependencies;
        ArrayList<String> processes;

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        // Each edge is written on both of its ends. Here AppLogAndSlardarInitializer lists
        // MelveRenWorkInitializer as a dependency, and MelveRenWorkInitializer lists
        // AppLogAndSlardarInitializer among its children. Adding or removing an edge means editing
        // both records, or the two directions of the graph disagree.
        children.add("APP_ONCREATE2SUPER_END");
        // In every record built here, dependencies and allDependencies receive the same names in
        // the same order, and every non-empty dependency list starts with a phase marker. An edge
        // added to only one of the two lists would make this the first record in which they
        // differ.
        dependencies.add("APP_ONCREATE2SUPER_START");
        dependencies.add("SsConfigInitializer");
        dependencies.add("MelveRenWorkInitializer");
        allDependencies.add("APP_ONCREATE2SUPER_START");
        allDependencies.add("SsConfigInitializer");
        allDependencies.add("MelveRenWorkInitializer");
        // Every record's process list holds exactly one entry, either all or main. The eight APP
        // markers use all and every SPLASH and MAIN marker uses main, while tasks are split
        // between the two, so this entry has to be chosen record by record.
        processes.add("all");
        // This record's callback, APP_ONCREATE2SUPER, names the phase whose end marker appears in
        // its children. The same holds for every task record here: the callback matches the _END
        // marker the task lists as a child. It is TaskCallback.NONE for each task that lists no
        // end marker and for all 24 markers. Moving a task to a later end marker therefore means
        // changing its callback as well.
        tasksByName.put("AppLogAndSlardarInitializer",
                new TaskRecord("AppLogAndSlardarInitializer", true, false, 465.6965f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.AppLogAndSlardarInitializer",
                        new AppLogAndSlardarInitializer(), TaskCallback.APP_ONCREATE2SUPER));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("MAIN_ONRESUME2SUPER_END");
        dependencies.add("MAIN_SUPER2ONCREATEEND_END");
        allDependencies.add("MAIN_SUPER2ONCREATEEND_END");
        processes.add("main");
        // Marker records use the shorter constructor, which takes no task object. In the slot
        // where task records put the fully qualified class name of the object they carry, markers
        // put the string init_shceduler_internal_task. This marker only links
        // MAIN_SUPER2ONCREATEEND_END to MAIN_ONRESUME2SUPER_END; no task depends on it or is
        // listed as its child.
        tasksByName.put("MAIN_ONRESUME2SUPER_START",
                new TaskRecord("MAIN_ONRESUME2SUPER_START", true, false, 4.4975123f, processes, children,
                        dependencies, allDependencies,
                        "init_shceduler_internal_task", TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        dependencies.add("APP_ONCREATE2SUPER_START");
        dependencies.add("SsConfigInitializer");
        dependencies.add("RpcInitializer");
        allDependencies.add("APP_ONCREATE2SUPER_START");
        allDependencies.add("SsConfigInitializer");
        allDependencies.add("RpcInitializer");
        processes.add("main");
        // This task has no children, so no marker lists it as a dependency and no stage end waits
        // for it. Its callback is TaskCallback.NONE. The same holds for SparkInitializer,
        // PreLoadInitializer, SsConfigDispatchInitializer, DebugAsyncWidgetInitializer,
        // MetaSdkInitializer, JatoInitializer, ElbeRiaInitializer, SplashAdInitializer,
        // AlveNixLiteInitializer, PaiInitializerV2, SysOptimizerInitializer,
        // BookDownloadInitializer and ShareInitializer.
        tasksByName.put("ByteBenchInitializerV2",
                new TaskRecord("ByteBenchInitializerV2", false, false, 1.5472636f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.ByteBenchInitializerV2",
                        new ByteBenchInitializerV2(), TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("APP_SUPER2ONCREATEEND_END");
        dependencies.add("APP_SUPER2ONCREATEEND_START");
        allDependencies.add("APP_SUPER2ONCREATEEND_START");
        processes.add("all");
        // The key PaiInitializer differs from PiaInitTask, the class this record carries.
        // APP_SUPER2ONCREATEEND_START names the key as a child and APP_SUPER2ONCREATEEND_END names
        // it as a dependency, so renaming the key means renaming it in those two lists as well.
        tasksByName.put("PaiInitializer",
                new TaskRecord("PaiInitializer", true, false, 32.497513f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.PiaInitTask",
                        new PiaInitTask(), TaskCallback.APP_SUPER2ONCREATEEND));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        dependencies.add("APP_SUPER2ONCREATEEND_START");
        dependencies.add("SsConfigInitializer");
        dependencies.add("FrescoInitializerV2");
        allDependencies.add("APP_SUPER2ONCREATEEND_START");
        allDependencies.add("SsConfigInitializer");
        allDependencies.add("FrescoInitializerV2");
        processes.add("main");
        // Of its three dependencies, only the last one orders it. That task is itself started by
        // APP_SUPER2ONCREATEEND_START and waits for SsConfigInitializer, so once it has finished,
        // the first two names have finished as well. They add no constraint as the graph stands,
        // but they would start to matter if that task's own dependencies changed.
        tasksByName.put("SparkInitializer",
                new TaskRecord("SparkInitializer", false, false, 1.4975125f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.SparkInitializer",
                        new SparkInitializer(), TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("MAIN_ONRESUME2SUPER_START");
        dependencies.add("MAIN_SUPER2ONCREATEEND_START");
        allDependencies.add("MAIN_SUPER2ONCREATEEND_START");
        processes.add("main");
        // From MAIN_ONCREATE2SUPER_END on, the MAIN markers form a plain chain.
        // MAIN_SUPER2ONCREATEEND_START, this marker, MAIN_ONRESUME2SUPER_START,
        // MAIN_ONRESUME2SUPER_END and MAIN_SUPER2ONRESUMEEND_START each have exactly one
        // dependency and one child, and both are markers. Putting a task into one of these phases
        // means adding it to a start marker's children and to the matching end marker's
        // dependencies, since none of their lists names a task.
        tasksByName.put("MAIN_SUPER2ONCREATEEND_END",
                new TaskRecord("MAIN_SUPER2ONCREATEEND_END", true, false, 5.4975123f, processes, children,
                        dependencies, allDependencies,
                        "init_shceduler_internal_task", TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("APP_SUPER2ONCREATEEND_END");
        dependencies.add("APP_ONCREATE2SUPER_START");
        dependencies.add("NInterfaceInitializer");
        allDependencies.add("APP_ONCREATE2SUPER_START");
        allDependencies.add("NInterfaceInitializer");
        processes.add("main");
        // This task is started at APP_ONCREATE2SUPER_START but first awaited at
        // APP_SUPER2ONCREATEEND_END. Neither APP_ONCREATE2SUPER_END nor
        // APP_SUPER2ONCREATEEND_START waits for it, so nothing in the graph orders the tasks of
        // the next phase after it.
        tasksByName.put("SeriesInitializer",
                new TaskRecord("SeriesInitializer", false, false, 32.497513f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.SeriesInitializer",
                        new SeriesInitializer(), TaskCallback.APP_SUPER2ONCREATEEND));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("APP_SUPER2ONCREATEEND_END");
        dependencies.add("APP_ONCREATE2SUPER_START");
        allDependencies.add("APP_ONCREATE2SUPER_START");
        processes.add("all");
        // RouterInitializer is tied to the graph at exactly four places: its dependency on
        // APP_ONCREATE2SUPER_START, its child APP_SUPER2ONCREATEEND_END, the matching child entry
        // in APP_ONCREATE2SUPER_START and the matching dependency entry in
        // APP_SUPER2ONCREATEEND_END. Moving it to another phase means changing those four entries
        // and its callback. No task lists it, so no other record needs editing.
        tasksByName.put("RouterInitializer",
                new TaskRecord("RouterInitializer", true, false, 32.497513f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.RouterInitializer",
                        new RouterInitializer(), TaskCallback.APP_SUPER2ONCREATEEND));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("AppLogAndSlardarInitializer");
        children.add("RpcInitializer");
        children.add("RegionManagerInitializer");
        children.add("TTAccountInitializer");
        children.add("APP_SUPER2ONCREATEEND_END");
        children.add("UserPrivilegeInitializer");
        children.add("BookDownloadInitializer");
        children.add("SsConfigDispatchInitializer");
        dependencies.add("APP_ONCREATE2SUPER_START");
        allDependencies.add("APP_ONCREATE2SUPER_START");
        processes.add("all");
        // Four of its eight children start at APP_ONCREATE2SUPER_START, as it does, among them
        // RpcInitializer and RegionManagerInitializer. For those four, this edge is the only thing
        // that holds them back until this task finishes. UserPrivilegeInitializer,
        // BookDownloadInitializer and SsConfigDispatchInitializer start at
        // APP_SUPER2ONCREATEEND_START, after APP_ONCREATE2SUPER_END, and that marker already waits
        // for this task through another of its children. Their edges to this task therefore repeat
        // an order the marker chain already gives.
        tasksByName.put("MelveRenWorkInitializer",
                new TaskRecord("MelveRenWorkInitializer", true, false, 676.7711f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.MelveRenWorkInitializer",
                        new MelveRenWorkInitializer(), TaskCallback.APP_SUPER2ONCREATEEND));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("SPLASH_ONCREATE2SUPER_END");
        children.add("AppWidgetInitializer");
        dependencies.add("APP_SUPER2ONCREATEEND_END");
        allDependencies.add("APP_SUPER2ONCREATEEND_END");
        processes.add("main");
        // Besides its own end marker, this marker starts AppWidgetInitializer, the only task that
        // any SPLASH marker starts. That task is awaited one phase later, at
        // SPLASH_SUPER2ONCREATEEND_END, not by this marker's own end.
        tasksByName.put("SPLASH_ONCREATE2SUPER_START",
                new TaskRecord("SPLASH_ONCREATE2SUPER_START", true, false, 30.497513f, processes, children,
                        dependencies, allDependencies,
                        "init_shceduler_internal_task", TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("APP_ATTACHBASE2SUPER_END");
        children.add("RegionFakeInitializer");
        dependencies.add("APP_ATTACHBASE2SUPER_START");
        allDependencies.add("APP_ATTACHBASE2SUPER_START");
        processes.add("main");
        // The only task started at APP_ATTACHBASE2SUPER_START, and the only task that
        // APP_ATTACHBASE2SUPER_END waits for. Its second child, RegionFakeInitializer, starts at
        // APP_SUPER2ATTACHBASEEND_START, which already comes after APP_ATTACHBASE2SUPER_END, so
        // that edge repeats an order the marker chain gives.
        tasksByName.put("LocationManagerInitializer",
                new TaskRecord("LocationManagerInitializer", true, false, 23806.746f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.LocationManagerInitializer",
                        new LocationManagerInitializer(), TaskCallback.APP_ATTACHBASE2SUPER));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("APP_ONCREATE2SUPER_START");
        dependencies.add("APP_SUPER2ATTACHBASEEND_START");
        dependencies.add("ThreadInitializer");
        dependencies.add("AabSplitInitializer");
        dependencies.add("NInterfaceInitializer");
        dependencies.add("Nuwa51SamsungFixInitializer");
        dependencies.add("SuperThreadInitializer");
        allDependencies.add("APP_SUPER2ATTACHBASEEND_START");
        allDependencies.add("ThreadInitializer");
        allDependencies.add("AabSplitInitializer");
        allDependencies.add("NInterfaceInitializer");
        allDependencies.add("Nuwa51SamsungFixInitializer");
        allDependencies.add("SuperThreadInitializer");
        processes.add("all");
        // APP_SUPER2ATTACHBASEEND_START starts six tasks, and this marker waits for five of them,
        // all except RegionFakeInitializer. Its only child, APP_ONCREATE2SUPER_START, opens the
        // next phase, so all five have finished before any task of that phase starts. An
        // attach-phase task that must be done by then needs its name in this list and this marker
        // in its own children.
        tasksByName.put("APP_SUPER2ATTACHBASEEND_END",
                new TaskRecord("APP_SUPER2ATTACHBASEEND_END", true, false, 3923.4976f, processes, children,
                        dependencies, allDependencies,
                        "init_shceduler_internal_task", TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        dependencies.add("APP_ONCREATE2SUPER_START");
        dependencies.add("RpcInitializer");
        dependencies.add("NInterfaceInitializer");
        allDependencies.add("APP_ONCREATE2SUPER_START");
        allDependencies.add("RpcInitializer");
        allDependencies.add("NInterfaceInitializer");
        processes.add("main");
        // Its latest dependency is RpcInitializer, which no marker before
        // APP_SUPER2ONCREATEEND_END waits for. With no children of its own, the graph fixes only
        // the earliest point at which this task may start, after APP_ONCREATE2SUPER_START and that
        // task, and no point by which it must be done.
        tasksByName.put("PreLoadInitializer",
                new TaskRecord("PreLoadInitializer", false, false, 1.5472636f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.PreLoadInitializer",
                        new PreLoadInitializer(), TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("LocationManagerInitializer");
        children.add("APP_ATTACHBASE2SUPER_END");
        processes.add("all");
        // The root of the graph: its dependency list stays empty, and no other record here has an
        // empty one. Every other record lists a phase marker as its first dependency, and each of
        // those markers leads back through its own dependencies to this one, so every record comes
        // after it.
        tasksByName.put("APP_ATTACHBASE2SUPER_START",
                new TaskRecord("APP_ATTACHBASE2SUPER_START", true, false, 47580.496f, processes, children,
                        dependencies, allDependencies,
                        "init_shceduler_internal_task", TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        dependencies.add("APP_SUPER2ONCREATEEND_START");
        dependencies.add("SsConfigInitializer");
        dependencies.add("MelveRenWorkInitializer");
        allDependencies.add("APP_SUPER2ONCREATEEND_START");
        allDependencies.add("SsConfigInitializer");
        allDependencies.add("MelveRenWorkInitializer");
        processes.add("main");
        // It starts at APP_SUPER2ONCREATEEND_START, whose only dependency is
        // APP_ONCREATE2SUPER_END. That marker already waits for SsConfigInitializer directly and
        // for MelveRenWorkInitializer through one of its children. These two extra edges therefore
        // change nothing as the graph stands; they would matter only if either task stopped being
        // awaited before that marker.
        tasksByName.put("SsConfigDispatchInitializer",
                new TaskRecord("SsConfigDispatchInitializer", false, false, 1.4975125f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.SsConfigDispatchInitializer",
                        new SsConfigDispatchInitializer(), TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("SPLASH_SUPER2ONCREATEEND_START");
        dependencies.add("SPLASH_ONCREATE2SUPER_START");
        dependencies.add("DiskOptInitializer");
        dependencies.add("SwpieBackInitializer");
        dependencies.add("UserPrivilegeInitializer");
        allDependencies.add("SPLASH_ONCREATE2SUPER_START");
        allDependencies.add("DiskOptInitializer");
        allDependencies.add("SwpieBackInitializer");
        allDependencies.add("UserPrivilegeInitializer");
        processes.add("main");
        // All three task dependencies started at APP markers: DiskOptInitializer and
        // SwpieBackInitializer at APP_ONCREATE2SUPER_START, and UserPrivilegeInitializer at
        // APP_SUPER2ONCREATEEND_START. This is the first marker that waits for any of them, so no
        // APP end marker requires them to be done. Each of the three carries SPLASH_ONCREATE2SUPER
        // as its callback.
        tasksByName.put("SPLASH_ONCREATE2SUPER_END",
                new TaskRecord("SPLASH_ONCREATE2SUPER_END", true, false, 15.497513f, processes, children,
                        dependencies, allDependencies,
                        "init_shceduler_internal_task", TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        dependencies.add("APP_SUPER2ONCREATEEND_START");
        allDependencies.add("APP_SUPER2ONCREATEEND_START");
        processes.add("main");
        // Its only link to the rest of the graph is APP_SUPER2ONCREATEEND_START, which lists it as
        // a child. Removing this task means deleting this record and that one child entry; no
        // other list names it.
        tasksByName.put("DebugAsyncWidgetInitializer",
                new TaskRecord("DebugAsyncWidgetInitializer", false, false, 1.4975125f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.DebugAsyncWidgetInitializer",
                        new DebugAsyncWidgetInitializer(), TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("SPLASH_ONCREATE2SUPER_END");
        // This task starts after APP_SUPER2ONCREATEEND_START, SsConfigInitializer,
        // MelveRenWorkInitializer and RpcInitializer. It gates SPLASH_ONCREATE2SUPER_END, not
        // APP_SUPER2ONCREATEEND_END, so the APP phase can finish while it is still pending. Its
        // third constructor argument is true, which is the case for only three records here;
        // TTAccountInitializer and ShareInitializer are the other two.
        dependencies.add("APP_SUPER2ONCREATEEND_START");
        dependencies.add("SsConfigInitializer");
        dependencies.add("MelveRenWorkInitializer");
        dependencies.add("RpcInitializer");
        allDependencies.add("APP_SUPER2ONCREATEEND_START");
        allDependencies.add("SsConfigInitializer");
        allDependencies.add("MelveRenWorkInitializer");
        allDependencies.add("RpcInitializer");
        processes.add("main");
        tasksByName.put("UserPrivilegeInitializer",
                new TaskRecord("UserPrivilegeInitializer", true, true, 16.497513f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.UserPrivilegeInitializer",
                        new UserPrivilegeInitializer(), TaskCallback.SPLASH_ONCREATE2SUPER));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("SPLASH_SUPER2ONCREATEEND_END");
        dependencies.add("SPLASH_ONCREATE2SUPER_END");
        allDependencies.add("SPLASH_ONCREATE2SUPER_END");
        processes.add("main");
        // This marker starts no task; its only child is its own end marker. That end marker also
        // waits for AppWidgetInitializer, which was started one phase earlier by
        // SPLASH_ONCREATE2SUPER_START.
        tasksByName.put("SPLASH_SUPER2ONCREATEEND_START",
                new TaskRecord("SPLASH_SUPER2ONCREATEEND_START", true, false, 14.497513f, processes, children,
                        dependencies, allDependencies,
                        "init_shceduler_internal_task", TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("MAIN_SUPER2ONRESUMEEND_END");
        dependencies.add("MAIN_ONRESUME2SUPER_END");
        allDependencies.add("MAIN_ONRESUME2SUPER_END");
        processes.add("main");
        tasksByName.put("MAIN_SUPER2ONRESUMEEND_START",
                new TaskRecord("MAIN_SUPER2ONRESUMEEND_START", true, false, 2.4975123f, processes, children,
                        dependencies, allDependencies,
                        "init_shceduler_internal_task", TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        dependencies.add("APP_ONCREATE2SUPER_START");
        allDependencies.add("APP_ONCREATE2SUPER_START");
        processes.add("main");
        // This record, ElbeRiaInitializer, SplashAdInitializer and ShareInitializer each depend
        // only on APP_ONCREATE2SUPER_START and have no children. Within the graph they come after
        // that marker and before nothing. ElbeRiaInitializer differs from the other three in
        // listing all instead of main.
        tasksByName.put("MetaSdkInitializer",
                new TaskRecord("MetaSdkInitializer", false, false, 1.4975125f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.MetaSdkInitializer",
                        new MetaSdkInitializer(), TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("APP_SUPER2ONCREATEEND_END");
        dependencies.add("APP_SUPER2ONCREATEEND_START");
        dependencies.add("SsConfigInitializer");
        dependencies.add("NInterfaceInitializer");
        allDependencies.add("APP_SUPER2ONCREATEEND_START");
        allDependencies.add("SsConfigInitializer");
        allDependencies.add("NInterfaceInitializer");
        processes.add("main");
        // Both task dependencies here have finished before the start marker is reached.
        // SsConfigInitializer is awaited by APP_ONCREATE2SUPER_END, and NInterfaceInitializer by
        // APP_SUPER2ATTACHBASEEND_END, both ahead of APP_SUPER2ONCREATEEND_START. Within the
        // graph, this task may therefore start as soon as that marker does.
        tasksByName.put("UgInitializer",
                new TaskRecord("UgInitializer", true, false, 32.646767f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.UgInitializer",
                        new UgInitializer(), TaskCallback.APP_SUPER2ONCREATEEND));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        dependencies.add("APP_ONCREATE2SUPER_START");
        dependencies.add("SsConfigInitializer");
        allDependencies.add("APP_ONCREATE2SUPER_START");
        allDependencies.add("SsConfigInitializer");
        processes.add("main");
        // JatoInitializer and SysOptimizerInitializer have the same two dependencies,
        // APP_ONCREATE2SUPER_START and SsConfigInitializer, and neither has children. Both start
        // at the same marker as SsConfigInitializer, so for both the edge to that task is what
        // orders them.
        tasksByName.put("JatoInitializer",
                new TaskRecord("JatoInitializer", false, false, 1.4975125f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.JatoInitializer",
                        new JatoInitializer(), TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("APP_SUPER2ONCREATEEND_END");
        dependencies.add("APP_ONCREATE2SUPER_START");
        dependencies.add("MelveRenWorkInitializer");
        allDependencies.add("APP_ONCREATE2SUPER_START");
        allDependencies.add("MelveRenWorkInitializer");
        processes.add("all");
        // It depends on MelveRenWorkInitializer, which starts at the same marker. Unlike tasks
        // that name only the start marker, it cannot begin until that task ends. It is first
        // awaited at APP_SUPER2ONCREATEEND_END, and its process list is all.
        tasksByName.put("RegionManagerInitializer",
                new TaskRecord("RegionManagerInitializer", false, false, 32.497513f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.RegionManagerInitializer",
                        new RegionManagerInitializer(), TaskCallback.APP_SUPER2ONCREATEEND));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("MAIN_SUPER2ONRESUMEEND_START");
        dependencies.add("MAIN_ONRESUME2SUPER_START");
        allDependencies.add("MAIN_ONRESUME2SUPER_START");
        processes.add("main");
        tasksByName.put("MAIN_ONRESUME2SUPER_END",
                new TaskRecord("MAIN_ONRESUME2SUPER_END", true, false, 3.4975123f, processes, children,
                        dependencies, allDependencies,
                        "init_shceduler_internal_task", TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("APP_SUPER2ONCREATEEND_END");
        dependencies.add("APP_SUPER2ONCREATEEND_START");
        allDependencies.add("APP_SUPER2ONCREATEEND_START");
        processes.add("main");
        // The simplest shape a phase task can have: one dependency, APP_SUPER2ONCREATEEND_START,
        // and one child, APP_SUPER2ONCREATEEND_END. PraiseDialogInitializer, SecLinkInitializer,
        // WsChannelInitializer, HoraeInitializer, QueueSubWinInitializer,
        // NetworkMonitorInitializer and PaiInitializer share it. Adding such a task takes three
        // edits: its own record with callback APP_SUPER2ONCREATEEND, a child entry in the start
        // marker and a dependency entry in the end marker.
        tasksByName.put("SocialInitializer",
                new TaskRecord("SocialInitializer", true, false, 32.497513f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.SocialInitializer",
                        new SocialInitializer(), TaskCallback.APP_SUPER2ONCREATEEND));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("APP_SUPER2ONCREATEEND_END");
        dependencies.add("APP_ONCREATE2SUPER_START");
        dependencies.add("SsConfigInitializer");
        dependencies.add("ALogInitializer");
        dependencies.add("AndInflaterMainInitializer");
        allDependencies.add("APP_ONCREATE2SUPER_START");
        allDependencies.add("SsConfigInitializer");
        allDependencies.add("ALogInitializer");
        allDependencies.add("AndInflaterMainInitializer");
        processes.add("main");
        // Apart from APP_ONCREATE2SUPER_END, this is the only record that lists ALogInitializer as
        // a dependency. Its edge to SsConfigInitializer is also implied through
        // AndInflaterMainInitializer, which waits for SsConfigInitializer, so removing just one of
        // those two edges leaves the order unchanged.
        tasksByName.put("AndInflaterInitializer",
                new TaskRecord("AndInflaterInitializer", false, false, 32.547264f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.AndInflaterInitializer",
                        new AndInflaterInitializer(), TaskCallback.APP_SUPER2ONCREATEEND));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        dependencies.add("APP_ONCREATE2SUPER_START");
        allDependencies.add("APP_ONCREATE2SUPER_START");
        processes.add("all");
        tasksByName.put("ElbeRiaInitializer",
                new TaskRecord("ElbeRiaInitializer", false, false, 1.4975125f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.ElbeRiaInitializer",
                        new ElbeRiaInitializer(), TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("FrescoInitializerV2");
        children.add("UgInitializer");
        children.add("QueueSubWinInitializer");
        children.add("BusinessHelperInitializer");
        children.add("ChromeDirOptInitializer");
        children.add("HoraeInitializer");
        children.add("NetworkMonitorInitializer");
        children.add("PaiInitializer");
        children.add("PraiseDialogInitializer");
        children.add("SecLinkInitializer");
        children.add("SocialInitializer");
        children.add("WsChannelInitializer");
        children.add("APP_SUPER2ONCREATEEND_END");
        children.add("UserPrivilegeInitializer");
        children.add("ByteBillingSdkInitializer");
        children.add("NuwaInitializer");
        children.add("WebViewClientHookInitializer");
        children.add("BookDownloadInitializer");
        children.add("DebugAsyncWidgetInitializer");
        children.add("AlveNixLiteInitializer");
        children.add("PaiInitializerV2");
        children.add("SparkInitializer");
        children.add("SsConfigDispatchInitializer");
        dependencies.add("APP_ONCREATE2SUPER_END");
        allDependencies.add("APP_ONCREATE2SUPER_END");
        processes.add("all");
        // Its 23 children break down as follows: 12 tasks awaited by this phase's own end marker;
        // UserPrivilegeInitializer, awaited by SPLASH_ONCREATE2SUPER_END; three tasks awaited by
        // MAIN_ONCREATE2SUPER_END; six tasks awaited by no marker, among them
        // DebugAsyncWidgetInitializer and BookDownloadInitializer; and the end marker itself. Its
        // single dependency on APP_ONCREATE2SUPER_END is what assures every task here that the
        // tasks awaited there have finished.
        tasksByName.put("APP_SUPER2ONCREATEEND_START",
                new TaskRecord("APP_SUPER2ONCREATEEND_START", true, false, 463.4975f, processes, children,
                        dependencies, allDependencies,
                        "init_shceduler_internal_task", TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("APP_SUPER2ATTACHBASEEND_END");
        dependencies.add("APP_SUPER2ATTACHBASEEND_START");
        allDependencies.add("APP_SUPER2ATTACHBASEEND_START");
        processes.add("main");
        // This record and ThreadInitializer are built the same way except for the first boolean,
        // which is false here and true there. Both are started by APP_SUPER2ATTACHBASEEND_START,
        // awaited by APP_SUPER2ATTACHBASEEND_END, listed for main and given the
        // APP_SUPER2ATTACHBASEEND callback.
        tasksByName.put("SuperThreadInitializer",
                new TaskRecord("SuperThreadInitializer", false, false, 3924.4976f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.SuperThreadInitializer",
                        new SuperThreadInitializer(), TaskCallback.APP_SUPER2ATTACHBASEEND));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("SPLASH_ONCREATE2SUPER_END");
        dependencies.add("APP_ONCREATE2SUPER_START");
        dependencies.add("SsConfigInitializer");
        allDependencies.add("APP_ONCREATE2SUPER_START");
        allDependencies.add("SsConfigInitializer");
        processes.add("main");
        // This record and SwpieBackInitializer differ only in that this one also waits for
        // SsConfigInitializer. Both start at APP_ONCREATE2SUPER_START, list main and are awaited
        // at SPLASH_ONCREATE2SUPER_END.
        tasksByName.put("DiskOptInitializer",
                new TaskRecord("DiskOptInitializer", false, false, 16.497513f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.DiskOptInitializer",
                        new DiskOptInitializer(), TaskCallback.SPLASH_ONCREATE2SUPER));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        dependencies.add("APP_ONCREATE2SUPER_START");
        allDependencies.add("APP_ONCREATE2SUPER_START");
        processes.add("main");
        tasksByName.put("SplashAdInitializer",
                new TaskRecord("SplashAdInitializer", false, false, 1.4975125f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.SplashAdInitializer",
                        new SplashAdInitializer(), TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("APP_SUPER2ATTACHBASEEND_END");
        children.add("AabSplitManagerInitializer");
        dependencies.add("APP_SUPER2ATTACHBASEEND_START");
        allDependencies.add("APP_SUPER2ATTACHBASEEND_START");
        processes.add("main");
        // Its second child is registered under the key AabSplitManagerInitializer, while the class
        // that record carries is AabDeliveryManagerInitializer. That child starts at
        // APP_ONCREATE2SUPER_START, after APP_SUPER2ATTACHBASEEND_END has already waited for this
        // task, so the direct edge repeats an order the marker chain gives. It would keep the two
        // ordered if this task stopped being awaited by that marker.
        tasksByName.put("AabSplitInitializer",
                new TaskRecord("AabSplitInitializer", true, false, 3956.597f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.AabSplitInitializer",
                        new AabSplitInitializer(), TaskCallback.APP_SUPER2ATTACHBASEEND));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("APP_SUPER2ONCREATEEND_END");
        dependencies.add("APP_SUPER2ONCREATEEND_START");
        allDependencies.add("APP_SUPER2ONCREATEEND_START");
        processes.add("all");
        tasksByName.put("ChromeDirOptInitializer",
                new TaskRecord("ChromeDirOptInitializer", true, false, 32.497513f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.ChromeDirOptInitializer",
                        new ChromeDirOptInitializer(), TaskCallback.APP_SUPER2ONCREATEEND));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("MAIN_ONCREATE2SUPER_START");
        dependencies.add("SPLASH_SUPER2ONRESUMEEND_START");
        allDependencies.add("SPLASH_SUPER2ONRESUMEEND_START");
        processes.add("main");
        // This is the only edge from a SPLASH record to a MAIN record. Its child
        // MAIN_ONCREATE2SUPER_START depends on nothing else, so every MAIN phase comes after all
        // the SPLASH markers.
        tasksByName.put("SPLASH_SUPER2ONRESUMEEND_END",
                new TaskRecord("SPLASH_SUPER2ONRESUMEEND_END", true, false, 9.497513f, processes, children,
                        dependencies, allDependencies,
                        "init_shceduler_internal_task", TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("APP_SUPER2ONCREATEEND_END");
        dependencies.add("APP_ONCREATE2SUPER_START");
        allDependencies.add("APP_ONCREATE2SUPER_START");
        processes.add("all");
        // This record, ReleaseSourceTask, EncryptInitializer, AppLifecycleInitializer and
        // RouterInitializer all depend only on APP_ONCREATE2SUPER_START and list only
        // APP_SUPER2ONCREATEEND_END as a child. APP_ONCREATE2SUPER_END does not wait for them, so
        // nothing in the graph requires them to finish before APP_SUPER2ONCREATEEND_START.
        tasksByName.put("TaskCenterInitializer",
                new TaskRecord("TaskCenterInitializer", false, false, 32.497513f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.TaskCenterInitializer",
                        new TaskCenterInitializer(), TaskCallback.APP_SUPER2ONCREATEEND));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("SPLASH_ONCREATE2SUPER_START");
        // This is the join point of the APP_SUPER2ONCREATEEND phase, with 29 names. It waits not
        // only for tasks started at APP_SUPER2ONCREATEEND_START but also for tasks started one or
        // two phases earlier. Examples are MelveRenWorkInitializer and RpcInitializer from
        // APP_ONCREATE2SUPER_START and RegionFakeInitializer from APP_SUPER2ATTACHBASEEND_START.
        // SPLASH_ONCREATE2SUPER_START depends only on this marker. A task is awaited here only if
        // it is named in this list and also lists this marker among its own children.
        dependencies.add("APP_SUPER2ONCREATEEND_START");
        dependencies.add("NetworkMonitorInitializer");
        dependencies.add("AabSplitManagerInitializer");
        dependencies.add("AndInflaterInitializer");
        dependencies.add("AndInflaterMainInitializer");
        dependencies.add("AnimationDowngradeInitializer");
        dependencies.add("AppLifecycleInitializer");
        dependencies.add("BusinessHelperInitializer");
        dependencies.add("ByteBenchInitializer");
        dependencies.add("ChromeDirOptInitializer");
        dependencies.add("EncryptInitializer");
        dependencies.add("FrescoInitializerV2");
        dependencies.add("HoraeInitializer");
        dependencies.add("PaiInitializer");
        dependencies.add("PraiseDialogInitializer");
        dependencies.add("QueueSubWinInitializer");
        dependencies.add("RegionFakeInitializer");
        dependencies.add("RegionManagerInitializer");
        dependencies.add("ReleaseSourceTask");
        dependencies.add("RouterInitializer");
        dependencies.add("RpcInitializer");
        dependencies.add("SecLinkInitializer");
        dependencies.add("SeriesInitializer");
        dependencies.add("SocialInitializer");
        dependencies.add("TTAccountInitializer");
        dependencies.add("MelveRenWorkInitializer");
        dependencies.add("TaskCenterInitializer");
        dependencies.add("UgInitializer");
        dependencies.add("WsChannelInitializer");
        allDependencies.add("APP_SUPER2ONCREATEEND_START");
        allDependencies.add("NetworkMonitorInitializer");
        allDependencies.add("AabSplitManagerInitializer");
        allDependencies.add("AndInflaterInitializer");
        allDependencies.add("AndInflaterMainInitializer");
        allDependencies.add("AnimationDowngradeInitializer");
        allDependencies.add("AppLifecycleInitializer");
        allDependencies.add("BusinessHelperInitializer");
        allDependencies.add("ByteBenchInitializer");
        allDependencies.add("ChromeDirOptInitializer");
        allDependencies.add("EncryptInitializer");
        allDependencies.add("FrescoInitializerV2");
        allDependencies.add("HoraeInitializer");
        allDependencies.add("PaiInitializer");
        allDependencies.add("PraiseDialogInitializer");
        allDependencies.add("QueueSubWinInitializer");
        allDependencies.add("RegionFakeInitializer");
        allDependencies.add("RegionManagerInitializer");
        allDependencies.add("ReleaseSourceTask");
        allDependencies.add("RouterInitializer");
        allDependencies.add("RpcInitializer");
        allDependencies.add("SecLinkInitializer");
        allDependencies.add("SeriesInitializer");
        allDependencies.add("SocialInitializer");
        allDependencies.add("TTAccountInitializer");
        allDependencies.add("MelveRenWorkInitializer");
        allDependencies.add("TaskCenterInitializer");
        allDependencies.add("UgInitializer");
        allDependencies.add("WsChannelInitializer");
        processes.add("all");
        // To stop this marker from waiting for a task, remove the task's name from this list and
        // the marker's name from the task's own children. Deleting only the task's record leaves
        // its name here with no record stored under it, and nothing in this method checks for such
        // names.
        tasksByName.put("APP_SUPER2ONCREATEEND_END",
                new TaskRecord("APP_SUPER2ONCREATEEND_END", true, false, 31.497513f, processes, children,
                        dependencies, allDependencies,
                        "init_shceduler_internal_task", TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("APP_SUPER2ONCREATEEND_END");
        dependencies.add("APP_ONCREATE2SUPER_START");
        allDependencies.add("APP_ONCREATE2SUPER_START");
        processes.add("main");
        tasksByName.put("ReleaseSourceTask",
                new TaskRecord("ReleaseSourceTask", true, false, 32.497513f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.ReleaseSourceTask",
                        new ReleaseSourceTask(), TaskCallback.APP_SUPER2ONCREATEEND));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("MAIN_ONCREATE2SUPER_END");
        dependencies.add("APP_SUPER2ONCREATEEND_START");
        allDependencies.add("APP_SUPER2ONCREATEEND_START");
        processes.add("main");
        // This record, NuwaInitializer and WebViewClientHookInitializer start at
        // APP_SUPER2ONCREATEEND_START but are first awaited at MAIN_ONCREATE2SUPER_END.
        // APP_SUPER2ONCREATEEND_END and all eight SPLASH markers can therefore pass before the
        // graph requires them to be done, which is why their callback is MAIN_ONCREATE2SUPER.
        // NuwaInitializer also waits for SsConfigInitializer and lists all rather than main.
        tasksByName.put("ByteBillingSdkInitializer",
                new TaskRecord("ByteBillingSdkInitializer", true, false, 8.497513f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.ByteBillingSdkInitializer",
                        new ByteBillingSdkInitializer(), TaskCallback.MAIN_ONCREATE2SUPER));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("MAIN_ONCREATE2SUPER_END");
        dependencies.add("SPLASH_SUPER2ONRESUMEEND_END");
        allDependencies.add("SPLASH_SUPER2ONRESUMEEND_END");
        processes.add("main");
        // Its only child is its own end marker. The three tasks that end marker also waits for
        // were started back at APP_SUPER2ONCREATEEND_START, so MAIN_ONCREATE2SUPER_END names them
        // next to this marker.
        tasksByName.put("MAIN_ONCREATE2SUPER_START",
                new TaskRecord("MAIN_ONCREATE2SUPER_START", true, false, 8.497513f, processes, children,
                        dependencies, allDependencies,
                        "init_shceduler_internal_task", TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("APP_SUPER2ATTACHBASEEND_START");
        dependencies.add("APP_ATTACHBASE2SUPER_START");
        dependencies.add("LocationManagerInitializer");
        allDependencies.add("APP_ATTACHBASE2SUPER_START");
        allDependencies.add("LocationManagerInitializer");
        processes.add("all");
        // Its only child, APP_SUPER2ATTACHBASEEND_START, has this marker as its only dependency.
        // LocationManagerInitializer has therefore finished before any of the six tasks that
        // marker starts.
        tasksByName.put("APP_ATTACHBASE2SUPER_END",
                new TaskRecord("APP_ATTACHBASE2SUPER_END", true, false, 23773.498f, processes, children,
                        dependencies, allDependencies,
                        "init_shceduler_internal_task", TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("APP_SUPER2ONCREATEEND_END");
        dependencies.add("APP_SUPER2ONCREATEEND_START");
        allDependencies.add("APP_SUPER2ONCREATEEND_START");
        processes.add("all");
        tasksByName.put("SecLinkInitializer",
                new TaskRecord("SecLinkInitializer", true, false, 32.497513f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.SecLinkInitializer",
                        new SecLinkInitializer(), TaskCallback.APP_SUPER2ONCREATEEND));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        // Only three tasks are awaited directly: ALogInitializer, AppLogAndSlardarInitializer and
        // SsConfigInitializer. MelveRenWorkInitializer is still finished before this marker because
        // AppLogAndSlardarInitializer depends on it. Every other task started at
        // APP_ONCREATE2SUPER_START, such as RpcInitializer or RouterInitializer, is waited for
        // only at APP_SUPER2ONCREATEEND_END or later.
        children.add("APP_SUPER2ONCREATEEND_START");
        dependencies.add("APP_ONCREATE2SUPER_START");
        dependencies.add("ALogInitializer");
        dependencies.add("AppLogAndSlardarInitializer");
        dependencies.add("SsConfigInitializer");
        allDependencies.add("APP_ONCREATE2SUPER_START");
        allDependencies.add("ALogInitializer");
        allDependencies.add("AppLogAndSlardarInitializer");
        allDependencies.add("SsConfigInitializer");
        processes.add("all");
        // APP_SUPER2ONCREATEEND_START names this marker as its only dependency. The tasks this
        // marker waits for, directly or through their own dependencies, are therefore the only
        // tasks of this phase that every task of the next phase can count on being finished.
        tasksByName.put("APP_ONCREATE2SUPER_END",
                new TaskRecord("APP_ONCREATE2SUPER_END", true, false, 464.4975f, processes, children,
                        dependencies, allDependencies,
                        "init_shceduler_internal_task", TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        dependencies.add("APP_SUPER2ONCREATEEND_START");
        dependencies.add("NInterfaceInitializer");
        dependencies.add("SsConfigInitializer");
        dependencies.add("RpcInitializer");
        allDependencies.add("APP_SUPER2ONCREATEEND_START");
        allDependencies.add("NInterfaceInitializer");
        allDependencies.add("SsConfigInitializer");
        allDependencies.add("RpcInitializer");
        processes.add("all");
        // Of its three task dependencies, only RpcInitializer can still be unfinished when
        // APP_SUPER2ONCREATEEND_START is reached, since no earlier marker waits for it.
        // SsConfigInitializer and NInterfaceInitializer are finished by then through the marker
        // chain.
        tasksByName.put("AlveNixLiteInitializer",
                new TaskRecord("AlveNixLiteInitializer", false, false, 1.4975125f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.AlveNixLiteInitializer",
                        new AlveNixLiteInitializer(), TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("APP_ONCREATE2SUPER_END");
        children.add("AndInflaterInitializer");
        dependencies.add("APP_ONCREATE2SUPER_START");
        allDependencies.add("APP_ONCREATE2SUPER_START");
        processes.add("all");
        // It waits for nothing but APP_ONCREATE2SUPER_START. Nothing orders it against
        // SsConfigInitializer or MelveRenWorkInitializer, which start at the same marker, in
        // either direction.
        tasksByName.put("ALogInitializer",
                new TaskRecord("ALogInitializer", false, false, 497.4975f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.ALogInitializer",
                        new ALogInitializer(), TaskCallback.APP_ONCREATE2SUPER));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        dependencies.add("MAIN_SUPER2ONRESUMEEND_START");
        allDependencies.add("MAIN_SUPER2ONRESUMEEND_START");
        processes.add("main");
        // The last marker: its children list stays empty, and no record lists it as a dependency.
        // A task meant to come after every startup phase would have to name it as a dependency and
        // be added to its children.
        tasksByName.put("MAIN_SUPER2ONRESUMEEND_END",
                new TaskRecord("MAIN_SUPER2ONRESUMEEND_END", true, false, 1.4975125f, processes, children,
                        dependencies, allDependencies,
                        "init_shceduler_internal_task", TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("APP_SUPER2ONCREATEEND_END");
        dependencies.add("APP_SUPER2ONCREATEEND_START");
        allDependencies.add("APP_SUPER2ONCREATEEND_START");
        processes.add("all");
        tasksByName.put("WsChannelInitializer",
                new TaskRecord("WsChannelInitializer", true, false, 32.497513f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.WsChannelInitializer",
                        new WsChannelInitializer(), TaskCallback.APP_SUPER2ONCREATEEND));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("MAIN_ONCREATE2SUPER_END");
        dependencies.add("APP_SUPER2ONCREATEEND_START");
        dependencies.add("SsConfigInitializer");
        allDependencies.add("APP_SUPER2ONCREATEEND_START");
        allDependencies.add("SsConfigInitializer");
        processes.add("all");
        tasksByName.put("NuwaInitializer",
                new TaskRecord("NuwaInitializer", true, false, 8.497513f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.NuwaInitializer",
                        new NuwaInitializer(), TaskCallback.MAIN_ONCREATE2SUPER));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("APP_SUPER2ONCREATEEND_END");
        dependencies.add("APP_ONCREATE2SUPER_START");
        allDependencies.add("APP_ONCREATE2SUPER_START");
        processes.add("all");
        tasksByName.put("EncryptInitializer",
                new TaskRecord("EncryptInitializer", false, false, 32.497513f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.EncryptInitializer",
                        new EncryptInitializer(), TaskCallback.APP_SUPER2ONCREATEEND));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("ByteBenchInitializer");
        children.add("APP_SUPER2ONCREATEEND_END");
        children.add("UserPrivilegeInitializer");
        children.add("AppWidgetInitializer");
        children.add("ByteBenchInitializerV2");
        children.add("PreLoadInitializer");
        children.add("AlveNixLiteInitializer");
        dependencies.add("APP_ONCREATE2SUPER_START");
        dependencies.add("MelveRenWorkInitializer");
        dependencies.add("NInterfaceInitializer");
        allDependencies.add("APP_ONCREATE2SUPER_START");
        allDependencies.add("MelveRenWorkInitializer");
        allDependencies.add("NInterfaceInitializer");
        processes.add("all");
        // It fans out to seven children: the end marker APP_SUPER2ONCREATEEND_END,
        // UserPrivilegeInitializer, AppWidgetInitializer, AlveNixLiteInitializer,
        // PreLoadInitializer and two other tasks that start at APP_ONCREATE2SUPER_START. No marker
        // before APP_SUPER2ONCREATEEND_END waits for this task. For every child except
        // AppWidgetInitializer, the direct edge is what orders that child after it.
        tasksByName.put("RpcInitializer",
                new TaskRecord("RpcInitializer", false, false, 97.72139f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.RpcInitializer",
                        new RpcInitializer(), TaskCallback.APP_SUPER2ONCREATEEND));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("APP_SUPER2ONCREATEEND_END");
        dependencies.add("APP_SUPER2ONCREATEEND_START");
        allDependencies.add("APP_SUPER2ONCREATEEND_START");
        processes.add("main");
        tasksByName.put("PraiseDialogInitializer",
                new TaskRecord("PraiseDialogInitializer", true, false, 32.497513f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.PraiseDialogInitializer",
                        new PraiseDialogInitializer(), TaskCallback.APP_SUPER2ONCREATEEND));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("SPLASH_ONRESUME2SUPER_END");
        dependencies.add("SPLASH_SUPER2ONCREATEEND_END");
        allDependencies.add("SPLASH_SUPER2ONCREATEEND_END");
        processes.add("main");
        // From SPLASH_SUPER2ONCREATEEND_END to SPLASH_SUPER2ONRESUMEEND_END, the SPLASH markers
        // form a plain chain with one dependency and one child each. No task starts or is awaited
        // in the SPLASH_ONRESUME2SUPER or SPLASH_SUPER2ONRESUMEEND phases.
        tasksByName.put("SPLASH_ONRESUME2SUPER_START",
                new TaskRecord("SPLASH_ONRESUME2SUPER_START", true, false, 12.497513f, processes, children,
                        dependencies, allDependencies,
                        "init_shceduler_internal_task", TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("SPLASH_SUPER2ONCREATEEND_END");
        dependencies.add("SPLASH_ONCREATE2SUPER_START");
        dependencies.add("RpcInitializer");
        allDependencies.add("SPLASH_ONCREATE2SUPER_START");
        allDependencies.add("RpcInitializer");
        processes.add("main");
        // Its edge to RpcInitializer repeats an order the chain already gives, because
        // APP_SUPER2ONCREATEEND_END waits for RpcInitializer and comes before
        // SPLASH_ONCREATE2SUPER_START. The callback SPLASH_SUPER2ONCREATEEND follows from its
        // child SPLASH_SUPER2ONCREATEEND_END, not from the marker that starts it.
        tasksByName.put("AppWidgetInitializer",
                new TaskRecord("AppWidgetInitializer", true, false, 14.497513f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.AppWidgetInitializer",
                        new AppWidgetInitializer(), TaskCallback.SPLASH_SUPER2ONCREATEEND));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("SsConfigInitializer");
        children.add("MelveRenWorkInitializer");
        children.add("ALogInitializer");
        children.add("AppLogAndSlardarInitializer");
        children.add("APP_ONCREATE2SUPER_END");
        children.add("RpcInitializer");
        children.add("AndInflaterMainInitializer");
        children.add("AabSplitManagerInitializer");
        children.add("AndInflaterInitializer");
        children.add("ByteBenchInitializer");
        children.add("AnimationDowngradeInitializer");
        children.add("AppLifecycleInitializer");
        children.add("EncryptInitializer");
        children.add("RegionManagerInitializer");
        children.add("ReleaseSourceTask");
        children.add("RouterInitializer");
        children.add("SeriesInitializer");
        children.add("TTAccountInitializer");
        children.add("TaskCenterInitializer");
        children.add("DiskOptInitializer");
        children.add("SwpieBackInitializer");
        children.add("ByteBenchInitializerV2");
        children.add("PreLoadInitializer");
        children.add("ElbeRiaInitializer");
        children.add("JatoInitializer");
        children.add("MetaSdkInitializer");
        children.add("ShareInitializer");
        children.add("SplashAdInitializer");
        children.add("SysOptimizerInitializer");
        dependencies.add("APP_SUPER2ATTACHBASEEND_END");
        allDependencies.add("APP_SUPER2ATTACHBASEEND_END");
        processes.add("all");
        // Its 29 children are its own end marker and 28 tasks. Four of those tasks must finish
        // before APP_ONCREATE2SUPER_END, directly or through a task that marker awaits.
        // DiskOptInitializer and SwpieBackInitializer must finish before
        // SPLASH_ONCREATE2SUPER_END, and 14 tasks before APP_SUPER2ONCREATEEND_END. The remaining
        // eight, among them JatoInitializer and PreLoadInitializer, must finish before no marker.
        tasksByName.put("APP_ONCREATE2SUPER_START",
                new TaskRecord("APP_ONCREATE2SUPER_START", true, false, 3922.4976f, processes, children,
                        dependencies, allDependencies,
                        "init_shceduler_internal_task", TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("APP_SUPER2ONCREATEEND_END");
        children.add("SparkInitializer");
        dependencies.add("APP_SUPER2ONCREATEEND_START");
        dependencies.add("SsConfigInitializer");
        allDependencies.add("APP_SUPER2ONCREATEEND_START");
        allDependencies.add("SsConfigInitializer");
        processes.add("main");
        // The key of this record differs from the simple name of the class it carries. Its child,
        // SsConfigInitializer's children and both APP_SUPER2ONCREATEEND markers all refer to it by
        // the key.
        tasksByName.put("FrescoInitializerV2",
                new TaskRecord("FrescoInitializerV2", true, false, 33.497513f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.FrescoV2Initializer",
                        new FrescoV2Initializer(), TaskCallback.APP_SUPER2ONCREATEEND));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("SPLASH_ONCREATE2SUPER_END");
        dependencies.add("APP_ONCREATE2SUPER_START");
        allDependencies.add("APP_ONCREATE2SUPER_START");
        processes.add("main");
        tasksByName.put("SwpieBackInitializer",
                new TaskRecord("SwpieBackInitializer", false, false, 16.497513f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.SwpieBackInitializer",
                        new SwpieBackInitializer(), TaskCallback.SPLASH_ONCREATE2SUPER));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        dependencies.add("APP_SUPER2ONCREATEEND_START");
        allDependencies.add("APP_SUPER2ONCREATEEND_START");
        processes.add("all");
        // Registered as PaiInitializerV2 while carrying PiaInitTaskV2. Like PaiInitializer it
        // depends only on APP_SUPER2ONCREATEEND_START and lists all. It has no children and a NONE
        // callback, however, so APP_SUPER2ONCREATEEND_END waits for PaiInitializer but not for
        // this one.
        tasksByName.put("PaiInitializerV2",
                new TaskRecord("PaiInitializerV2", false, false, 1.4975125f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.PiaInitTaskV2",
                        new PiaInitTaskV2(), TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        dependencies.add("APP_ONCREATE2SUPER_START");
        dependencies.add("SsConfigInitializer");
        allDependencies.add("APP_ONCREATE2SUPER_START");
        allDependencies.add("SsConfigInitializer");
        processes.add("main");
        tasksByName.put("SysOptimizerInitializer",
                new TaskRecord("SysOptimizerInitializer", false, false, 1.4975125f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.SysOptimizerInitializer",
                        new SysOptimizerInitializer(), TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("APP_SUPER2ATTACHBASEEND_END");
        dependencies.add("APP_SUPER2ATTACHBASEEND_START");
        allDependencies.add("APP_SUPER2ATTACHBASEEND_START");
        processes.add("main");
        tasksByName.put("ThreadInitializer",
                new TaskRecord("ThreadInitializer", true, false, 3924.4976f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.ThreadInitializer",
                        new ThreadInitializer(), TaskCallback.APP_SUPER2ATTACHBASEEND));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        dependencies.add("APP_SUPER2ONCREATEEND_START");
        dependencies.add("SsConfigInitializer");
        dependencies.add("NInterfaceInitializer");
        dependencies.add("MelveRenWorkInitializer");
        allDependencies.add("APP_SUPER2ONCREATEEND_START");
        allDependencies.add("SsConfigInitializer");
        allDependencies.add("NInterfaceInitializer");
        allDependencies.add("MelveRenWorkInitializer");
        processes.add("main");
        // All three of its task dependencies have already finished when its start marker is
        // reached. SsConfigInitializer and MelveRenWorkInitializer finish before
        // APP_ONCREATE2SUPER_END, and NInterfaceInitializer before APP_SUPER2ATTACHBASEEND_END.
        // Within the graph, it is therefore ordered only after APP_SUPER2ONCREATEEND_START.
        tasksByName.put("BookDownloadInitializer",
                new TaskRecord("BookDownloadInitializer", false, false, 1.4975125f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.BookDownloadInitializer",
                        new BookDownloadInitializer(), TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        // This task belongs to the attach phase, and APP_SUPER2ATTACHBASEEND_END waits for it. Its
        // children also reach into later phases: RpcInitializer, UgInitializer, SeriesInitializer,
        // PreLoadInitializer, BookDownloadInitializer and AlveNixLiteInitializer. Each of those
        // also follows it through APP_SUPER2ATTACHBASEEND_END and then APP_ONCREATE2SUPER_START.
        children.add("APP_SUPER2ATTACHBASEEND_END");
        children.add("RpcInitializer");
        children.add("UgInitializer");
        children.add("SeriesInitializer");
        children.add("PreLoadInitializer");
        children.add("BookDownloadInitializer");
        children.add("AlveNixLiteInitializer");
        dependencies.add("APP_SUPER2ATTACHBASEEND_START");
        allDependencies.add("APP_SUPER2ATTACHBASEEND_START");
        processes.add("all");
        tasksByName.put("NInterfaceInitializer",
                new TaskRecord("NInterfaceInitializer", true, false, 4088.796f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.NInterfaceInitializer",
                        new NInterfaceInitializer(), TaskCallback.APP_SUPER2ATTACHBASEEND));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("AppLogAndSlardarInitializer");
        children.add("APP_ONCREATE2SUPER_END");
        children.add("AndInflaterMainInitializer");
        children.add("FrescoInitializerV2");
        children.add("UgInitializer");
        children.add("AndInflaterInitializer");
        children.add("ByteBenchInitializer");
        children.add("AnimationDowngradeInitializer");
        children.add("BusinessHelperInitializer");
        children.add("DiskOptInitializer");
        children.add("UserPrivilegeInitializer");
        children.add("NuwaInitializer");
        children.add("ByteBenchInitializerV2");
        children.add("BookDownloadInitializer");
        children.add("JatoInitializer");
        children.add("AlveNixLiteInitializer");
        children.add("SparkInitializer");
        children.add("SsConfigDispatchInitializer");
        children.add("SysOptimizerInitializer");
        dependencies.add("APP_ONCREATE2SUPER_START");
        allDependencies.add("APP_ONCREATE2SUPER_START");
        processes.add("all");
        // It has nineteen children. Nine of them, among them UgInitializer,
        // UserPrivilegeInitializer and BookDownloadInitializer, start at
        // APP_SUPER2ONCREATEEND_START, and their edge to this task is already implied because
        // APP_ONCREATE2SUPER_END waits for it. The remaining children are APP_ONCREATE2SUPER_END
        // and nine tasks that start with this one at APP_ONCREATE2SUPER_START; for those nine, the
        // edge is what makes them wait.
        tasksByName.put("SsConfigInitializer",
                new TaskRecord("SsConfigInitializer", true, false, 1234.7462f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.SsConfigInitializer",
                        new SsConfigInitializer(), TaskCallback.APP_ONCREATE2SUPER));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("NInterfaceInitializer");
        children.add("AabSplitInitializer");
        children.add("Nuwa51SamsungFixInitializer");
        children.add("SuperThreadInitializer");
        children.add("ThreadInitializer");
        children.add("APP_SUPER2ATTACHBASEEND_END");
        children.add("RegionFakeInitializer");
        dependencies.add("APP_ATTACHBASE2SUPER_END");
        allDependencies.add("APP_ATTACHBASE2SUPER_END");
        processes.add("all");
        tasksByName.put("APP_SUPER2ATTACHBASEEND_START",
                new TaskRecord("APP_SUPER2ATTACHBASEEND_START", true, false, 23772.498f, processes, children,
                        dependencies, allDependencies,
                        "init_shceduler_internal_task", TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("MAIN_SUPER2ONCREATEEND_START");
        dependencies.add("MAIN_ONCREATE2SUPER_START");
        dependencies.add("NuwaInitializer");
        dependencies.add("ByteBillingSdkInitializer");
        dependencies.add("WebViewClientHookInitializer");
        allDependencies.add("MAIN_ONCREATE2SUPER_START");
        allDependencies.add("NuwaInitializer");
        allDependencies.add("ByteBillingSdkInitializer");
        allDependencies.add("WebViewClientHookInitializer");
        processes.add("main");
        // The last marker that waits for any task. Every marker after it in the MAIN chain depends
        // only on the marker before it.
        tasksByName.put("MAIN_ONCREATE2SUPER_END",
                new TaskRecord("MAIN_ONCREATE2SUPER_END", true, false, 7.4975123f, processes, children,
                        dependencies, allDependencies,
                        "init_shceduler_internal_task", TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("APP_SUPER2ONCREATEEND_END");
        dependencies.add("APP_SUPER2ATTACHBASEEND_START");
        dependencies.add("LocationManagerInitializer");
        allDependencies.add("APP_SUPER2ATTACHBASEEND_START");
        allDependencies.add("LocationManagerInitializer");
        processes.add("main");
        // Started in the APP_SUPER2ATTACHBASEEND phase and awaited only at
        // APP_SUPER2ONCREATEEND_END, three phases in all, with a callback that names the last of
        // them. Unlike the other five tasks started by its start marker, it does not hold back
        // APP_ONCREATE2SUPER_START.
        tasksByName.put("RegionFakeInitializer",
                new TaskRecord("RegionFakeInitializer", true, false, 32.497513f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.RegionFakeInitializer",
                        new RegionFakeInitializer(), TaskCallback.APP_SUPER2ONCREATEEND));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("APP_SUPER2ONCREATEEND_END");
        dependencies.add("APP_SUPER2ONCREATEEND_START");
        allDependencies.add("APP_SUPER2ONCREATEEND_START");
        processes.add("main");
        tasksByName.put("QueueSubWinInitializer",
                new TaskRecord("QueueSubWinInitializer", true, false, 32.641792f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.QueueSubWinInitializer",
                        new QueueSubWinInitializer(), TaskCallback.APP_SUPER2ONCREATEEND));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("SPLASH_SUPER2ONRESUMEEND_END");
        dependencies.add("SPLASH_ONRESUME2SUPER_END");
        allDependencies.add("SPLASH_ONRESUME2SUPER_END");
        processes.add("main");
        tasksByName.put("SPLASH_SUPER2ONRESUMEEND_START",
                new TaskRecord("SPLASH_SUPER2ONRESUMEEND_START", true, false, 10.497513f, processes, children,
                        dependencies, allDependencies,
                        "init_shceduler_internal_task", TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("SPLASH_ONRESUME2SUPER_START");
        dependencies.add("SPLASH_SUPER2ONCREATEEND_START");
        dependencies.add("AppWidgetInitializer");
        allDependencies.add("SPLASH_SUPER2ONCREATEEND_START");
        allDependencies.add("AppWidgetInitializer");
        processes.add("main");
        tasksByName.put("SPLASH_SUPER2ONCREATEEND_END",
                new TaskRecord("SPLASH_SUPER2ONCREATEEND_END", true, false, 13.497513f, processes, children,
                        dependencies, allDependencies,
                        "init_shceduler_internal_task", TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("APP_SUPER2ONCREATEEND_END");
        dependencies.add("APP_SUPER2ONCREATEEND_START");
        allDependencies.add("APP_SUPER2ONCREATEEND_START");
        processes.add("main");
        tasksByName.put("HoraeInitializer",
                new TaskRecord("HoraeInitializer", true, false, 32.497513f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.HoraeInitializer",
                        new HoraeInitializer(), TaskCallback.APP_SUPER2ONCREATEEND));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("AndInflaterInitializer");
        children.add("APP_SUPER2ONCREATEEND_END");
        dependencies.add("APP_ONCREATE2SUPER_START");
        dependencies.add("SsConfigInitializer");
        allDependencies.add("APP_ONCREATE2SUPER_START");
        allDependencies.add("SsConfigInitializer");
        processes.add("main");
        // This task and AndInflaterInitializer form a two-step chain inside the group started by
        // APP_ONCREATE2SUPER_START. Both are awaited at APP_SUPER2ONCREATEEND_END, but
        // AndInflaterInitializer can begin only after this task and ALogInitializer have finished.
        tasksByName.put("AndInflaterMainInitializer",
                new TaskRecord("AndInflaterMainInitializer", true, false, 64.547264f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.AndInflaterMainInitializer",
                        new AndInflaterMainInitializer(), TaskCallback.APP_SUPER2ONCREATEEND));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("MAIN_SUPER2ONCREATEEND_END");
        dependencies.add("MAIN_ONCREATE2SUPER_END");
        allDependencies.add("MAIN_ONCREATE2SUPER_END");
        processes.add("main");
        tasksByName.put("MAIN_SUPER2ONCREATEEND_START",
                new TaskRecord("MAIN_SUPER2ONCREATEEND_START", true, false, 6.4975123f, processes, children,
                        dependencies, allDependencies,
                        "init_shceduler_internal_task", TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("APP_SUPER2ONCREATEEND_END");
        dependencies.add("APP_SUPER2ONCREATEEND_START");
        dependencies.add("SsConfigInitializer");
        allDependencies.add("APP_SUPER2ONCREATEEND_START");
        allDependencies.add("SsConfigInitializer");
        processes.add("main");
        tasksByName.put("BusinessHelperInitializer",
                new TaskRecord("BusinessHelperInitializer", true, false, 32.497513f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.BusinessHelperInitializer",
                        new BusinessHelperInitializer(), TaskCallback.APP_SUPER2ONCREATEEND));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("APP_SUPER2ONCREATEEND_END");
        dependencies.add("APP_ONCREATE2SUPER_START");
        dependencies.add("SsConfigInitializer");
        allDependencies.add("APP_ONCREATE2SUPER_START");
        allDependencies.add("SsConfigInitializer");
        processes.add("main");
        tasksByName.put("AnimationDowngradeInitializer",
                new TaskRecord("AnimationDowngradeInitializer", true, false, 32.497513f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.AnimationDowngradeInitializer",
                        new AnimationDowngradeInitializer(), TaskCallback.APP_SUPER2ONCREATEEND));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("APP_SUPER2ONCREATEEND_END");
        dependencies.add("APP_ONCREATE2SUPER_START");
        allDependencies.add("APP_ONCREATE2SUPER_START");
        processes.add("all");
        tasksByName.put("AppLifecycleInitializer",
                new TaskRecord("AppLifecycleInitializer", true, false, 32.497513f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.AppLifecycleInitializer",
                        new AppLifecycleInitializer(), TaskCallback.APP_SUPER2ONCREATEEND));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("MAIN_ONCREATE2SUPER_END");
        dependencies.add("APP_SUPER2ONCREATEEND_START");
        allDependencies.add("APP_SUPER2ONCREATEEND_START");
        processes.add("main");
        tasksByName.put("WebViewClientHookInitializer",
                new TaskRecord("WebViewClientHookInitializer", true, false, 8.497513f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.WebViewClientHookInitializer",
                        new WebViewClientHookInitializer(), TaskCallback.MAIN_ONCREATE2SUPER));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("APP_SUPER2ATTACHBASEEND_END");
        dependencies.add("APP_SUPER2ATTACHBASEEND_START");
        allDependencies.add("APP_SUPER2ATTACHBASEEND_START");
        processes.add("main");
        tasksByName.put("Nuwa51SamsungFixInitializer",
                new TaskRecord("Nuwa51SamsungFixInitializer", true, false, 3924.4976f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.Nuwa51SamsungFixInitializer",
                        new Nuwa51SamsungFixInitializer(), TaskCallback.APP_SUPER2ATTACHBASEEND));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("APP_SUPER2ONCREATEEND_END");
        dependencies.add("APP_ONCREATE2SUPER_START");
        dependencies.add("AabSplitInitializer");
        allDependencies.add("APP_ONCREATE2SUPER_START");
        allDependencies.add("AabSplitInitializer");
        processes.add("main");
        tasksByName.put("AabSplitManagerInitializer",
                new TaskRecord("AabSplitManagerInitializer", true, false, 32.547264f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.AabDeliveryManagerInitializer",
                        new AabDeliveryManagerInitializer(), TaskCallback.APP_SUPER2ONCREATEEND));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("APP_SUPER2ONCREATEEND_END");
        dependencies.add("APP_ONCREATE2SUPER_START");
        dependencies.add("MelveRenWorkInitializer");
        allDependencies.add("APP_ONCREATE2SUPER_START");
        allDependencies.add("MelveRenWorkInitializer");
        processes.add("main");
        // Apart from UserPrivilegeInitializer and ShareInitializer, this is the only record whose
        // third constructor argument is true. It waits for MelveRenWorkInitializer and is awaited
        // only at APP_SUPER2ONCREATEEND_END.
        tasksByName.put("TTAccountInitializer",
                new TaskRecord("TTAccountInitializer", true, true, 32.497513f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.TTAccountInitializer",
                        new TTAccountInitializer(), TaskCallback.APP_SUPER2ONCREATEEND));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("SPLASH_SUPER2ONRESUMEEND_START");
        dependencies.add("SPLASH_ONRESUME2SUPER_START");
        allDependencies.add("SPLASH_ONRESUME2SUPER_START");
        processes.add("main");
        tasksByName.put("SPLASH_ONRESUME2SUPER_END",
                new TaskRecord("SPLASH_ONRESUME2SUPER_END", true, false, 11.497513f, processes, children,
                        dependencies, allDependencies,
                        "init_shceduler_internal_task", TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("APP_SUPER2ONCREATEEND_END");
        dependencies.add("APP_ONCREATE2SUPER_START");
        dependencies.add("SsConfigInitializer");
        dependencies.add("RpcInitializer");
        allDependencies.add("APP_ONCREATE2SUPER_START");
        allDependencies.add("SsConfigInitializer");
        allDependencies.add("RpcInitializer");
        processes.add("main");
        // Traced through: this task needs APP_ONCREATE2SUPER_START, SsConfigInitializer and
        // RpcInitializer, and RpcInitializer in turn needs MelveRenWorkInitializer and
        // NInterfaceInitializer. This task therefore also follows MelveRenWorkInitializer, though
        // it does not name it. APP_SUPER2ONCREATEEND_END then waits for it, which gives the
        // APP_SUPER2ONCREATEEND callback.
        tasksByName.put("ByteBenchInitializer",
                new TaskRecord("ByteBenchInitializer", false, false, 32.547264f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.ByteBenchInitializer",
                        new ByteBenchInitializer(), TaskCallback.APP_SUPER2ONCREATEEND));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        dependencies.add("APP_ONCREATE2SUPER_START");
        allDependencies.add("APP_ONCREATE2SUPER_START");
        processes.add("main");
        tasksByName.put("ShareInitializer",
                new TaskRecord("ShareInitializer", false, true, 1.4975125f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.ShareInitializer",
                        new ShareInitializer(), TaskCallback.NONE));
        children = new ArrayList<>();

        dependencies = new ArrayList<>();
        allDependencies = new ArrayList<>();
        processes = new ArrayList<>();
        children.add("APP_SUPER2ONCREATEEND_END");
        dependencies.add("APP_SUPER2ONCREATEEND_START");
        allDependencies.add("APP_SUPER2ONCREATEEND_START");
        processes.add("all");
        // The order of the put calls has no effect on the map's iteration order, since a HashMap
        // ignores insertion order. Being put last does not place this record last when tasksByName
        // is iterated.
        tasksByName.put("NetworkMonitorInitializer",
                new TaskRecord("NetworkMonitorInitializer", true, false, 32.497513f, processes, children,
                        dependencies, allDependencies,
                        "com.fenrivel.novel.launch.inittasks.NetworkMonitorInitializer",
                        new NetworkMonitorInitializer(), TaskCallback.APP_SUPER2ONCREATEEND));
    }

    // The delay tasks, run once after the privacy popup or at the first feed show
    // (InitScheduler), in the main process, on the delay thread.
    public static void buildDelayTasks() {
        // Collections.singletonList returns an immutable one-element list, and this one instance
        // is shared by all four entries. Any attempt to add to it throws
        // UnsupportedOperationException.
        List<String> processes = Collections.singletonList("main");
        // A new list replaces the old one on every call, so two calls leave four entries, not
        // eight, and the second call creates new initializer objects.
        taskConditions = new ArrayList<>();
        // Apart from name and initializer object, every entry passes the same values: the string
        // app, false, the shared process list, 0 and DelayLevel.DEFAULT. The entries are added in
        // alphabetical order of name.
        taskConditions.add(new TaskInfo2("CheckGAidInitializer", "app", new CheckGAidInitializer(), false, processes, 0, DelayLevel.DEFAULT));
        taskConditions.add(new TaskInfo2("FeedCookieClearInitializer", "app", new FeedCookieClearInitializer(), false, processes, 0, DelayLevel.DEFAULT));
        taskConditions.add(new TaskInfo2("NovelDebugServiceInitializer", "app", new NovelDebugServiceInitializer(), false, processes, 0, DelayLevel.DEFAULT));
        taskConditions.add(new TaskInfo2("PushInitializer", "app", new PushInitializer(), false, processes, 0, DelayLevel.DEFAULT));
    }

    // The feed-show tasks, run once when the first content page shows. DiskScanInitializer needs
    // the main thread's Looper.
    public static void buildFeedShowTasks() {
        // As in buildDelayTasks, each call assigns a fresh list with new initializer objects
        // instead of adding to the previous one.
        taskFinalizers = new ArrayList<>();
        // Eleven entries, added in alphabetical order of name. Unlike TaskInfo2, SimpleTaskInfo is
        // given no process list and no DelayLevel; each entry passes its name, app, the
        // initializer object, a boolean and 0.
        taskFinalizers.add(new SimpleTaskInfo("AdsInitializer", "app", new AdsInitializer(), false, 0));
        taskFinalizers.add(new SimpleTaskInfo("AotOptInitializer", "app", new AotOptInitializer(), false, 0));
        taskFinalizers.add(new SimpleTaskInfo("ByteBenchInitializerV3", "app", new ByteBenchInitializerV3(), false, 0));
        taskFinalizers.add(new SimpleTaskInfo("CdnImgPreloadInitializer", "app", new CdnImgPreloadInitializer(), false, 0));
        taskFinalizers.add(new SimpleTaskInfo("CheckGAidInitializerV2", "app", new CheckGAidInitializerV2(), false, 0));
        // The only entry whose fourth argument is true; all ten others pass false.
        taskFinalizers.add(new SimpleTaskInfo("DiskScanInitializer", "app", new DiskScanInitializer(), true, 0));
        taskFinalizers.add(new SimpleTaskInfo("GeckoInitializer", "app", new GeckoInitializer(), false, 0));
        taskFinalizers.add(new SimpleTaskInfo("PushInitializerV2", "app", new PushInitializerV2(), false, 0));
        taskFinalizers.add(new SimpleTaskInfo("SafeModeFixSuccessInitializer", "app", new SafeModeFixSuccessInitializer(), false, 0));
        taskFinalizers.add(new SimpleTaskInfo("SparkInitializerV2", "app", new SparkInitializerV2(), false, 0));
        taskFinalizers.add(new SimpleTaskInfo("TransactionTooBigFixInitializer", "app", new TransactionTooBigFixInitializer(), false, 0));
    }
}
