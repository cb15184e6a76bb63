/*
 * Gathers static helpers that a push, network, tracing and share module rely on: reflective field
 * and method lookup, URL and query handling, telephony queries, JSON and Room conversions, HTTP
 * GET and POST, custom notification sounds, manifest component checks, event and monitor
 * reporting, and showing the share panel. Much of the shared state sits in public static fields
 * that other code assigns, such as netConfig, hostMonitor, ensureHandler and renderGoneListener.
 * Each helper copies such a field into a local once, then falls back, logs or does nothing while
 * it is null. The trace helpers form one pipeline: structuredDataToStack turns a buffer of packed
 * enter and exit records into a pre-ordered list of StackEntry, which trimStack,
 * getTopStackMethods and appendStackLog then cut down, rank and print. Frequency rules are loaded
 * into a static map on first use and written back in full on each save.
 */
package push.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.core.content.FileProvider;
import androidx.room.TypeConverter;

import core.monitor.TraceSwitch;
import lib.core.apm.log.TraceLogger;
import lib.core.apm.trace.items.StackEntry;
import lib.core.apm.trace.items.TraceClock;
import core.CallContext;
import core.Chain;
import lib.core.chain.ChainImpl;
import lib.core.chain.ChainInterceptor;
import lib.core.chain.ChainState;
import lib.core.event.api.EventListener;
import lib.core.event.impl.hub.EventHub;
import lib.core.fetch.base.token.TokenStore;
import lib.core.fetch.base.token.Validatable;
import lib.core.fetch.base.web.response.ResponseModel;
import app.monitor.util.MonitorUtils;
import lib.core.msg.debug.DebugLogger;
import lib.core.msg.device.control.Switchable;
import lib.core.msg.device.types.PushDeviceType;
import lib.core.msg.device.types.PushLevel;
import lib.core.msg.device.types.PushStrategy;
import lib.core.msg.device.types.PushTopic;
import lib.core.msg.source.PushSource;
import app.network.NetworkUtils;
import lib.core.push.PushEnv;
import lib.core.push.check.ComponentChecker;
import lib.core.push.check.ComponentInfo;
import app.push.log.Logger2;
import lib.core.push.error.ErrorReporter;
import lib.core.push.frequency.FrequencyRule;
import lib.core.push.host.MonitorImpl;
import lib.core.push.monitor.MonitorService;
import app.push.settings.SettingsManager;
import lib.core.push.sound.SoundCallback;
import lib.core.push.sound.SoundChannel;
import lib.core.push.sound.SoundDownloadTask;
import lib.core.push.sound.SoundPlayer;
import lib.core.scene.tree.MethodStack;
import lib.core.scene.tree.StackTreeNode;
import lib.core.share.sdk.api.client.http.model.Header;
import region.sdk.core.NetConfig;
import lib.core.share.sdk.channel.core.loader.ChannelLoader;
import region.sdk.model.CachedChannel;
import region.sdk.api.NetInterceptor;
import region.sdk.api.TaskExecutor;
import lib.core.share.sdk.channel.core.pool.TaskPool;
import lib.core.share.sdk.channel.core.provider.ChannelProvider;
import share.api.callback.ShareCallback;
import share.api.panel.PanelContent;
import share.api.model.ShareContent2;
import lib.core.share.sdk.panel.api.provider.ShareDialogProvider;
import app.share.util.ShareUtils;
import lib.core.share.sdk.panel.impl.config.ShareConfigManager;
import share.manager.token.ServiceRegistry;
import share.manager.token.ShareSdkManager;
import share.panel.ActionDialog;
import share.panel.ShareInfoLoadListener;
import share.panel.SharePanelController;
import app.base.net.client.core.http.SsNetHelper;
import lib.core.ss.http.legacy.client.util.ContentDecoder;
import lib.core.ss.http.legacy.client.util.HeaderParser;
import app.net.service.ApiServiceCache;
import lib.core.ttnet.tnc.RequestOptions;
import lib.core.webkit.base.depend.WebViewDepend;
import app.reflect.FieldReflector;
import app.webview.RenderProcessGoneListener;
import app.webview.RenderProcessGoneWebViewClient;
import app.monitor.internal.FieldLookup;
import app.monitor.internal.MethodLookup;
import lib.ext.base.os.process.ProcessUtils;
import lib.service.manager.api.core.locator.ServiceLocator;
import share.manager.token.ContextHolder;
import lib.kit.base.result.ResultUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.push.settings.LocalFrequencySettings;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.security.Sword.Sword;
import com.bytedance.services.apm.api.IEnsure;
import com.bytedance.ttnet.TTNetInit;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.message.NotifyService;
import com.ss.android.message.log.LogService;
import com.ss.android.pushmanager.setting.PushMultiProcessSharedProvider;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static members, so the static fields below are shared by every caller in the process;
 * getFrequencyRule and saveFrequencyRule are the only methods that synchronize, and they lock on
 * the class.
 */
public class PushUtils {
	
	
    /**
     * Screen density that dp2px caches on its first call; 0 means it has not been read yet.
     */
    public static float density;
    
    public static Method cachedMethod;
    public static Handler mainHandler;
    
    public static LinkedList<Runnable> pendingTasks;

    public static WebViewDepend webViewDepend;

    /**
     * Read by onRenderProcessGone; while it is null, that callback reports true.
     */
    public static RenderProcessGoneListener renderGoneListener;

    /**
     * Host-side monitor that monitorEvent calls before the service-located monitor; when null,
     * only that first call is skipped, with an error log.
     */
    public static MonitorImpl hostMonitor;

    /**
     * Supplies the executor used by executeTask and the interceptor used by postRequest; when
     * null, both use their built-in fallbacks.
     */
    public static NetConfig netConfig;

    public static String regionHost;


    /**
     * Types 1 to 6 select the stored MelveRen keys. Any other type, an exception, or a non-String
     * value yields "". Keep the key mapping in step with saveMelverenData.
     */
    public static String getMelverenValue(Context context, int type) {
        Object value = "";
        try {
            switch (type) {
                case 1:
                    value = TTNetInit.getMelveRenDepend().d(context, "ssids", "");
                    break;
                case 2:
                    value = TTNetInit.getMelveRenDepend().d(context, "dns", "");
                    break;
                case 3:
                    value = TTNetInit.getMelveRenDepend().d(context, "https_dns", "");
                    break;
                case 4:
                    value = TTNetInit.getMelveRenDepend().d(context, "tnc_config", "");
                    break;
                case 5:
                    value = TTNetInit.getMelveRenDepend().d(context, "tnc_etag", "");
                    break;
                case 6:
                    value = TTNetInit.getMelveRenDepend().d(context, "tnc_abtest", "");
                    break;
            }
        } catch (Exception e) {

        }
        // instanceof also rejects null, so a null result from the depend returns "" too.
        if (value instanceof String) {
            return String.valueOf(value);
        } else {
            return "";
        }
    }


    /**
     * 获取传入的URL地址上的参数,键值对
     *
     * @param url 地址
     * @return 键值对
     */
    public static Map<String, String> getQueryParams(String url) {
        if (TextUtils.isEmpty(url)) {
            Log.e("SmartRouter", "Slice url params but the url is null!!!");
            return Collections.emptyMap();
        }
        Uri uri = Uri.parse(url);
        // Opaque URIs have no query to read, and getQueryParameterNames throws on them, so they
        // return an empty map here.
        if (!uri.isHierarchical()) {
            return Collections.emptyMap();
        }
        Set<String> paramNames = uri.getQueryParameterNames();
        Iterator<String> i = paramNames.iterator();
        HashMap<String, String> resultMap = new HashMap<String, String>();
        while (i.hasNext()) {
            String paramName = i.next();
            if (TextUtils.isEmpty(paramName)) {
                continue;
            }
            // When a name repeats, getQueryParameter returns its first value, so "?a=1&a=2" maps a
            // to "1".
            String paramValue = uri.getQueryParameter(paramName);
            if (paramValue == null) {
                paramValue = "";
            }
            resultMap.put(paramName, paramValue);
        }
        return resultMap;
    }

    public static void ensureContextHolder(Context context) {
        // Runs only in the main process. A missing holder is created, and an existing one whose
        // delegate is still null is initialised again instead of being replaced.
        if (ProcessUtils.isMainProcess(context) && context != null) {
            ContextHolder holder = ContextHolder.instance;
            if (holder == null) {
                ContextHolder.instance = new ContextHolder(context);
            } else if (holder.delegate == null) {
                holder.init();
            }
        }
    }


    public static Field findField(Class<?> c, String fieldName) {
        // On P and later the lookup invokes Class's own getDeclaredField through reflection. It
        // therefore finds only fields declared on c itself, not inherited ones, and returns null
        // with a printed stack trace on any failure. Earlier releases go to FieldReflector.
        if (isPieOrLater()) {
            try {
                // 通过反射获得Class类中的getDeclaredField方法
                Method method = Class.class.getDeclaredMethod("getDeclaredField", String.class);
                Field f = (Field) method.invoke(c, fieldName);
                f.setAccessible(true);
                return f;
            } catch (Throwable e) {
                try {
                    e.printStackTrace();
                } catch (Throwable tr) {
                    //do nothing
                }
            }
            return null;
        }

        return FieldReflector.getField(c, fieldName);
    }

    /**
     * Same lookup as findField, but on releases before P it goes to FieldLookup instead of
     * FieldReflector.
     */
    public static Field findFieldCompat(Class<?> c, String fieldName) {
        if (isPieOrLaterCompat()) {
            try {
                // 通过反射获得Class类中的getDeclaredField方法
                Method method = Class.class.getDeclaredMethod("getDeclaredField", String.class);
                Field f = (Field) method.invoke(c, fieldName);
                f.setAccessible(true);
                return f;
            } catch (Throwable e) {
                try {
                    e.printStackTrace();
                } catch (Throwable tr) {
                    //do nothing
                }
            }
            return null;
        }

        return FieldLookup.getField(c, fieldName);
    }

    public static Method findMethod(Class<?> c, String methodName, Class<?>... paramTypes) {
        // On P and later, failures yield null rather than an exception; earlier releases use
        // MethodLookup.
        if (isPieOrLaterCompat()) {
            try {
                return findDeclaredMethod(c, methodName, paramTypes);
            } catch (Throwable e) {

            }
            return null;
        }
        return MethodLookup.getMethod(c, methodName, paramTypes);
    }

    public static Method findDeclaredMethod(Class<?> clazz, String methodName, Class<?>... types) throws NoSuchMethodException {
        try {
            // getDeclaredMethod is fetched from Class itself and invoked on clazz, so only methods
            // declared directly on clazz match. Any Throwable, NoSuchMethodException included, is
            // caught here and turned into null.
            Method invoke = (Method) Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class).invoke(clazz, methodName, types);
            invoke.setAccessible(true);
            return invoke;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    public static boolean isPieOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P //P sdk >=28
                || (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 && Build.VERSION.PREVIEW_SDK_INT > 0); //P Preview sdk=27 ,所以要做一个特殊处理
    }

    public static boolean isPieOrLaterCompat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P //P sdk >=28
                || (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 && Build.VERSION.PREVIEW_SDK_INT > 0); //P Preview sdk=27 ,所以要做一个特殊处理
    }

    /**
     * Throws when the depend returns no suffix, so callers need MelveRen to be initialised first.
     */
    public static String getHostSuffix() {
        String suffix = TTNetInit.getMelveRenDepend().m();
        if (suffix == null || TextUtils.isEmpty(suffix)) {
            throw new IllegalArgumentException("hostSuffix is not init !!!");
        }
        return suffix;
    }

    /**
     * Prefix match: with rules {"/api/feed"}, the path "/api/feed/list" matches and "/api/user"
     * does not. Empty rules are skipped, and a null rule set never matches.
     */
    public static boolean matchesDelayRule(String path, Set<String> delayRules) {
        if (MonitorUtils.isEmptyString(path)) {
            return false;
        }

        if (delayRules != null) {
            for (String ruleItem : delayRules) {
                if (!TextUtils.isEmpty(ruleItem) && path.startsWith(ruleItem)) {
                    if (Logger.debug()) {
                        Logger.d("RequestDelayHelper", "app delay, matched, rule is " + ruleItem + " request path is " + path);
                    }
                    return true;
                }
            }
        }
        return false;
    }


    public static boolean isHierarchicalUri(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return uri.isHierarchical();
    }

    public static String getUrlWithoutQuery(String url) {
        Uri uri = Uri.parse(url);
        if (uri.isHierarchical()) {
            if (!TextUtils.isEmpty(uri.getScheme())) {
                return new StringBuilder(uri.getScheme()).append("://").append(uri.getAuthority()).append(uri.getPath()).toString();
            } else {
                return new StringBuilder("//").append(uri.getAuthority()).append(uri.getPath()).toString();
            }
        }
        return null;
    }

    public static String getUriPathWithoutScheme(String url) {
        Uri uri = Uri.parse(url);
        if (uri.isHierarchical()) {
            if (!TextUtils.isEmpty(uri.getScheme())) {
                return new StringBuilder("//").append(uri.getAuthority()).append(uri.getPath()).toString();
            } else {
                return url;
            }
        }
        return null;
    }

    /**
     * Throws IllegalArgumentException rather than NullPointerException, and returns the argument
     * so it can be used inline.
     */
    public static <T> T requireNotNull(T object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
        return object;
    }

    public static Class<?> getTypeArgument(Object object, Class<?> targetInterface) {
        return getTypeArgumentAt(object, targetInterface, 0);
    }


    /**
     * Reads the generic type argument at index that the object's runtime class gives
     * targetInterface. Only the interfaces the class declares directly are searched, then its
     * direct superclass; declarations further up the hierarchy are not. Example: for a class
     * declared "implements Callback<String>", index 0 gives String.class and index 1 gives null.
     * An argument that is not a plain Class, such as List<String>, fails the cast, and the catch
     * returns null.
     */
    public static Class<?> getTypeArgumentAt(Object object, Class<?> targetInterface, int index) {
        if (object == null || targetInterface == null || index < 0) {
            return null;
        }
        if (!targetInterface.isInstance(object)) {
            return null;
        }
        try {
            Type[] types = object.getClass().getGenericInterfaces();
            ParameterizedType requiredType = null;
            for (Type type : types) {
                if (type instanceof ParameterizedType) {
                    ParameterizedType paramType = (ParameterizedType) type;
                    if (paramType.getRawType() == targetInterface) {
                        requiredType = paramType;
                        break;
                    }
                }
            }
            if (requiredType == null) {
                Type superType = object.getClass().getGenericSuperclass();
                if (superType instanceof ParameterizedType) {
                    ParameterizedType paramType = (ParameterizedType) superType;
                    if (paramType.getRawType() == targetInterface) {
                        requiredType = paramType;
                    }
                }
            }
            if (requiredType == null) {
                return null;
            }
            Type[] typeArgs = requiredType.getActualTypeArguments();
            if (index < typeArgs.length) {
                return (Class<?>) typeArgs[index];
            }
            return null;
        } catch (Throwable throwable) {

        }

        return null;
    }

    public static void executeTask(Runnable r) {
        NetConfig config = netConfig;
        // The configured executor wins; without a config or an executor, the task goes to
        // TaskPool's shared ExecutorService.
        TaskExecutor executor = config == null ? null : config.executor;
        if (executor == null) {
            ExecutorService executorService = TaskPool.executor;
            TaskPool.executor.submit(r);
        } else {
            executor.execute(r);
        }
    }

    public static Uri getResourceUri(Context context, int resId) {
        return Uri.parse(
                "android.resource://" +
                        context.getPackageName() + "/" +
                        resId
        );
    }

    /**
     * Collapses repeated calls. If the head of stack has the same methodId and depth, and that
     * depth is not 0, the new entry is folded into the head instead of pushed. Example: a head
     * duration of 10 and an incoming 4 leave the head at 14 with its count one higher, and 14 is
     * returned. An incoming duration of exactly 5000 is first replaced by the head's duration.
     * Otherwise the entry is pushed onto the head and its own duration is returned.
     */
    public static int mergeOrPushStack(LinkedList<StackEntry> stack, StackEntry method) {
        if (TraceSwitch.isEnabled()) {
            Log.v("TraceDataUtils", "method:" + method);
        }
        StackEntry preMethod = null;
        if (!stack.isEmpty()) {
            preMethod = stack.peek();
        }
        if (preMethod != null) {
            if (preMethod.methodId == method.methodId && preMethod.depth == method.depth && method.depth != 0) {
                method.duration = (method.duration == 5000) ? preMethod.duration : method.duration;
                preMethod.count += 1;
                return preMethod.duration = (int) ((long) preMethod.duration + method.duration);
            }
        }
        stack.push(method);
        return method.duration;
    }

    /**
     * 将原始的方法进出记录整理成调用栈，再按调用树的先序顺序写回 result
     */
    public static void structuredDataToStack(long[] buffer, LinkedList<StackEntry> result, boolean isStrict, long endTime) {
        if (buffer != null && buffer.length != 0) {
            // Each buffer word packs three fields, split by the helpers at the end of the class:
            // bit 63 marks an enter record, bits 43 to 62 hold the method id, and the low 43 bits
            // hold a time, which is shifted by TraceClock.timeOffset before use. If the last slot
            // is 0, lastTime stays Long.MAX_VALUE and the skip loop drops nothing.
            long lastTime = Long.MAX_VALUE;
            if (buffer[buffer.length - 1] != 0L) {
                lastTime = buffer[buffer.length - 1] & 0x7ffffffffffL;
            }
            int index;
            // 跳过开头时间不早于最后一条记录的数据
            for (index = 0; index < buffer.length && (buffer[index] & 0x7ffffffffffL) >= lastTime; index++) {}
            // rawData is a stack of open enter records with the most recent at its head; depth
            // counts them and becomes the depth stored in each StackEntry.
            LinkedList<Long> rawData = new LinkedList<>();
            int depth = 0;
            boolean isBegin = false;
            for (; index < buffer.length; index++) {
                long trueId = buffer[index];
                if (0L != trueId) {
                    // In strict mode nothing is processed until an enter record for id 1048574
                    // appears; earlier records are skipped, with a log line for ids above 1048000.
                    if (isStrict) {
                        if (isMethodIn(trueId) && 1048574 == getMethodId(trueId)) {
                            isBegin = true;
                        }
                        if (!isBegin) {
                            if (getMethodId(trueId) > 1048000) {
                                TraceLogger.info("SceneMethodsInfo", "s2 pass this method[%s], isIn [%b] ", getMethodId(trueId), isMethodIn(trueId));
                            }
                            continue;
                        }
                    }
                    if (isMethodIn(trueId)) {
                        // An enter record for id 1048574 discards every open record and resets
                        // depth, so it starts a new round at depth 1.
                        if ((long) getMethodId(trueId) == 1048574) {
                            rawData.clear();
                            depth = 0;
                        }
                        depth++;
                        rawData.push(trueId);
                    } else {
                        // An exit record pops open records until one with the same id surfaces or
                        // the stack empties. Each pop lowers depth, and each popped record is kept
                        // in tmp, which ends with the last-popped, outermost record at its head.
                        int outMethodId = getMethodId(trueId);
                        if (!rawData.isEmpty()) {
                            long in = rawData.pop();
                            depth--;
                            LinkedList<Long> tmp = new LinkedList<>();
                            tmp.push(in);
                            int inMethodId;
                            while (true) {
                                inMethodId = getMethodId(in);
                                if (inMethodId == outMethodId || rawData.isEmpty()) {
                                    break;
                                }
                                if (TraceSwitch.isEnabled()) {
                                    TraceLogger.debug("TraceDataUtils", "pop inMethodId[%s] to continue match ouMethodId[%s]", inMethodId,
                                            outMethodId);
                                }
                                in = rawData.pop();
                                depth--;
                                tmp.push(in);
                            }
                            // If unwinding stops at the 1048574 record without a match, the popped
                            // records go back into rawData and this exit record produces no entry.
                            if (inMethodId != outMethodId && inMethodId == 1048574) {
                                TraceSwitch.isEnabled();
                                rawData.addAll(tmp);
                                depth += rawData.size();
                                continue;
                            }
                            // Example, with timeOffset 0: enter A at 0, enter B at 2, exit B at 5,
                            // exit A at 9. Exit B pops B and depth falls to 1, giving B a duration
                            // of 3 at depth 1. Exit A then gives A a duration of 9 at depth 0.
                            // result now reads A, B because each entry is pushed onto the head.
                            long outTime = (trueId & 0x7ffffffffffL) + TraceClock.timeOffset;
                            while (tmp.size() != 0) {
                                long inTime = (0x7ffffffffffL & tmp.pop()) + TraceClock.timeOffset;
                                long during = outTime - inTime;
                                // A negative span means the times are inconsistent, so the whole
                                // result is discarded and both lists are cleared before returning.
                                if (during < 0L) {
                                    if (TraceSwitch.isEnabled()) {
                                        TraceLogger.error("TraceDataUtils", "[structuredDataToStack] trace during invalid:%d", during);
                                    }
                                    rawData.clear();
                                    result.clear();
                                    return;
                                }
                                mergeOrPushStack(result, new StackEntry(outMethodId, (int) during, inTime, depth));
                            }
                            continue;
                        }
                        if (TraceSwitch.isEnabled()) {
                            TraceLogger.debug("TraceDataUtils", "[structuredDataToStack] method[%s] not found in! ", outMethodId);
                        }
                    }
                }
            }
            TraceLogger.info("SceneMethodsInfo",
                    "structuredDataToStack inner, result.size: " + result.size() + ", " + rawData.size());
            // Records still open at the end never exited. Each is charged up to endTime and gets,
            // as its depth, the number of records still below it; any exit record found here is
            // logged and dropped.
            while (!rawData.isEmpty()) {
                long trueId = rawData.pop();
                int methodId = getMethodId(trueId);
                boolean isIn = isMethodIn(trueId);
                long inTime = (trueId & 0x7ffffffffffL) + TraceClock.timeOffset;
                if (TraceSwitch.isEnabled()) {
                    TraceLogger.debug("TraceDataUtils",
                            "[structuredDataToStack] has never out method[%s], isIn:%s, inTime:%s, endTime:%s,rawData size:%s",
                            methodId, isIn, inTime, endTime, rawData.size());
                }
                if (!isIn) {
                    if (TraceSwitch.isEnabled()) {
                        TraceLogger.error("TraceDataUtils", "[structuredDataToStack] why has out Method[%s]? is wrong! ", methodId);
                    }
                    continue;
                }
                mergeOrPushStack(result, new StackEntry(methodId, (int) (endTime - inTime), inTime, rawData.size()));
            }

            // 栈转树
            StackTreeNode lastNode = null;
            // The flat list is rebuilt as a tree under a root with no item. Because result reads
            // newest first, each caller, which ends after its callees, is met before them. A node
            // deeper than the previous node becomes its child. Otherwise the walk climbs father
            // links to the first node at the same or a lower depth and adds the new node beside
            // it, or drops the node if none is found. Depth 0 nodes hang off the root, and
            // addFirst puts siblings back in the order they ended.
            StackTreeNode root = new StackTreeNode(null, null);
            ListIterator<StackEntry> iterator = result.listIterator(0);
            int count = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    TraceLogger.info("SceneMethodsInfo", "[stackToTree] count [%d] ", count);
                    break;
                }
                StackTreeNode node = new StackTreeNode(iterator.next(), lastNode);
                count++;
                // The first entry must be at depth 0; otherwise building stops with no children
                // under the root, so result ends up empty.
                if (lastNode == null) {
                    StackEntry firstItem = node.item;
                    if ((firstItem == null ? 0 : firstItem.depth) != 0) {
                        if (TraceSwitch.isEnabled()) {
                            TraceLogger.error("TraceDataUtils",
                                    "[stackToTree] SceneMethodsInfo begin error! why the first node'depth is not 0!");
                        }
                        break;
                    }
                }
                StackEntry item = node.item;
                int nodeDepth;
                if (item == null) {
                    nodeDepth = 0;
                } else {
                    nodeDepth = item.depth;
                }
                if (lastNode != null && nodeDepth != 0) {
                    StackEntry lastItem = lastNode.item;
                    if ((lastItem == null ? 0 : lastItem.depth) >= nodeDepth) {
                        for (; lastNode != null; lastNode = lastNode.father) {
                            StackEntry fatherItem = lastNode.item;
                            if ((fatherItem == null ? 0 : fatherItem.depth) <= nodeDepth) {
                                break;
                            }
                        }
                        if (lastNode == null) {
                            continue;
                        }
                        StackTreeNode father = lastNode.father;
                        if (father != null) {
                            node.father = father;
                            lastNode.father.children.addFirst(node);
                        }
                    } else {
                        lastNode.children.addFirst(node);
                    }
                } else {
                    root.children.addFirst(node);
                }
                lastNode = node;
            }

            // 树按先序遍历写回
            result.clear();
            // Pre-order walk with pending used as a stack: children are queued last to first, so
            // pollLast takes child 0 first and each subtree is written out before its next
            // sibling. In the example above the output is A, then B.
            LinkedList<StackTreeNode> pending = new LinkedList<>();
            for (StackTreeNode node = root; node != null; node = pending.pollLast()) {
                StackEntry item = node.item;
                if (item != null) {
                    result.add(item);
                }
                LinkedList<StackTreeNode> children = node.children;
                if (!children.isEmpty()) {
                    int size = children.size();
                    while (--size >= 0) {
                        pending.add(children.get(size));
                    }
                }
            }
        }
    }

    /**
     * Shrinks stack to at most limit entries in rounds. Round c scans from the tail and removes
     * every entry shorter than 5*c, stopping as soon as the size reaches limit. Up to 60 rounds
     * run, with the threshold rising from 5 to 300. Example, limit 2 with durations [100, 3, 8]:
     * round 1 removes the 3 and returns. A negative limit clears the list.
     */
    public static void trimStack(List<StackEntry> stack, int limit, MethodStack methodStack) {
        if (limit < 0) {
            stack.clear();
            return;
        }

        //从堆栈尾部清除掉耗时较少的MethodItem
        int size = stack.size();
        int c = 1;
        while (size > limit) {
            ListIterator<StackEntry> iterator = stack.listIterator(stack.size());

            while (iterator.hasPrevious()) {
                StackEntry item = iterator.previous();

                if (item.duration < 5 * c) {
                    iterator.remove();

                    --size;
                    if (size <= limit) {
                        return;
                    }
                }
            }

            size = stack.size();
            if (60 < ++c) {
                break;
            }
        }

        // If the rounds still leave too many entries, everything after the first 30 (or fewer, if
        // the list is shorter) is removed.
        final int finalSize = stack.size();
        int fallbackIndex = Math.min(finalSize, 30);

        if (finalSize > limit) {
            if (TraceSwitch.isEnabled()) {
                TraceLogger.debug("EvilMethodTracer", "[fallback] size:%s targetSize:%s stack:%s", finalSize, 30, stack);
            }
            Iterator iterator = stack.listIterator(fallbackIndex);
            while (iterator.hasNext()) {
                iterator.next();
                iterator.remove();
            }
        }
    }


    /**
     * Writes one line per entry using StackEntry.toString, and returns the largest single
     * duration, not the sum.
     */
    public static long appendStackLog(LinkedList<StackEntry> stack, StringBuilder finalResult) {
        long evilStackTime = 0;
        for (StackEntry methodItem : stack) {
            finalResult.append(methodItem.toString());
            finalResult.append('\n');
            evilStackTime = Math.max(evilStackTime, methodItem.duration);
        }
        return evilStackTime;
    }

    /**
     * 取耗时不低于总耗时 30% 的方法中排在最前的一个
     *
     * @param timeCost
     * @return
     */
    public static String getTopStackMethods(List<StackEntry> stack, long timeCost) {
        StringBuilder topSb = new StringBuilder();
        // Candidates are entries lasting at least 30% of timeCost; with a timeCost of 1000, the
        // cutoff is 300.
        long topCutOff = (long) (timeCost * 0.3F);
        LinkedList<StackEntry> cpuDurations = new LinkedList();
        for (StackEntry method : stack) {
            if (method.duration >= topCutOff) {
                cpuDurations.add(method);
            }
        }

        // Sorted by (depth + 1) * duration, largest first, so deeper entries are favoured.
        // Example: A at depth 0 lasting 400 scores 400, and B at depth 1 lasting 350 scores 700,
        // so B ranks first.
        Collections.sort(cpuDurations, new Comparator() {
            @Override
            public int compare(Object o, Object t1) {
                StackEntry method = (StackEntry) o;
                StackEntry method1 = (StackEntry) t1;
                return Integer.compare((method1.depth + 1) * method1.duration, (method.depth + 1) * method.duration);
            }
        });

        // With no candidate, the stack's first entry stands in; with several, a leading entry of
        // id 1048574 is dropped. Just the first remaining id is written, followed by a newline; an
        // empty stack gives "".
        if (cpuDurations.isEmpty() && !stack.isEmpty()) {
            cpuDurations.add(stack.get(0));
        } else if (cpuDurations.size() > 1 && cpuDurations.peek().methodId == 1048574) {
            cpuDurations.removeFirst();
        }

        Iterator<StackEntry> iterator = cpuDurations.iterator();
        if (iterator.hasNext()) {
            topSb.append(iterator.next().methodId + "\n");
        }

        return topSb.toString();

    }

    public static boolean onRenderProcessGone(WebView view, final RenderProcessGoneDetail detail) {
        RenderProcessGoneListener listener = renderGoneListener;
        // Without a listener, the callback reports true.
        boolean restart = true;
        if (listener != null) {
            restart = listener.onRenderProcessGone(view, detail);
        }
        return restart;
    }


    @SuppressLint("CI_UseSparseArrays")
    public static void loadFrequencyRules(Context context) {
        // Loads once: after the first call the map is kept, even if empty, and later calls return
        // at once. A null list from the settings gives an empty map; null rules are skipped, and a
        // repeated id keeps the last rule.
        if (frequencyRules != null)
            return;

        List<FrequencyRule> rules = SettingsManager.getSettings(context, LocalFrequencySettings.class).e0();
        if (rules == null) {
            frequencyRules = new HashMap<>();
        } else {
            HashMap<Integer, FrequencyRule> ruleMap = new HashMap<>();
            for (FrequencyRule rule: rules) {
                if (rule == null)
                    continue;

                ruleMap.put(rule.id, rule);
            }

            frequencyRules = ruleMap;
        }
    }

    /**
     * Maps rule id to rule; null until loadFrequencyRules first assigns a map, which may be empty.
     */
    public static Map<Integer, FrequencyRule> frequencyRules;

    @Nullable
    public static synchronized FrequencyRule getFrequencyRule(Context context, int type) {
        loadFrequencyRules(context);

        if (frequencyRules == null)
            return null;
        return frequencyRules.get(type);
    }

    public static synchronized void saveFrequencyRule(Context context, FrequencyRule rule) {
        loadFrequencyRules(context);

        if (frequencyRules == null)
            return;

        // Replaces any cached rule with the same id, then hands the settings a list of every
        // cached rule, not just the changed one.
        frequencyRules.put(rule.id, rule);
        SettingsManager.getSettings(context, LocalFrequencySettings.class).T(new ArrayList<>(frequencyRules.values()));
    }




    /**
     * Maps a sound name to an entry of indexArray. Names starting with "custom_sound" use only
     * their last character, so "custom_sound2" becomes index 2, and with indexArray {10, 11, 12}
     * the result is 12. An empty or unparsable sound falls back to defaultSound. A negative or
     * out-of-range index, or no usable value at all, gives -1.
     */
    public static int resolveSoundIndex(String sound, int[] indexArray, String defaultSound) {
        int result = -1;
        if (!TextUtils.isEmpty(sound)) {
            if (sound.startsWith("custom_sound")) {
                sound = sound.substring(sound.length() - 1);
            }
            try {
                result = Integer.parseInt(sound);
            } catch (Throwable throwable) {
                //do nothing
            }
        }

        if (result == -1 && !TextUtils.isEmpty(defaultSound)) {
            try {
                result = Integer.parseInt(defaultSound);
            } catch (Throwable throwable) {
                //do nothing
            }
        }
        if (result >= 0) {
            if (indexArray != null && indexArray.length > result) {
                return indexArray[result];
            }
        }
        return -1;
    }

    @Nullable
    public static String getSimCountryCode(Context context) {
        // Returns null when the service lookup or the SIM read throws.
        String countryCode = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            countryCode = telephonyManager.getSimCountryIso();
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
        return countryCode;
    }

    public static volatile String cachedString;

    public static String getSimOperator(Context context) {
        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        if (telephonyManager == null)
            return "";
        else {
            String simOperator = "";
            // The operator is read only when the SIM reports SIM_STATE_READY; in any other state,
            // or with no TelephonyManager, the result is "".
            if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                simOperator = telephonyManager.getSimOperator();
            }
            return simOperator;
        }
    }

    public static String getNetworkOperator(Context context) {
        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        if (telephonyManager == null)
            return "";
        else {
            // Unlike getSimOperator, no SIM-state check is made here.
            return telephonyManager.getNetworkOperator();
        }
    }


    /**
     * null, "" and "0" all count as the same empty value, so ("0", "") gives true while ("0", "1")
     * gives false.
     */
    public static boolean isSameOrBothEmpty(String scene, String scene1) {
        return (TextUtils.equals(scene, scene1) || (isEmptyOrZero(scene) && isEmptyOrZero(scene1)));
    }


    /**
     * The argument must be a TokenStore.CachedToken, or the cast throws. The token is valid only
     * with a non-null expiry, a non-empty type, a non-empty value, and an expiry later than the
     * current time in epoch milliseconds.
     */
    public static final boolean isTokenValid(Validatable $this$isValid) {
        TokenStore.CachedToken cachedToken = (TokenStore.CachedToken) $this$isValid;
        Number expiresAt = cachedToken.token.getExpireTime();
        String tokenType = cachedToken.token.getTokenType();
        String value = cachedToken.value;
        if (expiresAt != null && !TextUtils.isEmpty(tokenType)) {
            if (TextUtils.isEmpty(value)) {
                return false;
            }
            return expiresAt.longValue() > System.currentTimeMillis();
        }
        return false;
    }

    public static boolean isEmptyOrZero(String optString) {
        if (!TextUtils.isEmpty(optString)) {
            return TextUtils.equals(optString, "0");
        } else {
            return true;
        }
    }

    /**
     * Builds a fresh chain that starts at interceptor 0 over an unmodifiable copy of the list, so
     * later changes to interceptors do not reach it. chain must be a ChainImpl. Its state is
     * reused, or a ChainState.Default is made when the state is null, and its extras reference is
     * shared rather than copied.
     */
    public static <IN> Chain<IN> newChain(List<ChainInterceptor> interceptors, Chain chain, CallContext callContext) {
        if (interceptors == null) {
            throw new IllegalArgumentException("interceptors == null !");
        }
        ChainImpl source = (ChainImpl) chain;
        ChainState state = source.state;
        ChainState chainState = state == null ? new ChainState.Default() : state;
        ChainImpl copy = new ChainImpl(Collections.unmodifiableList(new ArrayList<>(interceptors)), 0, chainState, callContext);
        copy.extras = source.extras;
        return copy;
    }

    public static <IN> Chain<IN> createChain(List<ChainInterceptor> interceptors, ChainState state) {
        ChainState.Default defaultState = new ChainState.Default();
        return new ChainImpl(Collections.unmodifiableList(new ArrayList<>(interceptors)), 0, defaultState, null);
    }

    /**
     * Adds is_new_user to category, creating one when it is null, so a caller's category object is
     * changed in place. The host monitor gets the original objects. The service-located
     * MonitorService gets copies made by a string round trip, and any part that fails to copy
     * arrives as null.
     */
    public static void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extraLog) {
        if (category == null) {
            category = new JSONObject();
        }
        try {
            category.put("is_new_user", PushEnv.instance.config.isNewUser);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger2.info("Monitor",
                "serviceName=" + serviceName + ", category=" + category + ", metric=" + metric + ", extraLog=" + extraLog);
        MonitorImpl monitor = hostMonitor;
        if (monitor != null) {
            monitor.monitorEvent(serviceName, category, metric, extraLog);
        } else {
            Logger2.error("Monitor",
                    "host monitor impl is null when send event = " + serviceName + " ,it will be report by sdk monitor");
        }
        ServiceLocator.getService(MonitorService.class).monitorEvent(serviceName, copyJson(category), copyJson(metric), copyJson(extraLog));
    }

    public static boolean isNotificationChannelEnabled(Context context, String channelId) {
        try {
            // Before O there are no channels and the check passes. From O on, it passes only when
            // channelId is non-empty and the channel exists, whatever its importance. Any
            // exception gives false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager)
                        context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager == null) {
                    return false;
                }
                return (!TextUtils.isEmpty(channelId)) && (notificationManager.getNotificationChannel(channelId) != null);
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void logPush(String tag, String content) {
        // The caller's tag goes into the message text; the log tag is "PushNotification".
        Logger2.info("PushNotification", "PushNotification\t>>>\t" + tag + "\t>>> " + content);
    }

    @Nullable
    @WorkerThread
    public static CachedChannel getCurrentChannel(Context context, boolean rebuild, boolean isUrlSession) {
        // Returns the channel the provider holds now. A reload starts only with rebuild set, and
        // only when there is no channel or its status is 2. For URL sessions the reload runs
        // synchronously and its value is returned. Otherwise it is queued through executeTask and
        // the current value, possibly null, is returned at once. No background load is queued
        // while ChannelLoader.semaphore has no permits.
        CachedChannel result = ChannelProvider.getChannel(context);

        if (rebuild) {
            boolean shouldReloadChannel = result == null || result.status == 2;
            if (shouldReloadChannel) {
                if (isUrlSession) {
                    result = ChannelLoader.load(context, true);
                } else {
                    final Context appContext = context;
                    if (ChannelLoader.semaphore.availablePermits() <= 0) {
                        return result;
                    }
                    executeTask(new Runnable() {
                        @Override
                        public void run() {
                            ChannelLoader.load(appContext, true);
                        }
                    });
                }
            }
        }

        return result;
    }

    /**
     * The first headerLength bytes are skipped; the rest becomes a String in the platform default
     * charset and is handed to the unpack call. Null or empty data, or any failure, gives null,
     * and failures are also logged.
     */
    public static byte[] decryptPushPayload(byte[] data, int headerLength) {
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return Sword.clientUnpackedBase64(new String(data, headerLength, data.length - headerLength));
        } catch (Throwable throwable) {
            Logger2.e("", "decrypt error:" + Log.getStackTraceString(throwable));
        }
        return null;
    }

    /**
     * reportThrowable and the other ensureHandler reports below do nothing until ensureHandler is
     * set.
     */
    public static void reportThrowable(Throwable throwable) {
        IEnsure ensure = ensureHandler;
        if (ensure == null) {
            return;
        }
        ensure.ensureNotReachHere(throwable);
    }

    /**
     * Receives the reports from reportThrowable, reportThrowableWithMessage and reportUnreachable;
     * while it is null, those calls do nothing.
     */
    public static IEnsure ensureHandler;

    public static void reportThrowableWithMessage(Throwable throwable, String msg) {
        IEnsure ensure = ensureHandler;
        if (ensure == null) {
            return;
        }
        ensure.ensureNotReachHere(throwable, msg);
    }


    /**
     * Reports a message that should never occur, like reportUnreachable.
     */
    public static void reportMessage(String message) {
        reportUnreachable(message);
    }

    /**
     * A plain line of the push module's log.
     */
    public static void log(String message) {
        Logger2.info("PushUtils", message);
    }

    /**
     * Finds fields and methods on P and later when set; the reflectors fall back to plain
     * reflection while it is null.
     */
    public static app.crash.ReflectionHelper monitorReporter;

    public static void reportUnreachable(String name) {
        IEnsure ensure = ensureHandler;
        if (ensure == null) {
            return;
        }
        ensure.ensureNotReachHere(name);
    }

    public static String getRingtoneFilePath(Context context, String ringName) {
        // Builds "<external files dir>/Ringtones/<ringName>.mp3". mkdir creates only the last
        // folder level, and a folder that is missing and cannot be created gives "", which
        // prepareCustomSound treats as a failure.
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_RINGTONES);
        if (!folder.exists()) {
            if (!folder.mkdir()) {
                return "";
            }
        }
        return new StringBuilder(folder.getAbsolutePath()).append("/").append(ringName).append(".mp3").toString();
    }

    public static Uri getFileUri(Context context, String path) {
        Uri data;
        // For the four brands listed, the path becomes a plain file URI. Every other device gets a
        // FileProvider URI under the authority "<package>.push.file_provider", which must be
        // declared with a matching path for getUriForFile to succeed.
        if (ProcessUtils.isBrand("huawei") || ProcessUtils.isBrand("honor")
                || ProcessUtils.isBrand("oppo") || ProcessUtils.isBrand("vivo")
        ) {
            data = Uri.fromFile(new File(path));
        } else {
            data = FileProvider.getUriForFile(context, context.getPackageName() + ".push.file_provider", new File(path));
        }
        return data;
    }


    /**
     * Accepts only an http or https URL that ends in "mp3". A sound already saved at the ringtone
     * path is played at once through the callback, which must be a SoundPlayer. Otherwise a
     * SoundDownloadTask is queued, and the channel's handler is created on the main looper if it
     * is missing. true means the sound was played or queued; false means rejected input, no
     * folder, or a thrown error.
     */
    public static boolean prepareCustomSound(Context context, SoundChannel soundChannel, String url, String ringName, SoundCallback callback) {
        if (soundChannel != null && !TextUtils.isEmpty(url)
                && (url.contains("http://") || url.contains("https://")) && url.endsWith("mp3")) {
            try {
                String path = getRingtoneFilePath(context, ringName);
                if (TextUtils.isEmpty(path)) {
                    return false;
                }
                File file = new File(path);
                if (file.exists()) {
                    ((SoundPlayer) callback).play(path);
                    return true;
                }
                if (soundChannel.handler == null) {
                    soundChannel.handler = new Handler(Looper.getMainLooper());
                }
                // 下载音频文件
                SoundDownloadTask task = new SoundDownloadTask(soundChannel, url, path, callback);
                MonitorUtils.runOnExecutor(task);
                return true;
            } catch (Throwable tr) {
                Logger2.w("CustomSoundUtils", "Failed to create custom sound channel, create default channel！" + tr.getMessage());
            }
        }
        return false;
    }

    public static void reportEvent(String event, String from) {
        // Sends the event with {"trigger": from} to EventHub's listener; with no listener set, the
        // event is dropped after the debug log.
        Log.d("EventReportUtil", "onEvent() called with: event = [" + event + "], from = [" + from + "]");
        try {
            JSONObject object = new JSONObject();
            object.put("trigger", from);
            EventListener impl = EventHub.instance.listener;
            if (impl != null) {
                impl.onEvent(event, object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportEventV3(String event, JSONObject params) {
        try {
            // Any failure, including a null params, is caught and printed rather than thrown.
            DebugLogger.log("onEventV3: eventName = " + event + " " + params.toString());
            AppLogNewUtils.onEventV3(event, params);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void reportMarketEvent(String pkg) {
        // Reports a fixed "evaluate_jump_market" event carrying pkgName to EventHub's listener, if
        // one is set.
        Log.d("EventReportUtil", "onMarketEvent() called with: pkgName = [" + pkg + "]");
        try {
            JSONObject object = new JSONObject();
            object.put("pkgName", pkg);
            EventListener impl = EventHub.instance.listener;
            if (impl != null) {
                impl.onEvent("evaluate_jump_market", object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查静态注册的组件
     * <p>
     * 包括
     * <ul>
     * <li> 组件注册
     * <li> 进程
     * <li> authorities
     * <li> intent filter
     * </ul>
     */
    public static boolean checkPushComponents(Context context, final String tag) throws PackageManager.NameNotFoundException {
        // Two services are expected in the "<package>:push" process: NotifyService with the
        // PUSH_SERVICE action in its intent filter, and LogService. ComponentChecker validates
        // both together.
        ComponentInfo[] services = new ComponentInfo[2];
        //mPushService intent filter
        final String name = NotifyService.class.getName();
        ComponentInfo mPushService = new ComponentInfo(name);
        mPushService.processName = context.getPackageName() + ":push";
        ComponentInfo.IntentFilterInfo intentFilter = new ComponentInfo.IntentFilterInfo(
                Arrays.asList(new String[]{"com.ss.android.message.action.PUSH_SERVICE"}));
        mPushService.intentFilters.add(intentFilter);
        boolean providersValid = false;
        services[0] = mPushService;

        //log service
        final String logServiceName = LogService.class.getName();
        ComponentInfo logService = new ComponentInfo(logServiceName);
        logService.processName = context.getPackageName() + ":push";
        services[1] = logService;
        boolean servicesValid = ComponentChecker.checkComponents(context, tag, "Push", Arrays.asList(services));

        //mShareProvider describe permissions
        ComponentInfo[] providerArray = new ComponentInfo[1];
        final String providerName = PushMultiProcessSharedProvider.class.getName();
        ComponentInfo mShareProvider = new ComponentInfo(providerName);
        // The shared provider must run in the main process under the authority
        // "<package>.push.SHARE_PROVIDER_AUTHORITY".
        mShareProvider.processName = context.getPackageName();
        mShareProvider.authority = context.getPackageName() + ".push.SHARE_PROVIDER_AUTHORITY";
        providerArray[0] = mShareProvider;
        List<ComponentInfo> providers = Arrays.asList(providerArray);
        if (providers != null && !providers.isEmpty()) {
            // The declared providers are read once per process, with flags 520, and cached in
            // ComponentChecker.providerInfos behind a double-checked lock. A NameNotFoundException
            // from this lookup is thrown to the caller.
            if (ComponentChecker.providerInfos == null) {
                synchronized (ComponentChecker.class) {
                    if (ComponentChecker.providerInfos == null) {
                        ProviderInfo[] declaredProviders = context.getPackageManager()
                                .getPackageInfo(context.getPackageName(), 520).providers;
                        if (declaredProviders != null) {
                            ComponentChecker.providerInfos = Arrays.asList(declaredProviders);
                        }
                    }
                }
            }
            List<ProviderInfo> providerInfos = ComponentChecker.providerInfos;
            // If no providers are declared at all, the provider check fails with a logged error.
            if (providerInfos == null || providerInfos.size() == 0) {
                ErrorReporter reporter = PushEnv.instance.errorReporter;
                String message = "Push need to declare ContentProvider(s) " + providers;
                Objects.requireNonNull(reporter);
                Logger2.e(tag, message);
            } else {
                ArrayList<ComponentInfo> missing = new ArrayList<>();
                boolean allMatched = true;
                for (ComponentInfo component : providers) {
                    boolean found = false;
                    // Providers are matched by class name. A match in the wrong process, or with
                    // an authority that differs when one is expected, is logged and fails the
                    // check. It still counts as found, so it does not appear in the missing list.
                    for (ProviderInfo info : providerInfos) {
                        if (!TextUtils.equals(info.name, component.name)) {
                            continue;
                        }
                        if (!TextUtils.equals(component.processName, info.processName)) {
                            ErrorReporter reporter = PushEnv.instance.errorReporter;
                            String message = "Push" + component.name + " should be declared in process "
                                    + component.processName + ", but now is " + info.processName;
                            Objects.requireNonNull(reporter);
                            Logger2.e(tag, message);
                            allMatched = false;
                        }
                        if (!TextUtils.isEmpty(component.authority) ? !TextUtils.equals(info.authority, component.authority) : false) {
                            ErrorReporter reporter = PushEnv.instance.errorReporter;
                            String message = "Push" + component.name + " need permission(s) {" + component.authority
                                    + "}, but now is" + info.authority;
                            Objects.requireNonNull(reporter);
                            Logger2.e(tag, message);
                            allMatched = false;
                        }
                        found = true;
                        break;
                    }
                    if (!found) {
                        missing.add(component);
                    }
                }
                if (!missing.isEmpty()) {
                    ErrorReporter reporter = PushEnv.instance.errorReporter;
                    String message = "Push .You should declare activities {" + missing + "} in AndroidManifest.xml";
                    Objects.requireNonNull(reporter);
                    Logger2.e(tag, message);
                }
                if (allMatched && missing.isEmpty()) {
                    providersValid = true;
                }
            }
        } else {
            providersValid = true;
        }
        // Both checks have already run, so & here gives the same result as &&; true needs both the
        // services and the provider to pass.
        return servicesValid & providersValid;
    }

    /**
     * Converts recursively: nested arrays become lists and nested objects become maps. Any
     * exception, checked ones included, is rethrown unchanged through sneakyThrow.
     */
    public static final List<Object> toList(JSONArray jsonArray) {
        try {
            List<Object> list = new ArrayList<>();
            int length = jsonArray.length();

            for (int index = 0; index < length; ++index) {
                Object item = jsonArray.get(index);
                if (item != null) {
                    if (item instanceof JSONArray) {
                        item = toList((JSONArray) item);
                    } else if (item instanceof JSONObject) {
                        item = toMap((JSONObject) item);
                    }

                    list.add(item);
                }
            }

            return list;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Empty keys and keys that fail to read are skipped one at a time, so a bad entry does not
     * abort the whole map.
     */
    public static final Map<String, Object> toMap(JSONObject jsonObject) {
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();

        while (keys.hasNext()) {
            try {
                String key = keys.next();
                if (key == null || key.length() == 0) {
                    continue;
                }

                Object value = jsonObject.get(key);
                if (value == null) {
                    continue;
                }

                if (value instanceof JSONArray) {
                    value = toList((JSONArray) value);
                } else if (value instanceof JSONObject) {
                    value = toMap((JSONObject) value);
                }

                map.put(key, value);
            } catch (JSONException e) {
                // do nothing
            }
        }

        return map;
    }


    /**
     * Each value goes through toString, so a nested object becomes the string form of its
     * converted map, not JSON text.
     */
    public static final List<Header> toHeaders(JSONObject jsonObject) {
        List<Header> headerList = new ArrayList<>();
        for (Map.Entry<String, Object> entry : toMap(jsonObject).entrySet()) {
            headerList.add(new Header(entry.getKey(), entry.getValue().toString()));
        }
        return headerList;
    }

    public static final JSONObject toJSON(Map<String, String> map) {
        JSONObject jsonObject = new JSONObject();
        Set<Map.Entry<String, String>> entrySet = map.entrySet();

        for (Map.Entry<String, String> entry : entrySet) {
            if (entry.getKey().length() <= 0 || entry.getValue().length() <= 0) {
                break;
            }

            try {
                jsonObject.put(entry.getKey(), entry.getValue());
            } catch (Throwable ignore) {
                ResultUtils.toResultFailure(ignore);
            }
        }
        return jsonObject;
    }

    /**
     * Divides by 1024 without rounding: 1536 bytes gives 1.5.
     */
    public static final double bytesToKb(long size) {
        double l = 1024;
        double result = (double) size / l;
        return result;
    }

    public static final WebResourceResponse toWebResourceResponse(ResponseModel $this$toWebResourceResponse) {
        // Uses the six-argument constructor, so the status code, reason phrase and headers pass
        // through along with the mime type, encoding and data.
        return new WebResourceResponse(
                $this$toWebResourceResponse.getMimeType(),
                $this$toWebResourceResponse.getEncoding(),
                $this$toWebResourceResponse.getStatusCode(),
                $this$toWebResourceResponse.getReasonPhrase(),
                $this$toWebResourceResponse.getHeaders(),
                $this$toWebResourceResponse.getData()
        );
    }

    /**
     * Scales each axis separately, so the aspect ratio is not kept: 200x100 scaled to 100x100 uses
     * factors of 0.5 and 1.0. Filtering is on, and a null bitmap gives null.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int targetWidth, int targetHeight) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) targetWidth / width, (float) targetHeight / height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    public static WebViewClient wrapWebViewClient(WebViewClient webViewClient) {
        // Only an instance of exactly android.webkit.WebViewClient is swapped for a
        // RenderProcessGoneWebViewClient; subclasses and null pass through unchanged.
        if (webViewClient != null && "android.webkit.WebViewClient".equals(webViewClient.getClass().getName())) {
            return new RenderProcessGoneWebViewClient();
        } else {
            return webViewClient;
        }
    }

    /**
     * Walks the class and each superclass, adding every interface and, recursively, its
     * superinterfaces. add returns false for an interface already seen, so shared ancestors are
     * visited once.
     */
    public static void collectInterfaces(Class<?> type, HashSet<Class<?>> collectedSet) {
        Class<?> currentType = type;
        while (currentType != null) {
            Class<?>[] interfaces = currentType.getInterfaces();
            for (Class<?> interfaceItem : interfaces) {
                if (collectedSet.add(interfaceItem)) {
                    collectInterfaces(interfaceItem, collectedSet);
                }
            }
            currentType = currentType.getSuperclass();
        }
    }

    /**
     * The proxy implements every interface the target's class reaches, in discovery order thanks
     * to the LinkedHashSet, and uses the target's class loader. Calls on the proxy go to
     * invocationHandler, not to target.
     */
    public static Object createProxy(Object target, InvocationHandler invocationHandler) {
        Class<?> cls = target.getClass();
        List<Class<?>> arrayList;
        if (cls == null) {
            arrayList = null;
        } else {
            LinkedHashSet<Class<?>> interfaces = new LinkedHashSet<>();
            collectInterfaces(cls, interfaces);
            arrayList = new ArrayList<>(interfaces);
        }
        Class<?>[] clsArr = (arrayList == null || arrayList.size() <= 0) ? new Class<?>[0] : arrayList.toArray(new Class<?>[arrayList.size()]);
        return Proxy.newProxyInstance(target.getClass().getClassLoader(), clsArr, invocationHandler);
    }


    /**
     * When bit 0 of mask is set, isEnabled was left out and false is used instead; marker is
     * ignored.
     */
    public static void setEnabled$default(Switchable $this$setEnabled, boolean isEnabled, int mask, Object marker) {
        $this$setEnabled.setEnabled((mask & 1) != 0 ? false : isEnabled);
    }

    /**
     * Returns defaultValue when key is empty, when the key is missing or not convertible
     * (optLong's own fallback), or when the lookup throws, as it does for a null jsonObject.
     */
    public static long optLongOrDefault(JSONObject jsonObject, String key, long defaultValue) {
        if (!TextUtils.isEmpty(key)) {
            try {
                defaultValue = jsonObject.optLong(key, defaultValue);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        return defaultValue;
    }


    /**
     * Accepts Boolean values, Integer 1 and 0, and the strings "true" or "false" (in any case) and
     * "1" or "0". Anything else, a Long 1 included, yields false.
     */
    public static boolean optBooleanValue(JSONObject jsonObject, String key) {
        Object target = jsonObject.opt(key);
        Boolean result = null;
        if (target instanceof Boolean) {
            result = (Boolean) target;
        } else if (target instanceof Integer) {
            Integer integer = (Integer) target;
            if (integer == 1) {
                result = true;
            } else if (integer == 0) {
                result = false;
            }
        } else if (target instanceof String) {
            String str = (String) target;
            if ("true".equalsIgnoreCase(str) || "1".equals(str)) {
                result = true;
            } else if ("false".equalsIgnoreCase(str) || "0".equals(str)) {
                result = false;
            }
        }

        return result != null ? result : false;
    }

    /**
     * defaultValue is returned only when jsonObject is null, key is empty or the lookup throws;
     * otherwise the optString result is returned.
     */
    public static String optStringOrDefault(JSONObject jsonObject, String key, String defaultValue) {
        if (jsonObject != null && !TextUtils.isEmpty(key)) {
            try {
                defaultValue = jsonObject.optString(key);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        return defaultValue;
    }


    public static void putIntSafe(JSONObject jsonObject, String key, int value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putStringSafe(JSONObject jsonObject, String key, String value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public static void putLongSafe(JSONObject jsonObject, String key, long value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the key is checked for emptiness; the value is stored as given.
     */
    public static void putStringIfNotEmpty(JSONObject jsonObject, String key, String value) {
        if (!TextUtils.isEmpty(key)) {
            try {
                jsonObject.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null or empty source leaves target untouched.
     */
    public static final <K, V> void putAllIfNotEmpty(Map<K, V> target, Map<K, V> source) {
        if (target != null && source != null && !source.isEmpty()) {
            target.putAll(source);
        }
    }

    /**
     * Copies by a string round trip, so the result shares no nested objects with the original; any
     * failure gives null.
     */
    public static JSONObject copyJson(JSONObject object) {
        if (object == null) {
            return null;
        }
        try {
            return new JSONObject(object.toString());
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * density is read once and cached in the static field, and each call logs it. Example: 10 dp
     * at density 2.75 is 27.5, and adding 0.5 before truncating rounds it to 28.
     */
    public static int dp2px(Context context, float dp) {
        if (density == 0.0F) {
            density = context.getResources().getDisplayMetrics().density;
        }
        logPush("DpUtils", "dp2px: mScale is " + density);
        return (int) (dp * density + 0.5F);
    }

    /**
     * The Room converters below map enums to their int values and back. A null enum passed to a
     * from-converter is stored as its default, and an unknown int reads back as that same default
     * (ORIGIN, Device, Full, SpecTopic, Increment) rather than null.
     */
    @TypeConverter
    public static int fromPushSource(PushSource source) {
        if (source == null) {
            return PushSource.ORIGIN.getValue();
        }
        return source.getValue();
    }

    @TypeConverter
    public static int fromDeviceType(PushDeviceType deviceType) {
        if (deviceType == null) {
            return PushDeviceType.Device.getValue();
        }
        return deviceType.getValue();
    }

    @TypeConverter
    public static int fromPushLevel(PushLevel level) {
        if (level == null) {
            return PushLevel.Full.getValue();
        }
        return level.getValue();
    }

    @TypeConverter
    public static PushSource toPushSource(int value) {
        PushSource source = PushSource.fromValue(value);
        return source == null ? PushSource.ORIGIN : source;
    }

    @TypeConverter
    public static int fromPushTopic(PushTopic topic) {
        if (topic == null) {
            return PushTopic.SpecTopic.getValue();
        }
        return topic.getValue();
    }

    @TypeConverter
    public static PushDeviceType toDeviceType(int value) {
        PushDeviceType deviceType = PushDeviceType.fromValue(value);
        return deviceType == null ? PushDeviceType.Device : deviceType;
    }

    @TypeConverter
    public static PushStrategy toPushStrategy(int value) {
        PushStrategy strategy = PushStrategy.fromValue(value);
        return strategy == null ? PushStrategy.Increment : strategy;
    }

    @TypeConverter
    public static PushLevel toPushLevel(int value) {
        PushLevel level = PushLevel.fromValue(value);
        return level == null ? PushLevel.Full : level;
    }

    @TypeConverter
    public static PushTopic toPushTopic(int value) {
        PushTopic topic = PushTopic.fromValue(value);
        return topic == null ? PushTopic.SpecTopic : topic;
    }

    /**
     * Reads a flat JSON object into strings with optString; a null or malformed string gives an
     * empty map rather than an error.
     */
    @TypeConverter
    public static Map<String, String> toStringMap(String json) {
        HashMap<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (Exception e) {
        }
        return map;
    }

    /**
     * url is host + path with an sdk_version query parameter added. With an interceptor from
     * netConfig, the url, headers, body and both flags go to it along with an empty parameter map.
     * Without one, a direct HttpURLConnection POST is made with device_id, aid and iid parameters
     * added and a 5 s connect timeout. Only a 200 response returns its body; other codes or errors
     * give null, and compress and encrypt reach only the interceptor.
     */
    public static String postRequest(String host, String path, Map<String, String> headers, byte[] body, boolean compress,
            boolean encrypt) throws Exception {
        NetConfig config = netConfig;
        String result = null;
        NetInterceptor interceptor;
        if (config == null) {
            interceptor = null;
        } else {
            interceptor = config.interceptor;
        }
        String url = host + path;
        try {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            if (builder != null) {
                builder.appendQueryParameter("sdk_version", "1.0.1-rc.5");
                url = builder.toString();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (interceptor == null) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            builder.appendQueryParameter("device_id", "YOUR_DEVICE_ID");
            builder.appendQueryParameter("aid", "YOUR_APP_ID");
            builder.appendQueryParameter("iid", "YOUR_INSTALL_ID");
            URL requestUrl;
            try {
                requestUrl = new URL(builder.toString());
            } catch (MalformedURLException e) {
                e.printStackTrace();
                requestUrl = null;
            }
            try {
                HttpURLConnection connection = (HttpURLConnection) requestUrl.openConnection();
                connection.setRequestMethod("POST");
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
                connection.setConnectTimeout(5000);
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setUseCaches(false);
                connection.setInstanceFollowRedirects(true);
                connection.connect();
                DataOutputStream outputStream = new DataOutputStream(connection.getOutputStream());
                outputStream.write(body);
                outputStream.flush();
                outputStream.close();
                if (connection.getResponseCode() == 200) {
                    InputStream inputStream = connection.getInputStream();
                    ByteArrayOutputStream responseStream = new ByteArrayOutputStream();
                    while (true) {
                        // Reads one byte per call into a buffer, which is decoded in the platform
                        // default charset once the stream ends.
                        int read = inputStream.read();
                        if (read == -1) {
                            return responseStream.toString();
                        }
                        responseStream.write(read);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
        return interceptor.request(url, new HashMap<>(), headers, body, compress, encrypt);
    }

    public static String doGetRequest(String url, Map<String, String> headers, Map<String, List<String>> responseHeaders,
            RequestOptions options) throws Throwable {
        boolean isEmpty = MonitorUtils.isEmptyString(url);
        HttpURLConnection connection = null;
        if (!isEmpty) {
            if (!NetworkUtils.isNetworkAvailable(TTNetInit.getMelveRenDepend().getContext())) {
                return null;
            }
            try {
                if (options.appendCommonParams) {
                    String filteredUrl = SsNetHelper.filterUrl(url, true);
                    if (!TextUtils.isEmpty(filteredUrl)) {
                        if (filteredUrl.equals(url)) {
                            StringBuilder builder = new StringBuilder(filteredUrl);
                            if (filteredUrl.indexOf('?') < 0) {
                                builder.append("?");
                            } else {
                                builder.append("&");
                            }
                            builder.append("aid=");
                            builder.append(TTNetInit.getMelveRenDepend().getAppId());
                            builder.append("&device_platform=");
                            builder.append("android");
                            if (TTNetInit.getCronetProvider() != null) {
                                builder.append("&version_code=");
                                builder.append(TTNetInit.getCronetProvider().getVersionCode());
                                builder.append("&channel=");
                                builder.append(TTNetInit.getCronetProvider().getChannel());
                                builder.append("&device_id=");
                                builder.append(TTNetInit.getCronetProvider().getDeviceId());
                            }
                            url = builder.toString();
                        } else {
                            url = filteredUrl;
                        }
                    }
                }
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("GET");
                SsNetHelper.Config config = SsNetHelper.config;
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                connection.setInstanceFollowRedirects(true);
                connection.setRequestProperty("Accept-Encoding", "gzip");
                connection.setRequestProperty("User-Agent",
                        "melveren" + (options.useHttps ? " HttpsURLConnection" : " HttpURLConnection"));
                if (headers.size() > 0) {
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        connection.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }
                // Response header names are lower-cased into responseHeaders, and the etag and tnc
                // headers are copied into options before the status is checked. They are therefore
                // set even when a non-200 status then throws IOException.
                int responseCode = connection.getResponseCode();
                if (responseHeaders != null && connection.getHeaderFields() != null) {
                    Map<String, List<String>> headerFields = connection.getHeaderFields();
                    if (headerFields != null) {
                        for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
                            String key = entry.getKey();
                            if (!TextUtils.isEmpty(key)) {
                                responseHeaders.put(key.toLowerCase(), entry.getValue());
                            }
                        }
                    }
                }
                if (!options.useHttps) {
                    connection.getHeaderField("X-SS-SIGN");
                }
                options.etag = connection.getHeaderField("x-ss-etag");
                options.abTest = connection.getHeaderField("x-tt-tnc-abtest");
                options.tncControl = connection.getHeaderField("x-tt-tnc-control");
                options.tncConfig = connection.getHeaderField("x-tt-tnc-config");
                options.canary = connection.getHeaderField("x-ss-canary");
                connection.getHeaderField("x-tt-tnc-query-region");
                connection.getHeaderField("x-tt-logid");
                if (responseCode != 200) {
                    throw new IOException("err status = " + responseCode);
                }
                InputStream inputStream = connection.getInputStream();
                boolean isGzip = "gzip".equals(connection.getHeaderField("Content-Encoding"));
                String contentType = connection.getHeaderField("Content-Type");
                boolean needsDecode = ContentDecoder.needsDecode(contentType);
                CopyOnWriteArrayList<Interceptor> interceptors = ApiServiceCache.globalInterceptors;
                Pair<String, String> contentTypePair;
                if (contentType == null) {
                    contentTypePair = null;
                } else {
                    String mimeType = null;
                    String charsetName;
                    try {
                        HeaderParser parser = new HeaderParser(contentType);
                        mimeType = parser.getMimeType();
                        charsetName = parser.getParameter("charset");
                    } catch (Throwable e) {
                        e.printStackTrace();
                        charsetName = null;
                    }
                    contentTypePair = new Pair<>(mimeType, charsetName);
                }
                String charset;
                // The charset comes from Content-Type when present and supported; otherwise UTF-8
                // is used.
                if (contentTypePair != null && contentTypePair.second != null && Charset.isSupported(contentTypePair.second)) {
                    charset = contentTypePair.second;
                } else {
                    charset = null;
                }
                if (charset == null) {
                    charset = "UTF-8";
                }
                // length is an out-parameter: after readBody, length[0] is taken as the number of
                // valid bytes in body. A missing body, a count of 0, or a count beyond the array
                // length gives null.
                int[] length = {0};
                Map<String, List<String>> headerFields = connection.getHeaderFields();
                byte[] body;
                if (inputStream != null) {
                    try {
                        body = ContentDecoder.readBody(isGzip, headerFields, -1, inputStream, length, null);
                    } catch (Exception e) {
                        try {
                            connection.disconnect();
                        } catch (Throwable ignored) {
                        }
                        throw e;
                    }
                    if (body == null || length[0] <= 0) {
                        body = null;
                    }
                } else {
                    body = null;
                }
                if (body == null || length[0] <= 0 || length[0] > body.length) {
                    try {
                        connection.disconnect();
                    } catch (Exception ignored) {
                    }
                    return null;
                }
                // For content types that ContentDecoder flags, the first length[0] bytes are
                // decoded in place before they become text.
                if (needsDecode) {
                    ContentDecoder.decode(body, length[0]);
                }
                String result = new String(body, 0, length[0], charset);
                try {
                    connection.disconnect();
                } catch (Exception ignored) {
                }
                return result;
            } catch (Throwable e) {
                // Any failure, including the non-200 IOException, is printed and rethrown, and the
                // finally block disconnects the connection.
                try {
                    e.printStackTrace();
                    throw e;
                } finally {
                    if (connection != null) {
                        try {
                            connection.disconnect();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Uses the same type-to-key mapping as getMelverenValue. An unknown type hands an empty map to
     * the depend. Exceptions are swallowed.
     */
    public static void saveMelverenData(Context context, int type, String newData) {
        try {
            Map<String, String> maps = new LinkedHashMap<>();
            switch (type) {
                case 1:
                    maps.put("ssids", newData);
                    break;
                case 2:
                    maps.put("dns", newData);
                    break;
                case 3:
                    maps.put("https_dns", newData);
                    break;
                case 4:
                    maps.put("tnc_config", newData);
                    break;
                case 5:
                    maps.put("tnc_etag", newData);
                    break;
                case 6:
                    maps.put("tnc_abtest", newData);
                    break;
            }
            if (Logger.debug()) {
                Logger.d("PushService", "saveData = " + newData);
            }
            TTNetInit.getMelveRenDepend().a(context, maps);
        } catch (Exception e) {
        }
    }

    /**
     * Picks a panel in this order: the one in content, then the configured ShareDialogProvider,
     * then the registry's default provider. panelSource is "default" only in the last case.
     * reportPanelShow gets 1 when nothing could be shown, along with the elapsed milliseconds.
     */
    public static ActionDialog showSharePanel(PanelContent content) {
        Objects.requireNonNull(ShareSdkManager.Holder.INSTANCE);
        long startTime = System.currentTimeMillis();
        ShareContent2 model = content.shareContent;
        ActionDialog panel = null;
        if (model == null) {
            ShareUtils.reportPanelShow(1, System.currentTimeMillis() - startTime);
        } else {
            ActionDialog candidate = content.panel;
            if (candidate != null) {
                model.panelSource = "undefined";
            } else {
                ShareConfigManager configManager = ShareConfigManager.Holder.INSTANCE;
                Activity contentActivity = content.activity;
                ShareDialogProvider provider = configManager.dialogProvider;
                if (provider != null && (candidate = provider.getSharePanel(contentActivity)) != null) {
                    model.panelSource = "undefined";
                } else {
                    model.panelSource = "default";
                    ShareDialogProvider defaultProvider = ServiceRegistry.getDefaultDialogProvider();
                    if (defaultProvider != null) {
                        candidate = defaultProvider.getSharePanel(contentActivity);
                    } else {
                        candidate = null;
                    }
                }
                if (candidate == null) {
                    ShareUtils.reportPanelShow(1, System.currentTimeMillis() - startTime);
                    return panel;
                }
            }
            panel = candidate;
            SharePanelController controller = new SharePanelController(content, panel);
            Activity activity = controller.activityRef.get();
            int shown;
            // The dialog is shown only while the controller's activity is alive and not finishing.
            // Share info is then requested unless the "enable_get_share_info" setting is false or
            // the content sets skipShareInfo, and loadingShareInfo marks that request as pending.
            if (activity != null && !activity.isFinishing()) {
                ActionDialog dialog = controller.dialog;
                if (dialog != null) {
                    dialog.show();
                }
                ShareCallback callback = controller.config.callback;
                if (callback != null) {
                    callback.onShow();
                }
                if ((Boolean) ShareConfigManager.Holder.INSTANCE.getValue("enable_get_share_info", Boolean.TRUE)) {
                    ShareContent2 shareContent = controller.model;
                    Objects.requireNonNull(shareContent);
                    if (!shareContent.skipShareInfo) {
                        ShareSdkManager manager = ShareSdkManager.Holder.INSTANCE;
                        String panelId = controller.config.panelId;
                        ShareContent2 shareModel = controller.model;
                        manager.requestShareInfo(panelId, null, shareModel.requestData, shareModel, null, new ShareInfoLoadListener(controller));
                        controller.loadingShareInfo = true;
                    }
                }
                ShareUtils.onPanelShow(controller.model);
                shown = 1;
            } else {
                shown = 0;
            }
            // shown ^ 1 flips 1 to 0 and 0 to 1, so a shown panel reports 0 and an unshown one
            // reports 1, matching the failure code above.
            ShareUtils.reportPanelShow(shown ^ 1, System.currentTimeMillis() - startTime);
        }
        return panel;
    }

    /**
     * Bits 43 to 62 of a record: a right shift by 43, then a 20-bit mask. A record for id 5 holds
     * 5L << 43 in that field.
     */
    public static int getMethodId(long trueId) {
        return (int) (trueId >> 43 & 0xfffffL);
    }

    /**
     * Bit 63 is the sign bit; the arithmetic shift copies it down, and masking with 1 isolates it.
     */
    public static boolean isMethodIn(long trueId) {
        return (trueId >> 63 & 1L) == 1L;
    }

    // 不声明受检异常直接抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The method itself always throws; its RuntimeException return type only lets callers
        // write "throw sneakyThrow(e)" so the calling branch ends there.
        throw (T) thrown;
    }


}
