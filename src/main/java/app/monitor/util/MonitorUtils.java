package app.monitor.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.LogUtils2;
import app.opt.text.concat.StringConcat;
import app.sdk.apm.monitor.core.api.CompressType;
import app.sdk.apm.monitor.core.api.ExceptionMonitor;
import app.sdk.apm.monitor.core.api.HttpStatusException;
import app.sdk.collector.core.CollectorManager;
import app.sdk.common.channel.ws.ChannelClient;
import app.sdk.common.channel.ws.ChannelPolicy;
import app.sdk.common.channel.ws.ChannelStatus;
import app.sdk.common.channel.ws.DefaultChannelClient;
import app.sdk.common.channel.ws.NetworkChannelPolicy;
import app.sdk.common.channel.ws.NetworkType;
import app.sdk.common.channel.ws.StoredWsAppProvider;
import app.sdk.common.channel.ws.WsAppProvider;
import app.sdk.common.channel.ws.WsChannel;
import app.sdk.common.util.ByteEncoder;
import app.sdk.common.util.NetworkUtils;
import app.sdk.common.util.thread.ThreadPools;
import app.sdk.crash.CrashCallback;
import app.sdk.crash.CrashUploadCallback;
import app.sdk.npth.log.ErrorLogger;
import app.sdk.crash.NpthConfig;
import app.sdk.npth.NpthEnv;
import app.sdk.npth.config.Constants;
import app.sdk.crash.loader.LibraryExtractor;
import app.sdk.crash.model.CrashReport;
import app.sdk.crash.runtime.CrashSettings;
import app.solbevik.crash.HandlerHolder;
import app.sdk.crash.runtime.LogFileProvider;
import app.sdk.crash.runtime.LooperMonitor;
import app.solbevik.crash.NetUtils;
import app.solbevik.crash.TaskScheduler;
import app.sdk.crash.runtime.assembly.CrashAssembler;
import app.sdk.crash.storage.LogcatCollector;
import app.sdk.npth.file.PathManager;
import app.sdk.crash.storage.SwitchConfig;
import app.sdk.crash.upload.CrashUploader;
import app.sdk.crash.upload.UrlChecker;
import app.sdk.exception.core.ExceptionReporter;
import app.sdk.monitor.core.MonitorCore;
import app.sdk.monitor.core.model.ThresholdConfig;
import app.log.upload.LogUploader;
import app.sdk.monitor.report.log.MonitorLog;
import app.sdk.monitor.sampling.core.SamplingManager;
import app.sdk.network.util.Logger2;
import app.sdk.perf.cpu.CpuStats;
import app.sdk.perf.data.event.PerfEvent;
import app.sdk.security.http.header.HeaderEncryptor;
import app.sdk.verify.NetworkConfigHolder;
import app.sdk.verify.VerifyConfig;
import stacktrace.StackTraceFormatter;

import com.bytedance.apm.internal.ApmDelegate;
import com.bytedance.apm6.perf.base.model.ThreadStatInfo;
import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.common.wschannel.app.IWsApp;
import com.bytedance.crash.CrashType;
import com.bytedance.frameworks.encryptor.EncryptorUtil;
import com.bytedance.monitor.collector.MonitorJni;
import com.bytedance.retrofit2.client.Header;
import com.ss.android.common.lib.AppLogNewUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.BindException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.zip.Deflater;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;

public class MonitorUtils {
    public static String appVersion;
    /**
     * Job name that readLogFiles passes to SwitchConfig.record, together with a success or failure
     * status, each time it collects logcat for a process.
     */
    private final static String SINGLE_LOGCAT_JOB = "single_logcat";
    /**
     * Start of the current day in epoch milliseconds, cached by isAfterDayStart and recomputed
     * only after dayEndMillis has passed.
     */
    public static long dayStartMillis;
    /**
     * Exclusive end of the cached day; it starts at 0, so the first isAfterDayStart call always
     * computes the day window.
     */
    public static long dayEndMillis;
    /**
     * Start time read by reportWebviewLoad to compute its duration; it must be set before that
     * call, otherwise the duration is measured from the epoch.
     */
    public static long webviewLoadStartMillis;
    /**
     * Volatile so the unlocked first check in getWsChannel sees a fully published channel; written
     * only inside the WsChannel.class lock.
     */
    public static volatile WsChannel wsChannel;
    /**
     * Second channel built by createWsChannelWeak; it is guarded by the same WsChannel.class lock
     * as wsChannel.
     */
    public static volatile WsChannel wsChannelAlt;
    /**
     * Library name to unpacked version, filled lazily by the first unpackLibrary task from the
     * .ver files and updated after each successful extraction.
     */
    public static HashMap<String, String> unpackedVersions;
    /**
     * When set, getLogcat reads this provider's path for the current process instead of the
     * per-process log directory.
     */
    public static LogFileProvider logFileProvider;

    /**
     * Null and the empty string count as equal to each other; otherwise plain equals applies, so
     * ("a", null) gives false and (null, "") gives true.
     */
    public static boolean equalsOrEmpty(String str1, String str2) {
        return isEmptyString(str1) && isEmptyString(str2) || str1 != null && str1.equals(str2);
    }

    /**
     * Exceptions thrown by the runnable do not reach the caller; they surface only through the
     * returned Future's get.
     */
    public static Future<?> runOnExecutor(Runnable runnable) {
        return ThreadPools.executor.submit(runnable);
    }

    /**
     * Returns null when url is null or when gzip writing fails; a null body is sent as an empty
     * one. Compression is chosen by compressType, and the encrypt flag decides both the body
     * transform and whether httpRequest encrypts headers.
     */
    public static byte[] postCompressed(String url, byte[] data, CompressType compressType, String contentType, boolean encrypt) throws Throwable {
        String contentEncoding = null;
        if (url == null) {
            return null;
        }
        if (data == null) {
            data = new byte[0];
        }
        int length = data.length;
        // Bodies of 128 bytes or less are sent uncompressed with no Content-Encoding header; a
        // 129-byte body is compressed.
        if (CompressType.GZIP == compressType && length > 128) {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream(8192);
            GZIPOutputStream gzipStream = new GZIPOutputStream(byteStream);
            try {
                gzipStream.write(data);
            } catch (Throwable e) {
                // A failed write closes the stream and abandons the upload by returning null
                // instead of throwing.
                gzipStream.close();
                return null;
            }
            gzipStream.close();
            data = byteStream.toByteArray();
            contentEncoding = "gzip";
        } else if (CompressType.DEFLATER == compressType && length > 128) {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream(8192);
            Deflater deflater = new Deflater();
            deflater.setInput(data);
            deflater.finish();
            byte[] buffer = new byte[8192];
            while (!deflater.finished()) {
                int deflate = deflater.deflate(buffer);
                byteStream.write(buffer, 0, deflate);
            }
            // end() releases the Deflater's native memory; without it the memory stays held until
            // the object is finalized.
            deflater.end();
            data = byteStream.toByteArray();
            contentEncoding = "deflate";
        }
        if (!encrypt) {
            return httpRequest(url, data, contentType, contentEncoding, "POST", true, false);
        }
        // If the transform returns null, the compressed or plain body is still posted below, with
        // the original content type and without the tt_data marker, but with header encryption
        // turned on.
        byte[] encrypted = EncryptorUtil.a(data, data.length);
        if (encrypted != null) {
            // Picks the separator for the extra parameter: a URL that already has a query gains
            // "&tt_data=a", and one without a query gains "?tt_data=a"; an existing trailing
            // separator is reused.
            String query = new URL(url).getQuery();
            if (!TextUtils.isEmpty(query)) {
                if (!url.endsWith("&")) {
                    url = StringConcat.concatTwo(url, "&");
                }
            } else if (!url.endsWith("?")) {
                url = StringConcat.concatTwo(url, "?");
            }
            contentType = "application/octet-stream;tt-data=a";
            url = StringConcat.concatTwo(url, "tt_data=a");
            data = encrypted;
        }
        return httpRequest(url, data, contentType, contentEncoding, "POST", true, true);
    }

    public static String[] toStringArray(Set<String> set) {
        String[] array = new String[set.size()];
        int i = 0;
        for (String str : set) {
            array[i] = str;
            i++;
        }
        return array;
    }

    /**
     * Throws HttpStatusException for any status other than 200, so even other 2xx codes count as
     * failures. The body is sent only when non-empty, and a gzip-encoded reply is decompressed
     * before being returned.
     */
    public static byte[] httpRequest(String address, byte[] body, String contentType, String contentEncoding,
                                     String method, boolean doOutput, boolean encryptHeaders) throws Throwable {
        InputStream inputStream = null;
        HttpURLConnection httpURLConnection = null;
        byte[] result;
        try {
            List<Pair<String, String>> headers = new LinkedList<>();
            URL url;
            if (encryptHeaders) {
                // encryptUrl may rewrite the address and add header pairs to the list; those pairs
                // are applied to the connection once it is opened.
                url = new URL(HeaderEncryptor.encryptUrl(address, headers));
            } else {
                url = new URL(address);
            }
            httpURLConnection = (HttpURLConnection) url.openConnection();
            if (encryptHeaders && !headers.isEmpty()) {
                for (Pair<String, String> pair : headers) {
                    if (pair != null) {
                        httpURLConnection.setRequestProperty(pair.first, pair.second);
                    }
                }
            }
            if (doOutput) {
                httpURLConnection.setDoOutput(true);
            } else {
                httpURLConnection.setDoOutput(false);
            }
            if (contentType != null) {
                httpURLConnection.setRequestProperty("Content-Type", contentType);
            }
            if (contentEncoding != null) {
                httpURLConnection.setRequestProperty("Content-Encoding", contentEncoding);
            }
            // The client always advertises gzip support, which is why the reply is checked for
            // gzip encoding below.
            httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
            httpURLConnection.setRequestProperty("Version-Code", "1");
            httpURLConnection.setRequestMethod(method);
            // A null or empty body means getOutputStream is never called, so no body is written
            // even when doOutput is true.
            if (body != null && body.length > 0) {
                DataOutputStream dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
                dataOutputStream.write(body);
                dataOutputStream.flush();
                dataOutputStream.close();
            }
            int responseCode = httpURLConnection.getResponseCode();
            // The status check comes before getInputStream, so error replies are reported by code
            // and message instead of an IOException from reading the stream.
            if (responseCode != 200) {
                String responseMessage = httpURLConnection.getResponseMessage();
                throw new HttpStatusException(responseCode, responseMessage);
            }
            inputStream = httpURLConnection.getInputStream();
            String responseEncoding = httpURLConnection.getContentEncoding();
            // The response encoding is compared without regard to case; any other encoding is
            // returned raw.
            if (!TextUtils.isEmpty(responseEncoding) && responseEncoding.equalsIgnoreCase("gzip")) {
                GZIPInputStream gzipStream = new GZIPInputStream(inputStream);
                result = readAllBytes(gzipStream);
                gzipStream.close();
            } else {
                result = readAllBytes(inputStream);
            }
        } finally {
            // Cleanup runs on both success and failure, and close and disconnect errors are
            // ignored so they cannot hide the original exception.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
            if (httpURLConnection != null) {
                try {
                    httpURLConnection.disconnect();
                } catch (Exception ignored) {
                }
            }
        }
        return result;
    }

    /**
     * Reads in 8192-byte chunks until end of stream and closes the stream there, unlike
     * readStream, which leaves it open; an IOException leaves the stream open.
     */
    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (true) {
            int read = inputStream.read(buffer);
            if (-1 != read) {
                byteArrayOutputStream.write(buffer, 0, read);
            } else {
                inputStream.close();
                return byteArrayOutputStream.toByteArray();
            }
        }
    }

    /**
     * Unwraps base contexts until an Activity is found. A ContextWrapper chain ending in a plain
     * Context gives null, and a non-wrapper input gives null through the cast of a null reference.
     */
    public static final Activity findActivity(Context context) {
        ContextWrapper contextWrapper = null;
        if (context instanceof ContextWrapper) {
            contextWrapper = (ContextWrapper) context;
            while (!(contextWrapper instanceof Activity)) {
                Context baseContext = contextWrapper.getBaseContext();
                if (!(baseContext instanceof ContextWrapper)) {
                    return null;
                }
                contextWrapper = (ContextWrapper) baseContext;
            }
        }
        return (Activity) contextWrapper;
    }

    /**
     * A null map yields an empty list, and a null value is kept as a Header with a null value.
     */
    public static List<Header> toHeaderList(Map<String, String> map) {
        LinkedList<Header> linkedList = new LinkedList<>();
        if (map != null) {
            for (String key : map.keySet()) {
                linkedList.add(new Header(key, map.get(key)));
            }
        }
        return linkedList;
    }

    /**
     * Maps display rotation 0 and 2 to result 2, rotations 1 and 3 to result 1, and any other
     * value or a null activity to 0. Every non-zero result is also sent as an event.
     */
    public static final int reportOrientation(Activity activity) {
        if (activity == null) {
            return 0;
        }
        WindowManager windowManager = activity.getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        int rotation = defaultDisplay.getRotation();
        // The default value 2 covers rotation 0 without a branch; rotation 2 also keeps it, since
        // no case reassigns it.
        int orientation = 2;
        if (rotation != 0) {
            if (rotation == 1) {
                orientation = 1;
            } else if (rotation != 2) {
                if (rotation != 3) {
                    return 0;
                }
                orientation = 1;
            }
        }
        JSONObject json = new JSONObject();
        try {
            json.put("result", orientation);
            json.put("key", "orientation");
        } catch (JSONException e) {
            e.printStackTrace();
            return orientation;
        }
        // The event is sent only after both fields are set; a JSONException returns the
        // orientation without sending anything.
        sendTuringEvent("turing_verify_sdk", json);
        return orientation;
    }

    /**
     * The sampling state depends only on the flag, as decided by SamplingManager at call time.
     */
    public static void applySampling(@NonNull PerfEvent event, boolean flag) {
        event.samplingState = SamplingManager.getInstance().getSamplingState(flag);
    }

    /**
     * Files larger than 512000 bytes are read from their last 512000 bytes: a 600000-byte file is
     * read from offset 88000. IOException returns null quietly, while any other failure is logged
     * before returning null.
     */
    public static JSONArray readLogJson(String path) {
        try {
            File file = new File(path);
            if (file.length() > 512000) {
                return NetUtils.readJsonArrayFrom(file, file.length() - 512000);
            }
            return NetUtils.readJsonArray(path);
        } catch (IOException e) {
            return null;
        } catch (Throwable t) {
            NetUtils.logError(t);
            return null;
        }
    }

    /**
     * Errors are reported under "NPTH_CATCH" and give null, so callers cannot tell a failed read
     * from an empty log.
     */
    public static JSONArray readLogFiles(File dir) {
        try {
            File logcatFile = new File(dir, "logcat.txt");
            File errorFile = new File(dir, "logerr.txt");
            // Collection runs only when logerr.txt exists; the outcome is recorded through
            // SwitchConfig under the single_logcat job with status 1 on success or 3 on failure.
            if (errorFile.exists()) {
                if (LogcatCollector.collect(logcatFile)) {
                    SwitchConfig.record(true, SINGLE_LOGCAT_JOB, 2, 1);
                } else {
                    HashMap<String, SwitchConfig.Record> records = SwitchConfig.records;
                    NetUtils.logWarn("single_logcat failed ver 2");
                    SwitchConfig.record(false, SINGLE_LOGCAT_JOB, 2, 3);
                }
            }
            // Both files go through NetUtils.appendFile before logcat.txt is parsed, so the parsed
            // result reflects the combined content.
            NetUtils.appendFile(logcatFile, errorFile, true);
            return readLogJson(logcatFile.getAbsolutePath());
        } catch (Throwable t) {
            ErrorLogger.instance.report("NPTH_CATCH", t);
            return null;
        }
    }

    /**
     * The provider path is used only for the current process; another process, a missing provider
     * or a provider read failure all fall back to that process's directory under PathManager.
     */
    public static JSONArray getLogcat(String processName) {
        if (logFileProvider != null && NpthEnv.getProcessName().equals(processName)) {
            try {
                return readLogJson(logFileProvider.getPath());
            } catch (Throwable t) {
                ErrorLogger.instance.report("NPTH_CATCH", t);
            }
        }
        return readLogFiles(PathManager.getProcessDir(NpthEnv.context, processName));
    }

    /**
     * Tries getMethod first, which finds public methods including inherited ones, then
     * getDeclaredMethod, which finds a method of any visibility declared on cls itself. Returns
     * null for an empty name or when both lookups fail.
     */
    public static Method findMethod(Class<?> cls, String name, Class<?>[] parameterTypes) {
        if (isEmptyString(name)) {
            return null;
        }
        try {
            Logger.d("ReflectUtils", "thread id : " + Thread.currentThread().getName());
            return cls.getMethod(name, parameterTypes);
        } catch (Throwable t) {
            Logger.e("ReflectUtils", StringConcat.newBuilderWithText("exception in getMethod, pkg : ").append(cls.getName()).append(", function : ").append(name).append(", ").append(t.toString()).toString());
            try {
                return cls.getDeclaredMethod(name, parameterTypes);
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     * A missing or unavailable active network gives NONE, connectivity type 1 gives WIFI, and type
     * 0 is refined through TelephonyManager. Any failure, including a null context, gives MOBILE.
     */
    public static NetworkType getNetworkType(Context context) {
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager)
                    context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
                //返回没有网络
                return NetworkType.NONE;
            }
            int type = activeNetworkInfo.getType();
            if (1 == type) {
                return NetworkType.WIFI;
            }
            if (type == 0) {
                TelephonyManager telephonyManager = (TelephonyManager)
                        context.getSystemService("phone");
                if (telephonyManager == null) {
                    return NetworkType.MOBILE;
                }
                // Telephony network types 3, 5, 6, 8, 9, 10, 12, 14 and 15 give MOBILE_3G, type 13
                // gives MOBILE_4G, and every other type gives plain MOBILE.
                if (!(telephonyManager.getNetworkType() == 3 || telephonyManager.getNetworkType() == 5
                        || telephonyManager.getNetworkType() == 6 || telephonyManager.getNetworkType() == 8
                        || telephonyManager.getNetworkType() == 9 || telephonyManager.getNetworkType() == 10
                        || telephonyManager.getNetworkType() == 12 || telephonyManager.getNetworkType() == 14
                        || telephonyManager.getNetworkType() == 15)) {
                    return telephonyManager.getNetworkType() == 13 ? NetworkType.MOBILE_4G : NetworkType.MOBILE;
                }
                return NetworkType.MOBILE_3G;
            }
            return NetworkType.MOBILE;
        } catch (Throwable t) {
            return NetworkType.MOBILE;
        }
    }

    /**
     * The order of checks matters: prefixes come first, then path fragments, then the last path
     * segment. An anon_inode link matching none of the listed kinds falls through, so
     * "anon_inode:[perf_event]" ends as "unknown". The argument must be non-null.
     */
    public static String classifyFdLink(String linkTarget) {
        if (linkTarget.startsWith("socket:")) {
            return "socket";
        }
        if (linkTarget.startsWith("pipe:")) {
            return "pipe";
        }
        if (linkTarget.equals("/dev/ashmem")) {
            return "dev-ashmem";
        }
        if (linkTarget.startsWith("anon_inode:")) {
            if (linkTarget.contains("eventpoll")) {
                return "anon_inode-eventpoll";
            }
            if (linkTarget.contains("dmabuf")) {
                return "anon_inode-dmabuf";
            }
            if (linkTarget.contains("eventfd")) {
                return "anon_inode-eventfd";
            }
            if (linkTarget.contains("inotify")) {
                return "anon_inode-inotify";
            }
            if (linkTarget.contains("sync_fence")) {
                return "anon_inode-sync_fence";
            }
            if (linkTarget.contains("timerfd")) {
                return "anon_inode-timerfd";
            }
            if (linkTarget.contains("malitl")) {
                return "anon_inode-malitl";
            }
        }
        if (linkTarget.contains("/mmkv/")) {
            return "mmkv";
        }
        if (linkTarget.contains("/dataloader/")) {
            return "dataloader";
        }
        if (linkTarget.contains("/app_indicators/")) {
            return "app_indicators";
        }
        // Only the last segment is inspected: "/data/x/foo.db-wal" contains ".db" and gives "db",
        // while ".apk" must end the name. An empty string splits to one empty segment and ends as
        // "unknown" unless it starts with /storage.
        String[] split = linkTarget.split("/");
        if (split.length > 0) {
            String lastPart = split[split.length - 1];
            if (lastPart.contains(".db")) {
                return "db";
            }
            if (lastPart.endsWith(".apk")) {
                return "apk";
            }
        }
        return linkTarget.startsWith("/storage") ? "storage" : "unknown";
    }

    /** The same size read from any context, as the comment dialog asks for it. */
    public static final String getScreenSize(android.content.Context context) {
        // Gives "width*height" in pixels from the context's display metrics, for example
        // "1080*2340"; a null context gives null.
        if (context == null) {
            return null;
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels + "*" + displayMetrics.heightPixels;
    }

    /**
     * Same "width*height" format as the Context overload, built with an explicit StringBuilder; a
     * null activity gives null.
     */
    public static final String getScreenSize(Activity activity) {
        if (activity == null) {
            return null;
        }
        Resources resources = activity.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        StringBuilder builder = new StringBuilder();
        builder.append(displayMetrics.widthPixels);
        builder.append("*");
        builder.append(displayMetrics.heightPixels);
        return builder.toString();
    }

    /**
     * Builds the path from the app files directory, Constants.libDir, "lib", the library name and
     * ".so"; unpackLibrary uses the same path both for checking and for extracting.
     */
    public static String getLibraryPath(String libraryName) {
        return StringConcat.buildFourStrings(new StringBuilder().append(NpthEnv.context.getFilesDir()),
                Constants.libDir, "lib", libraryName, ".so");
    }

    /**
     * Every line, including the last, gets a trailing '\n', so line endings in the result are
     * normalised to '\n' and a non-empty result always ends with one. Readers are closed on
     * success, and on failure before the exception is rethrown.
     */
    public static String readFileToString(String path) throws Exception {
        File file = new File(path);
        BufferedReader bufferedReader = null;
        FileInputStream fileInputStream = null;
        String content;
        try {
            fileInputStream = new FileInputStream(file);
            StringBuilder stringBuilder = new StringBuilder();
            try {
                bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    stringBuilder.append(readLine);
                    stringBuilder.append('\n');
                }
            } catch (Throwable e) {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                throw e;
            }
            bufferedReader.close();
            content = stringBuilder.toString();
        } catch (Throwable e) {
            if (fileInputStream != null) {
                fileInputStream.close();
            }
            throw e;
        }
        fileInputStream.close();
        return content;
    }

    /**
     * Each entry in /proc/<pid>/task is named after a thread id; entries whose names are not
     * numbers are skipped. Threads with id 0, no stat info, an empty name or zero CPU time are
     * left out, and a repeated tid overwrites the earlier entry.
     */
    public static void collectThreadStats(int pid, Map<Integer, ThreadCpuStat> map) {
        for (File file : new File(StringConcat.concatIntStr("/proc/", pid, "/task/")).listFiles()) {
            try {
                int tid = Integer.parseInt(file.getName());
                Objects.requireNonNull(CollectorManager.getInstance());
                ThreadStatInfo threadStatInfo = MonitorJni.getThreadStatInfo(pid, tid);
                // getThreadStatInfo runs before this filter, so every numeric entry costs a native
                // call even if it is later discarded.
                if (tid != 0 && threadStatInfo != null && !TextUtils.isEmpty(threadStatInfo.threadName)) {
                    long threadCpuTime = threadStatInfo.threadCpuTime;
                    if (threadCpuTime != 0L) {
                        ThreadCpuStat stat = new ThreadCpuStat();
                        stat.tid = tid;
                        stat.name = threadStatInfo.threadName;
                        stat.cpuTime = threadCpuTime;
                        map.put(tid, stat);
                    }
                }
            } catch (NumberFormatException e) {
            }
        }
    }

    /**
     * Logs at info level under the "npth" tag only when NpthEnv.config reports debug mode;
     * otherwise it does nothing.
     */
    public static void logDebugInfo(String message, Object detail) {
        if (NpthEnv.config.isDebugMode()) {
            Log.i("npth", message + " " + detail);
        }
    }

    /**
     * Reads until end of stream in 1024-byte chunks and leaves the stream open; closing it is the
     * caller's job.
     */
    public static byte[] readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (true) {
            int read = inputStream.read(buffer);
            if (read == -1) {
                return byteArrayOutputStream.toByteArray();
            }
            byteArrayOutputStream.write(buffer, 0, read);
        }
    }

    /**
     * Double-checked locking: the volatile field makes the unlocked check cheap after the first
     * call, and the second check inside the lock keeps concurrent first callers from building two
     * channels, each with its own HandlerThread.
     */
    public static WsChannel getWsChannel(Context context) {
        if (wsChannel == null) {
            synchronized (WsChannel.class) {
                if (wsChannel == null) {
                    wsChannel = createWsChannel(context);
                }
            }
        }
        return wsChannel;
    }

    /**
     * Shares the WsChannel.class lock with getWsChannel, so building one channel blocks the first
     * build of the other; the context of the first successful call is the one captured.
     */
    public static WsChannel getWsChannelAlt(Context context) {
        if (wsChannelAlt == null) {
            synchronized (WsChannel.class) {
                if (wsChannelAlt == null) {
                    wsChannelAlt = createWsChannelWeak(context);
                }
            }
        }
        return wsChannelAlt;
    }

    /**
     * With no receiver the method is invoked as static; otherwise only receiver[0] is used.
     * Failures from lookup, access or the invoked method itself are logged and give null, which
     * callers cannot tell apart from a method that returned null.
     */
    public static Object invokeMethod(Class<?> cls, String name, Class<?>[] parameterTypes, Object[] args,
                                      Object... receiver) {
        if (isEmptyString(name)) {
            return null;
        }
        try {
            Method method = findMethod(cls, name, parameterTypes);
            if (method == null) {
                return null;
            }
            // setAccessible lets a non-public method found through getDeclaredMethod be called.
            method.setAccessible(true);
            return receiver.length > 0 ? method.invoke(receiver[0], args) : method.invoke(null, args);
        } catch (Throwable t) {
            Logger.e("ReflectUtils", StringConcat.newBuilderWithText("exception in invokeMethod, pkg : ").append(cls.getName()).append(", function : ").append(name).append(", ").append(t.toString()).toString());
            return null;
        }
    }

    /** Reports a branch that should never run, through PushUtils' ensure handler. */
    public static void reportUnreachable(String message) {
        push.util.PushUtils.reportUnreachable(message);
    }

    /**
     * A monitor event whose category fields are the map's entries.
     */
    public static void monitorEvent(String serviceName, Map<String, String> category) {
        // A null map still sends the event, with an empty category; an entry that put rejects is
        // dropped while the rest are kept.
        JSONObject categoryJson = new JSONObject();
        if (category != null) {
            for (Map.Entry<String, String> entry : category.entrySet()) {
                try {
                    categoryJson.put(entry.getKey(), entry.getValue());
                } catch (JSONException ignored) {
                }
            }
        }
        core.monitor.EventReporter.monitorEvent(serviceName, categoryJson, null, null);
    }

    /** The log types of LogUploader under the name the rating dialog reads them by. */
    public static final class PageType {
        public static final LogUploader.LogType Native = LogUploader.LogType.Native;
    }

    /** Uploads the last day's log for the scene (LogUploader.uploadLog with its default times). */
    public static void report(String scene, LogUploader.LogType logType) {
        LogUploader.uploadLog(LogUploader.instance, scene, logType, 0L, 0L, null, 28);
    }

    /** A monitor event with its category, metric and extra fields. */
    public static void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extraLog) {
        core.monitor.EventReporter.monitorEvent(serviceName, category, metric, extraLog);
    }

    /**
     * Only null and length zero count as empty, so a string of spaces is not empty.
     */
    public static boolean isEmptyString(String str) {
        return str == null || str.length() == 0;
    }

    /** isEmptyString under the name the comment dialog calls it by. */
    public static boolean isEmpty(String str) {
        return isEmptyString(str);
    }

    /**
     * Collection, list and JSON helpers all treat null the same as an empty container.
     */
    public static <T> boolean isEmptyCollection(Collection<T> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.size() == 0;
    }

    public static boolean isEmptyJson(JSONObject json) {
        return json == null || json.length() == 0;
    }

    public static <T> boolean isNullOrEmpty(List<T> list) {
        return list == null || list.size() == 0;
    }

    /**
     * Checks only isAvailable, unlike isNetworkConnected, which requires isConnected; an available
     * network may not yet be connected. Any failure gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Sets the x-tt-request-tag header to "n=<flag>;t=0". The flag is 0 only when the URL path
     * contains "vc/setting" and the "inited" preference is true; every other URL gives "n=1;t=0".
     * A malformed URL leaves the headers untouched.
     */
    public static void addRequestTag(Context context, String requestUrl, Map<String, String> headers) {
        try {
            URL url = new URL(requestUrl);
            // The preference is read only for setting paths, so other requests never touch
            // SharedPreferences.
            boolean notInited = !TextUtils.isEmpty(url.getPath()) && url.getPath().contains("vc/setting")
                    ? !context.getSharedPreferences("bd_turning_settings_init", 0).getBoolean("inited", false) : true;
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append("n=");
            sb.append(notInited ? 1 : 0);
            sb.append(";");
            StringBuilder tag = new StringBuilder(sb.toString());
            tag.append("t=0");
            headers.put("x-tt-request-tag", tag.toString());
        } catch (Exception e) {
        }
    }

    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A null map adds nothing, so json gets no "custom" key; failures are swallowed and may leave
     * a partial result.
     */
    public static void putCustomMap(Map<String, String> map, JSONObject json) {
        try {
            JSONObject custom = new JSONObject();
            if (map != null) {
                for (String key : map.keySet()) {
                    custom.put(key, map.get(key));
                }
                json.put("custom", custom);
            }
        } catch (Throwable t) {
        }
    }

    /**
     * True when time is at or after the start of the current local day. Example: at 15:00 the
     * window is midnight to the next midnight, so a time from 23:00 yesterday gives false.
     */
    public static boolean isAfterDayStart(long time) {
        // recompute today's midnight once the cached day has passed
        if (System.currentTimeMillis() >= dayEndMillis) {
            // Calendar fields 11 to 14 are hour of day, minute, second and millisecond; zeroing
            // them on today's calendar gives local midnight.
            Calendar instance = Calendar.getInstance();
            instance.set(11, 0);
            instance.set(12, 0);
            instance.set(13, 0);
            instance.set(14, 0);
            dayStartMillis = instance.getTimeInMillis();
            // The day is taken as a fixed 86400000 ms, so on a day whose length differs because of
            // a clock shift the cached end drifts from the real next midnight until the next
            // recompute.
            dayEndMillis = dayStartMillis + 86400000;
        }
        return time >= dayStartMillis;
    }

    /**
     * The int is turned into a decimal string and appended as "&key=value"; the key itself is not
     * encoded.
     */
    public static final StringBuilder appendIntParam(StringBuilder builder, String key, int value) {
        appendEncodedParam(builder, key, String.valueOf(value));
        return builder;
    }

    /**
     * Per-key limits are checked first for each key in MonitorCore's activeKeys; negative limits
     * are ignored and the first key exceeded gives true. If none is exceeded, the global limit
     * decides. Example: limits {a:10}, active [a], global 5, value 7 gives true through the global
     * fallback.
     */
    public static boolean isOverThreshold(ThresholdConfig config, double value, boolean primary) {
        boolean result = true;
        if (primary) {
            boolean exceeded = false;
            if (!config.primaryLimits.isEmpty()) {
                for (String key : MonitorCore.getInstance().activeKeys) {
                    if (config.primaryLimits.containsKey(key)) {
                        double limit = config.primaryLimits.get(key).doubleValue();
                        // The !(limit < 0) form also lets a NaN limit through, where value > NaN
                        // is always false.
                        if (!(limit < 0.0d)) {
                            exceeded = value > limit;
                            if (exceeded) {
                                break;
                            }
                        }
                    }
                }
            }
            // The global limit is consulted whenever no per-key limit was exceeded, including when
            // per-key limits exist but were all met.
            if (!exceeded) {
                if (!(value > config.primaryLimit)) {
                    result = false;
                }
            } else {
                result = exceeded;
            }
            return result;
        }
        boolean exceeded = false;
        if (!config.secondaryLimits.isEmpty()) {
            for (String key : MonitorCore.getInstance().activeKeys) {
                if (config.secondaryLimits.containsKey(key)) {
                    double limit = config.secondaryLimits.get(key).doubleValue();
                    if (!(limit < 0.0d)) {
                        exceeded = value > limit;
                        if (exceeded) {
                            break;
                        }
                    }
                }
            }
        }
        if (!exceeded) {
            if (!(value > config.secondaryLimit)) {
                result = false;
            }
        } else {
            result = exceeded;
        }
        return result;
    }

    /**
     * A null value appends nothing, not even the separator. The value is URL-encoded as UTF-8, so
     * "a b" becomes "a+b", while the key is appended as given.
     */
    public static final StringBuilder appendEncodedParam(StringBuilder sb, String key, String value) {
        if (value == null) {
            return sb;
        }
        try {
            sb.append("&");
            sb.append(key);
            sb.append("=");
            sb.append(URLEncoder.encode(value, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sb;
    }

    /**
     * A null or empty list gives the immutable Collections.emptyMap, so callers must not write to
     * it. Null pairs and null keys are skipped, and a repeated key keeps its last value.
     */
    public static Map<String, String> pairsToMap(List<Pair<String, String>> list) {
        if (isEmptyList(list)) {
            return Collections.emptyMap();
        }
        HashMap hashMap = new HashMap();
        for (Pair pair : list) {
            if (!(pair == null || pair.first == null)) {
                hashMap.put(pair.first, pair.second);
            }
        }
        return hashMap;
    }

    /**
     * Adds "?" when the URL has no '?' yet and "&" otherwise, then appends the parameters encoded
     * by NetworkUtils.format with UTF-8. A value that getString fails to read is passed on as
     * null.
     */
    public static final StringBuilder buildUrl(String url, JSONObject params) {
        StringBuilder stringBuilder = new StringBuilder(url);
        if (StringsKt.indexOf(url, '?', 0, false) < 0) {
            stringBuilder.append("?");
        } else {
            stringBuilder.append("&");
        }
        ArrayList<Pair<String, String>> pairs = new ArrayList<>();
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = null;
            try {
                value = params.getString(key);
            } catch (Exception e) {
                e.printStackTrace();
            }
            pairs.add(new Pair<>(key, value));
        }
        return stringBuilder.append(NetworkUtils.format(pairs, "UTF-8"));
    }

    /**
     * Pairs whose key or value is null or empty are left out. A null map fails inside the try and
     * gives null.
     */
    public static String mapToJsonString(Map<String, String> map) {
        try {
            JSONObject json = new JSONObject();
            for (String key : map.keySet()) {
                String value = map.get(key);
                if (!isEmptyString(key) && !isEmptyString(value)) {
                    json.put(key, value);
                }
            }
            return json.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null array gives an empty string and a single item gives that item with no separator;
     * elements must be non-null, since each is converted with toString.
     */
    public static String joinArray(Object[] items, String separator) {
        if (items == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        boolean first = true;
        for (Object item : items) {
            if (first) {
                first = false;
            } else {
                stringBuilder.append(separator);
            }
            stringBuilder.append(item.toString());
        }
        return stringBuilder.toString();
    }

    /**
     * Returns false only for network-type exceptions, and only when the delegate's field g is true
     * and b("exception_filter_network") returns false; in every other case it returns true,
     * including for a null throwable.
     */
    public static boolean shouldReportException(Throwable throwable) {
        Objects.requireNonNull(ExceptionMonitor.getInstance());
        ApmDelegate delegate = ApmDelegate.g_2.a;
        boolean enabled = delegate.g;
        boolean isNetworkError = false;
        if (enabled && !delegate.b("exception_filter_network")) {
            try {
                if (throwable != null && (throwable instanceof ConnectTimeoutException || throwable instanceof SocketTimeoutException
                        || throwable instanceof BindException || throwable instanceof ConnectException
                        || throwable instanceof NoRouteToHostException || throwable instanceof PortUnreachableException
                        || throwable instanceof SocketException || throwable instanceof UnknownHostException
                        || throwable instanceof NoRouteToHostException || throwable instanceof ProtocolException
                        || throwable instanceof SSLException || throwable instanceof ConnectTimeoutException
                        || throwable instanceof SSLHandshakeException)) {
                    isNetworkError = true;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            return !isNetworkError;
        }
        return true;
    }

    /**
     * Each byte becomes two lower-case hex digits, and negative bytes print as unsigned, so {0x0f,
     * (byte) 0xa0} gives "0fa0". A null array gives null.
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try {
            StringBuilder stringBuilder = new StringBuilder();
            int length = bytes.length;
            for (int i = 0; i < length; i++) {
                stringBuilder.append(String.format("%02x", Byte.valueOf(bytes[i])));
            }
            return stringBuilder.toString();
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * True only while a message is being tracked (lastMessageStart is not -1) and it began more
     * than 5000 ms ago on the uptime clock.
     */
    public static boolean isLooperStalled() {
        LooperMonitor monitor = LooperMonitor.getInstance();
        return monitor.lastMessageStart != -1L && SystemClock.uptimeMillis() - monitor.lastMessageStart > 5000L;
    }

    /**
     * All work runs later in a task posted to the HandlerHolder scheduler, so the library may not
     * be unpacked yet when this returns. A library is extracted again when its recorded version
     * differs or its .so file is missing.
     */
    public static void unpackLibrary(String libName, String version) {
        TaskScheduler scheduler = HandlerHolder.getScheduler();
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // The first task builds the version map from <name>.ver files in the library
                // directory and deletes every entry that is neither .ver nor .so.
                if (unpackedVersions == null) {
                    unpackedVersions = new HashMap<>();
                    File filesDir = NpthEnv.context.getFilesDir();
                    String libDir = Constants.libDir;
                    File dir = new File(filesDir, libDir);
                    String[] list = dir.list();
                    if (list != null) {
                        for (String name : list) {
                            if (name.endsWith(".ver")) {
                                String key = name.substring(0, name.length() - 4);
                                try {
                                    unpackedVersions.put(key, NetUtils.readText(dir.getAbsolutePath() + "/" + name));
                                } catch (Throwable t) {
                                    ErrorLogger.instance.report("NPTH_CATCH", t);
                                }
                            } else if (!name.endsWith(".so")) {
                                NetUtils.delete(new File(dir, name));
                            }
                        }
                    }
                }
                boolean upToDate;
                // A library missing from the map compares unequal, since version is non-null, so
                // it is always extracted on the first request.
                if (!version.equals(unpackedVersions.get(libName))) {
                    upToDate = false;
                } else {
                    upToDate = new File(getLibraryPath(libName)).exists();
                }
                if (!upToDate) {
                    File libFile = new File(getLibraryPath(libName));
                    // The parent directory is created and any stale .so removed before extraction,
                    // so a failed extraction leaves no old file at that path.
                    libFile.getParentFile().mkdirs();
                    if (libFile.exists()) {
                        libFile.delete();
                    }
                    NetUtils.logInfo(StringConcat.newBuilderWithText("doUnpackLibrary: ").append(libName).toString());
                    Context context = NpthEnv.context;
                    int mode = LibraryExtractor.mode;
                    ApplicationInfo applicationInfo = context.getApplicationInfo();
                    // The extractor returns null on success and an error string otherwise; the
                    // split APKs are tried in order until one succeeds.
                    String error = LibraryExtractor.extract(applicationInfo.sourceDir, libName, libFile);
                    // fall back to the split APKs when the base APK does not contain the library
                    if (error != null) {
                        String[] splitSourceDirs = applicationInfo.splitSourceDirs;
                        if (splitSourceDirs != null) {
                            for (String splitDir : splitSourceDirs) {
                                error = LibraryExtractor.extract(splitDir, libName, libFile);
                                if (error == null) {
                                    break;
                                }
                            }
                        }
                    }
                    // The version is recorded in memory first and then written to <name>.ver; a
                    // failed write is ignored, so on a later run the library is extracted again.
                    if (error == null) {
                        unpackedVersions.put(libName, version);
                        try {
                            String versionPath = NpthEnv.context.getFilesDir() + Constants.libDir + libName + ".ver";
                            NetUtils.writeText(new File(versionPath), version, false);
                        } catch (Throwable ignored) {
                        }
                    }
                }
            }
        };
        // A zero delay queues the task to run as soon as the scheduler's handler reaches it.
        scheduler.sendMessage(Message.obtain(scheduler.handler, task), 0L);
    }

    /**
     * Returns immediately when the disable_crash_with_custom_files setting is 1, or when a non-ANR
     * crash directory already contains external_files. Errors are swallowed.
     */
    public static void filterCrash(File file, CrashType crashType) {
        if (CrashSettings.getInt("custom_event_settings", "npth_simple_setting", "disable_crash_with_custom_files") == 1) {
            return;
        }
        try {
            File externalDir;
            // ANR crashes never check external_files, so they always reach the callback lookup.
            if (crashType == CrashType.ANR) {
                externalDir = null;
            } else {
                externalDir = new File(file, "external_files");
            }
            if (externalDir != null && externalDir.exists()) {
                return;
            }
            for (CrashCallback callback : NpthConfig.instance.callbacks.forType(crashType)) {
                Objects.requireNonNull(callback);
            }
        } catch (Throwable ignored) {
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
        }
    }

    /**
     * Adds "params_for_special" and, when a verify config exists, the SDK version and host app id
     * to the caller's json in place before sending it through AppLogNewUtils.onEventV3. An empty
     * event name sends nothing.
     */
    public static void sendTuringEvent(String event, JSONObject json) {
        if (TextUtils.isEmpty(event)) {
            return;
        }
        try {
            VerifyConfig headerParams = NetworkConfigHolder.Holder.instance.config;
            json.put("params_for_special", "turing");
            if (headerParams != null) {
                json.put("sdk_version", "2.2.1.i18n");
                json.put("host_app_id", headerParams.appId);
                Objects.requireNonNull(headerParams.accountProvider);
            }
            try {
                // A failure of the send itself is logged through LogUtils2, while failures while
                // filling the json only print a stack trace.
                AppLogNewUtils.onEventV3(event, json);
            } catch (Exception e) {
                String message = e.getMessage();
                Object[] args = new Object[0];
                LogUtils2.error(LogUtils2.defaultTag, message, args);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an error message for codes outside [1000, 5000) and for the reserved ranges 1004 to
     * 1006 and 1012 to 2999; any other code gives null. Example: 1005 is reserved, 3000 gives
     * null, 999 is out of range.
     */
    public static String getCodeMessage(int code) {
        if (code < 1000 || code >= 5000) {
            return StringConcat.concatInt("Code must be in range [1000,5000): ", code);
        }
        if ((code >= 1004 && code <= 1006) || (code >= 1012 && code <= 2999)) {
            return StringConcat.concatIntStr("Code ", code, " is reserved and may not be used.");
        }
        return null;
    }

    /**
     * Null json, a missing or non-object outer value, or a missing inner object all give null, not
     * an exception.
     */
    public static JSONObject getNestedObject(JSONObject json, String outerKey, String innerKey) {
        if (json == null) {
            return null;
        }
        JSONObject optJSONObject = json.optJSONObject(outerKey);
        if (optJSONObject == null) {
            return null;
        }
        return optJSONObject.optJSONObject(innerKey);
    }

    /**
     * Samples CpuStats.readCpuTime before and after a 360 ms sleep, scales the difference by 1000
     * over the elapsed wall milliseconds to get a per-second rate, and divides that by
     * CpuStats.getClockTicks(100L). An interrupt only shortens the sleep; the elapsed time is
     * still measured.
     */
    public static double measureSpeedRatio() {
        long currentTimeMillis = System.currentTimeMillis();
        long startCpuTime = CpuStats.readCpuTime();
        try {
            Thread.sleep(360L);
        } catch (InterruptedException e) {
        }
        return ((double) CpuStats.readCpuTime() - startCpuTime) * 1000.0d / (System.currentTimeMillis() - currentTimeMillis)
                / CpuStats.getClockTicks(100L);
    }

    /**
     * Null and empty keys are skipped without error; a JSONException from put, such as a
     * non-finite number, only prints a stack trace.
     */
    public static void putSafe(JSONObject json, String key, Object value) {
        if (!isEmptyString(key)) {
            try {
                json.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same encoding as buildUrl but with no base URL and no leading separator; keys whose
     * getString fails are passed on with a null value.
     */
    public static final StringBuilder jsonToQuery(JSONObject params) {
        StringBuilder bodyListToUrl = new StringBuilder();
        ArrayList<Pair<String, String>> pairs = new ArrayList<>();
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = null;
            try {
                value = params.getString(key);
            } catch (Exception e) {
                e.printStackTrace();
            }
            pairs.add(new Pair<>(key, value));
        }
        return bodyListToUrl.append(NetworkUtils.format(pairs, "UTF-8"));
    }

    /**
     * Traces longer than 384 frames are cut: the first 257 frames print, then a skip line, then
     * the last 128. Example: 500 frames give 257 lines, "... skip 115 lines", then frames 372 to
     * 499. Suppressed exceptions and the cause follow, each limited to 128 frames.
     */
    public static void printStackTraceTo(Throwable throwable, PrintWriter printWriter) {
        if (throwable != null) {
            // An identity-based set records each throwable printed, so a cause or suppressed chain
            // that loops back is printed once and then marked as circular, not recursed into
            // forever.
            Set<Throwable> seen = Collections.newSetFromMap(new IdentityHashMap<Throwable, Boolean>());
            seen.add(throwable);
            printWriter.println(throwable);
            StackTraceElement[] stackTrace = throwable.getStackTrace();
            boolean truncate = stackTrace.length > 384;
            int i = 0;
            for (StackTraceElement stackTraceElement : stackTrace) {
                // i counts printed frames; the check i <= 256 lets indices 0 through 256 through,
                // which is 257 frames, matching the count subtracted in the skip line.
                if (!truncate || i <= 256) {
                    printWriter.println("\tat " + stackTraceElement);
                    i++;
                } else {
                    printWriter.println(StringConcat.newBuilderWithText("\t... skip ").append(stackTrace.length - i - 128).append(" lines").toString());
                    break;
                }
            }
            if (truncate) {
                for (int index = stackTrace.length - 128; index < stackTrace.length; index++) {
                    printWriter.println(StringConcat.newBuilderWithText("\tat ").append(stackTrace[index]).toString());
                }
            }
            for (Throwable suppressed : throwable.getSuppressed()) {
                printThrowable(suppressed, printWriter, "Suppressed: ", "\t", seen, 128);
            }
            Throwable cause = throwable.getCause();
            if (cause != null) {
                printThrowable(cause, printWriter, "Caused by: ", "", seen, 128);
            }
        }
    }

    /**
     * Prints the caption and throwable with prefix, then at most limit+1 frames and the last
     * limit/2 when longer than limit. Example with limit 128 and 200 frames: 129 frames, "skip 7
     * lines", frames 136 to 199. Nested suppressed and causes halve the limit, down to at least
     * 10.
     */
    public static void printThrowable(Throwable throwable, PrintWriter printWriter, String caption, String prefix,
                                      Set set, int limit) {
        // set must be shared across the whole recursion, since only identity membership prevents
        // reprinting; a throwable already seen prints a circular marker instead.
        if (!set.contains(throwable)) {
            set.add(throwable);
            StackTraceElement[] stackTrace = throwable.getStackTrace();
            boolean truncate = stackTrace.length > limit;
            printWriter.println(prefix + caption + throwable);
            int i = 0;
            for (StackTraceElement stackTraceElement : stackTrace) {
                if (!truncate || i <= limit) {
                    printWriter.println("\tat " + stackTraceElement);
                    i++;
                } else {
                    printWriter.println(StringConcat.newBuilderWithText("\t... skip ").append(stackTrace.length - i - limit / 2).append(" lines").toString());
                    break;
                }
            }
            if (truncate) {
                for (int index = stackTrace.length - limit / 2; index < stackTrace.length; index++) {
                    printWriter.println(StringConcat.newBuilderWithText("\tat ").append(stackTrace[index]).toString());
                }
            }
            for (Throwable suppressed : throwable.getSuppressed()) {
                // Suppressed exceptions get one more tab of prefix, while causes keep the current
                // prefix; both use max(10, limit/2), so limits go 128, 64, 32, 16, 10, 10.
                printThrowable(suppressed, printWriter, "Suppressed: ", StringConcat.concatTwo(prefix, "\t"), set, Math.max(10, limit / 2));
            }
            Throwable cause = throwable.getCause();
            if (cause != null) {
                printThrowable(cause, printWriter, "Caused by: ", prefix, set, Math.max(10, limit / 2));
            }
            return;
        }
        printWriter.println("\t[CIRCULAR REFERENCE:" + throwable + "]");
    }

    /**
     * Copies every non-null source value onto target, overwriting equal keys, and returns target
     * itself, changed in place. Keys whose value is JSONObject.NULL are skipped; a null argument
     * gives null.
     */
    public static JSONObject mergeJson(JSONObject target, JSONObject source) throws JSONException {
        if (!(target == null || source == null)) {
            Iterator<String> keys = source.keys();
            if (keys == null) {
                return null;
            }
            while (keys.hasNext()) {
                String key = keys.next();
                if (!source.isNull(key)) {
                    target.put(key, source.opt(key));
                }
            }
            return target;
        }
        return null;
    }

    /**
     * Starts a new HandlerThread for each call and builds a channel whose policy is always enabled
     * with no-op start and listener, and whose app provider is empty and ignores updates.
     */
    public static WsChannel createWsChannel(Context context) {
        HandlerThread handlerThread = new HandlerThread("wschannel");
        handlerThread.start();
        ChannelStatus status = new ChannelStatus();
        DefaultChannelClient client = new DefaultChannelClient(context, status);
        ChannelPolicy policy = new ChannelPolicy() {
            @Override
            public void start() {
            }

            @Override
            public void setListener(ChannelPolicy.Listener listener) {
            }

            @Override
            public boolean isEnable() {
                return true;
            }
        };
        WsChannel channel = new WsChannel(context, handlerThread.getLooper(), new WsAppProvider() {
            @Override
            public Map<Integer, IWsApp> getApps() {
                return Collections.emptyMap();
            }

            @Override
            public void setApps(Map<Integer, IWsApp> map) {
            }
        }, status, client, policy);
        // The client is built before the channel exists, so its back reference has to be set once
        // the channel has been constructed.
        client.channel = channel;
        return channel;
    }

    /**
     * Compares the seven fields as strings, so a null field matches another null field and also
     * matches the literal text "null". Both arguments must be non-null.
     */
    public static boolean isSameErrorState(ActivityManager.ProcessErrorStateInfo first, ActivityManager.ProcessErrorStateInfo second) {
        return String.valueOf(first.condition).equals(String.valueOf(second.condition)) && String.valueOf(first.processName).equals(String.valueOf(second.processName)) && String.valueOf(first.pid).equals(String.valueOf(second.pid)) && String.valueOf(first.uid).equals(String.valueOf(second.uid)) && String.valueOf(first.tag).equals(String.valueOf(second.tag)) && String.valueOf(first.shortMsg).equals(String.valueOf(second.shortMsg)) && String.valueOf(first.longMsg).equals(String.valueOf(second.longMsg));
    }

    /**
     * Like createWsChannel, but the policy is a NetworkChannelPolicy driven by a WeakHandler on
     * the new thread whose handleMsg ignores all messages, and apps come from StoredWsAppProvider.
     */
    public static WsChannel createWsChannelWeak(Context context) {
        HandlerThread handlerThread = new HandlerThread("wschannel");
        handlerThread.start();
        ChannelStatus status = new ChannelStatus();
        ChannelClient client = new ChannelClient(context, status);
        NetworkChannelPolicy policy = new NetworkChannelPolicy(context, new WeakHandler(handlerThread.getLooper(), new WeakHandler.IHandler() {
            @Override
            public void handleMsg(Message message) {
            }
        }));
        WsChannel channel = new WsChannel(context, handlerThread.getLooper(), new StoredWsAppProvider(context), status, client, policy);
        client.channel = channel;
        return channel;
    }

    /**
     * A null or missing file gives null, and so do open and read failures; the array is sized from
     * file.length() at call time.
     */
    public static byte[] readFileBytes(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        int length = (int) file.length();
        byte[] bytes = new byte[length];
        BufferedInputStream bufferedInputStream = null;
        try {
            bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
            bufferedInputStream.read(bytes, 0, length);
            bufferedInputStream.close();
            return bytes;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Only existing files are deleted; the result of delete is not reported.
     */
    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            try {
                file.delete();
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Reads at most maxLength bytes, optionally through gzip, and returns the growing buffer with
     * the real length in lengthOut[0]. The buffer is usually longer than the data, so callers must
     * use lengthOut. Exceeding the limit or reading nothing gives null.
     */
    public static byte[] readStreamLimited(boolean gzip, int maxLength, InputStream inputStream, int[] lengthOut) throws IOException {
        // Zero or negative means the 5242880-byte default, and anything below 1048576 is raised to
        // that floor, so maxLength is never below 1 MB.
        if (maxLength <= 0) {
            maxLength = 5242880;
        }
        if (maxLength < 1048576) {
            maxLength = 1048576;
        }
        try {
            if (gzip) {
                inputStream = new GZIPInputStream(inputStream);
            }
            byte[] buffer = new byte[8192];
            int total = 0;
            while (true) {
                try {
                    // grow the buffer so that the next 4 KB read always fits
                    if (total + 4096 > buffer.length) {
                        // Example: with total 4097 in an 8192-byte buffer, 4097 + 4096 = 8193
                        // exceeds the length, so the buffer doubles to 16384 before the next read.
                        byte[] grown = new byte[buffer.length * 2];
                        System.arraycopy(buffer, 0, grown, 0, total);
                        buffer = grown;
                    }
                    int read = inputStream.read(buffer, total, 4096);
                    if (read > 0) {
                        total += read;
                        // The limit is checked after each read, so up to 4095 bytes past maxLength
                        // can be read before the method returns null.
                        if (maxLength > 0 && total > maxLength) {
                            Logger2.log("NetworkUtils", "entity length did exceed given maxLength");
                            return null;
                        }
                        continue;
                    }
                } catch (EOFException e) {
                    // For gzip input that already produced data, a truncated stream ends the read
                    // normally with the data so far; without gzip or with no data yet, the
                    // EOFException propagates.
                    if (!gzip || total <= 0) {
                        throw e;
                    }
                    Logger2.log("NetworkUtils", "ungzip got exception " + e);
                } catch (IOException e) {
                    String message = e.getMessage();
                    // Only gzip trailer errors, with exactly the messages "CRC mismatch" or "Size
                    // mismatch", are tolerated after data was read; every other IOException
                    // propagates.
                    if (!gzip || total <= 0 || !"CRC mismatch".equals(message) && !"Size mismatch".equals(message)) {
                        throw e;
                    }
                    Logger2.log("NetworkUtils", "ungzip got exception " + e);
                }
                // This point is reached when read returns 0 or -1 or after a tolerated gzip error;
                // lengthOut is written only when data was read.
                if (total > 0) {
                    lengthOut[0] = total;
                    return buffer;
                }
                return null;
            }
        } finally {
            // Closes the gzip wrapper when one was created, which also closes the caller's stream;
            // close errors are ignored.
            closeStream(inputStream);
        }
    }

    /**
     * Empty paths and directories are ignored; only an existing regular file is deleted.
     */
    public static void deleteFilePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }

    /**
     * Returns 0 when the key is absent or its value cannot be read as an int; the key is removed
     * only after a successful read. Errors, including a null json, are logged through MonitorLog.
     */
    public static int removeInt(JSONObject json, String key) {
        try {
            if (!json.has(key)) {
                return 0;
            }
            int value = json.getInt(key);
            json.remove(key);
            return value;
        } catch (Exception e) {
            MonitorLog.error("JsonUtils", "removeInt", e);
            return 0;
        }
    }

    /**
     * Deletes depth-first: files in each directory are removed, subdirectories recurse, and the
     * directory itself is deleted last. A directory whose listing returns null is left in place.
     */
    public static void deleteRecursive(String path) {
        File file = new File(path);
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
                return;
            }
            String[] list = file.list();
            if (list != null) {
                for (String name : list) {
                    if (name != null) {
                        String separator = File.separator;
                        // Adds the separator only when the path does not already end with it, so
                        // "dir/" and "dir" give the same child paths.
                        String childPath = path.endsWith(separator) ? StringConcat.concatTwo(path, name) : StringConcat.concatThree(path, separator, name);
                        File child = new File(childPath);
                        if (child.isFile()) {
                            child.delete();
                        }
                        if (child.isDirectory()) {
                            deleteRecursive(childPath);
                        }
                    }
                }
                file.delete();
            }
        }
    }

    /**
     * Same rules as removeInt: 0 when absent or unreadable as a long, with removal only after a
     * successful read.
     */
    public static long removeLong(JSONObject json, String key) {
        try {
            if (!json.has(key)) {
                return 0L;
            }
            long value = json.getLong(key);
            json.remove(key);
            return value;
        } catch (Exception e) {
            MonitorLog.error("JsonUtils", "removeLong", e);
            return 0L;
        }
    }

    /**
     * Reads an fd listing, skips its first line, classifies the link target on each row with
     * classifyFdLink and stores the most frequent type under "fd_leak_reason". Example: 40 socket
     * rows and 12 pipe rows give "socket". A missing or empty file leaves the map unchanged.
     */
    public static void collectFdLeakReason(File file, Map<String, String> map) {
        if (!file.exists()) {
            return;
        }
        HashMap<String, Integer> counts = new HashMap<>();
        int maxCount = 0;
        String reason = null;
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            // the first line is skipped
            if (bufferedReader.readLine() == null) {
                bufferedReader.close();
                return;
            }
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                String[] split = line.split("\\s++");
                // A line with leading whitespace splits into an empty first token, so it needs at
                // least three tokens; otherwise two are enough. Shorter rows carry no link target
                // and are skipped.
                if (split.length == 0 || (split[0].length() == 0 ? split.length < 3 : split.length < 2)) {
                    continue;
                }
                String link = split[split.length - 1];
                // When the last token is a remote_addr: field, the token before it is taken as the
                // link target.
                if (link.startsWith("remote_addr:")) {
                    link = split[split.length - 2];
                }
                String type = classifyFdLink(link);
                Integer count = counts.get(type);
                if (count != null) {
                    counts.put(type, count.intValue() + 1);
                    continue;
                }
                counts.put(type, 1);
            }
        } catch (Throwable t) {
            ErrorLogger.instance.report("NPTH_CATCH", t);
        }
        if (bufferedReader != null) {
            try {
                bufferedReader.close();
            } catch (Throwable ignored) {
            }
        }
        if (counts.isEmpty()) {
            return;
        }
        // the most frequent descriptor type is reported as the leak reason
        for (String type : counts.keySet()) {
            int count = counts.get(type);
            if (maxCount < count) {
                reason = type;
                maxCount = count;
            }
        }
        map.put("fd_leak_reason", reason);
    }

    /**
     * Returns null when the key is absent or reading fails, and removes the key only after a
     * successful read; non-string values are converted by getString.
     */
    public static String removeString(JSONObject json, String key) {
        try {
            if (!json.has(key)) {
                return null;
            }
            String value = json.getString(key);
            json.remove(key);
            return value;
        } catch (Exception e) {
            MonitorLog.error("JsonUtils", "removeString", e);
            return null;
        }
    }

    /**
     * Gives a multi-line block with one labelled line per field between header and footer rules;
     * null fields print as "null".
     */
    public static String formatProcessErrorState(ActivityManager.ProcessErrorStateInfo info) {
        return StringConcat.buildTwoStrings(StringConcat.newBuilderWithText("|------------- processErrorStateInfo--------------|\ncondition: ").append(info.condition).append("\nprocessName: ").append(info.processName).append("\npid: ").append(info.pid).append("\nuid: ").append(info.uid).append("\ntag: ").append(info.tag).append("\nshortMsg : ").append(info.shortMsg).append("\nlongMsg : "), info.longMsg, "\n-----------------------end----------------------------");
    }

    /**
     * Returns at once when UrlChecker.shouldSkip says so. Otherwise a task on the HandlerHolder
     * scheduler assembles a DART crash report with custom data and logcat and uploads it, and the
     * callback, if any, receives the upload result, or false on any failure.
     */
    public static void reportDartCrash(String stack, @Nullable Map<? extends String, ? extends String> customData,
                                       @Nullable Map<String, String> extraData, @Nullable CrashUploadCallback callback) {
        // The timestamp is taken at the call, not when the task runs, so the report time stays the
        // moment of the crash even if the scheduler is busy.
        long startTime = System.currentTimeMillis();
        try {
            if (UrlChecker.shouldSkip(null, CrashType.DART)) {
                return;
            }
            TaskScheduler scheduler = HandlerHolder.getScheduler();
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    boolean uploaded = false;
                    try {
                        Context context = NpthEnv.context;
                        CrashReport report = CrashReport.create(startTime, context, stack);
                        CrashReport assembled = CrashAssembler.getInstance().assemble(CrashType.DART, report);
                        if (customData != null) {
                            JSONObject custom = assembled.json.optJSONObject("custom");
                            if (custom == null) {
                                custom = new JSONObject();
                            }
                            CrashReport.putAll(custom, customData);
                            Map map = extraData;
                            if (map != null) {
                                CrashReport.putAll(custom, map);
                            }
                            NetUtils.putJson(report.json, "custom", custom);
                        }
                        // Logcat is read inside the task, on the scheduler thread, so the file
                        // reads do not block the caller.
                        JSONArray logcat = MonitorUtils.getLogcat(NpthEnv.getCurrentProcessName());
                        NetUtils.putJson(assembled.json, "logcat", logcat);
                        uploaded = CrashUploader.getInstance().upload(assembled.json);
                    } catch (Throwable ignored) {
                    }
                    // The callback runs even after a failure, and its own exceptions are swallowed
                    // so they cannot escape the scheduler task.
                    CrashUploadCallback resultCallback = callback;
                    if (resultCallback != null) {
                        try {
                            resultCallback.onResult(uploaded);
                        } catch (Throwable ignored) {
                        }
                    }
                }
            };
            scheduler.sendMessage(Message.obtain(scheduler.handler, task), 0L);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Logs at error level under the "npth" tag only in debug mode.
     */
    public static void logErrorInfo(String message, Object detail) {
        if (NpthEnv.config.isDebugMode()) {
            Log.e("npth", message + " " + detail);
        }
    }

    /**
     * The frame at stackTraceElements[index] gives the class, method and line; an out-of-range
     * index is caught and the event is dropped. The stack is the throwable's trace followed by its
     * cause and root cause traces, cut to 1024 characters, and the message is cut the same way.
     */
    public static void reportException(int index, StackTraceElement[] stackTraceElements, Throwable throwable,
                                       String message, boolean immediate, boolean isCore, Map<String, String> map) {
        if (throwable == null) {
            return;
        }
        try {
            StackTraceElement stackTraceElement = stackTraceElements[index];
            String className = stackTraceElement.getClassName();
            String methodName = stackTraceElement.getMethodName();
            int lineNumber = stackTraceElement.getLineNumber();
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            throwable.printStackTrace(printWriter);
            Throwable cause = throwable.getCause();
            if (cause != null) {
                cause.printStackTrace(printWriter);
                Throwable rootCause = cause.getCause();
                if (rootCause != null) {
                    rootCause.printStackTrace(printWriter);
                }
            }
            String fullStack = stringWriter.toString();
            printWriter.close();
            String stack = fullStack.length() > 1024 ? fullStack.substring(0, 1024) : fullStack;
            JSONObject json = new JSONObject();
            json.put("event_type", "exception");
            json.put("timestamp", System.currentTimeMillis());
            json.put("class_ref", className);
            json.put("method", methodName);
            json.put("line_num", lineNumber);
            json.put("stack", stack);
            // exception_type 0 marks events from a throwable; reportCustomException uses 1 for
            // message-only events.
            json.put("exception_type", 0);
            if (isCore) {
                json.put("is_core", 1);
            } else {
                json.put("is_core", 0);
            }
            if (!TextUtils.isEmpty(message)) {
                if (message.length() > 1024) {
                    json.put("message", message.substring(0, 1024));
                } else {
                    json.put("message", message);
                }
            }
            putCustomMap(null, json);
            // The event goes out under "core_exception_monitor", with immediate passed on to
            // ExceptionMonitor.
            ExceptionMonitor.getInstance().report("core_exception_monitor", json.toString(), message, immediate);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Hashes the platform-default bytes of str and returns lower-case hex. An empty algorithm
     * means SHA-256, and an unknown algorithm gives null; str must be non-null, since it is read
     * before the try.
     */
    public static String digest(String str, String algorithm) {
        byte[] bytes = str.getBytes();
        try {
            if (isEmptyString(algorithm)) {
                algorithm = "SHA-256";
            }
            MessageDigest instance = MessageDigest.getInstance(algorithm);
            instance.update(bytes);
            return bytesToHex(instance.digest());
        } catch (Exception e) {
            return null;
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runOnExecutor(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * XORs each UTF-8 byte with 5 and encodes the result through ByteEncoder. An empty or null
     * input gives null, and an encoding failure returns the input unchanged.
     */
    public static String xorScramble(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                return null;
            }
            byte[] bytes = str.getBytes("UTF-8");
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) (bytes[i] ^ 5);
            }
            return ByteEncoder.encode(bytes, 0, bytes.length);
        } catch (Exception e) {
            return str;
        }
    }

    /**
     * A null argument is tolerated because the resulting NullPointerException is caught along with
     * any close error.
     */
    public static void closeStream(Closeable closeable) {
        try {
            closeable.close();
        } catch (Exception e) {
        }
    }

    /**
     * Forwards to ExceptionReporter when its delegate is set. Otherwise it reads the current
     * thread's stack, needs more than four frames, takes the frame at index 3, and reports a
     * message-only event marked core and immediate.
     */
    public static void reportCustomException(String message) {
        if (ExceptionReporter.delegate != null) {
            ExceptionReporter.reportMessage(message);
            return;
        }
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace != null) {
            try {
                if (stackTrace.length > 4) {
                    StackTraceElement stackTraceElement = stackTrace[3];
                    if (stackTraceElement != null) {
                        String className = stackTraceElement.getClassName();
                        String methodName = stackTraceElement.getMethodName();
                        int lineNumber = stackTraceElement.getLineNumber();
                        String stack = StackTraceFormatter.format(stackTrace);
                        JSONObject json = new JSONObject();
                        json.put("event_type", "exception");
                        json.put("timestamp", System.currentTimeMillis());
                        json.put("class_ref", className);
                        json.put("method", methodName);
                        json.put("line_num", lineNumber);
                        json.put("stack", stack);
                        json.put("exception_type", 1);
                        json.put("is_core", 1);
                        if (!TextUtils.isEmpty(message)) {
                            if (message.length() > 1024) {
                                json.put("message", message.substring(0, 1024));
                            } else {
                                json.put("message", message);
                            }
                        }
                        putCustomMap(null, json);
                        ExceptionMonitor.getInstance().report("core_exception_monitor", json.toString(), message, true);
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Copies top-level keys into a new object. Nested objects are copied one level, so their own
     * children are shared, and arrays get new containers holding the same elements. Null input
     * gives null, and a failure returns the original object.
     */
    public static JSONObject deepCopyJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        Iterator<String> keys = json.keys();
        if (keys == null) {
            return null;
        }
        try {
            JSONObject copy = new JSONObject();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = json.opt(key);
                // A nested object is added only if its copy succeeds; when its keys iterator is
                // null the key is dropped from the copy.
                if (value instanceof JSONObject) {
                    JSONObject child = (JSONObject) value;
                    if (child != null) {
                        Iterator<String> childKeys = child.keys();
                        if (childKeys != null) {
                            try {
                                JSONObject childCopy = new JSONObject();
                                while (childKeys.hasNext()) {
                                    String childKey = childKeys.next();
                                    childCopy.put(childKey, child.opt(childKey));
                                }
                                child = childCopy;
                            } catch (Exception e) {
                            }
                        } else {
                            child = null;
                        }
                    } else {
                        child = null;
                    }
                    if (child != null) {
                        copy.put(key, child);
                    }
                    continue;
                }
                if (value instanceof JSONArray) {
                    JSONArray array = (JSONArray) value;
                    JSONArray arrayCopy = new JSONArray();
                    for (int i = 0; i < array.length(); i++) {
                        arrayCopy.put(array.get(i));
                    }
                    copy.put(key, arrayCopy);
                    continue;
                }
                copy.put(key, value);
            }
            return copy;
        } catch (Exception e) {
            return json;
        }
    }

    /**
     * Forwards to ExceptionReporter when its delegate is set; otherwise network-type throwables
     * may be filtered out, and the rest are reported as immediate core exceptions, taking the
     * frame at index 3 of the current stack.
     */
    public static void reportThrowable(Throwable throwable) {
        if (ExceptionReporter.delegate != null) {
            ExceptionReporter.reportThrowable(throwable);
        } else if (shouldReportException(throwable)) {
            reportException(3, Thread.currentThread().getStackTrace(), throwable, null, true, true, null);
        }
    }

    /**
     * Duration is measured from webviewLoadStartMillis, which must be set first; a JSON failure
     * sends nothing.
     */
    public static void reportWebviewLoad(int result, String custom) {
        JSONObject json = new JSONObject();
        try {
            json.put("duration", System.currentTimeMillis() - webviewLoadStartMillis);
            json.put("result", result);
            json.put("custom", custom);
            json.put("key", "load_webview");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        sendTuringEvent("turing_verify_sdk", json);
    }

    /**
     * Same path as reportThrowable, but with message attached; reportException truncates it to
     * 1024 characters.
     */
    public static void reportThrowableWithMessage(Throwable throwable, String message) {
        if (ExceptionReporter.delegate != null) {
            ExceptionReporter.reportThrowableWithMessage(throwable, message);
        } else if (shouldReportException(throwable)) {
            reportException(3, Thread.currentThread().getStackTrace(), throwable, message, true, true, null);
        }
    }

    /**
     * Fills and returns the caller's map; empty text gives null without touching the map. Entries
     * with empty keys or values are skipped, and a parse error returns the map holding whatever
     * was added before it.
     */
    public static Map<String, String> parseJsonToMap(String jsonText, Map<String, String> map) {
        if (!isEmptyString(jsonText)) {
            try {
                JSONObject json = new JSONObject(jsonText);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String value = json.getString(key);
                    if (!(isEmptyString(key) || isEmptyString(value))) {
                        map.put(key, value);
                    }
                }
            } catch (Exception e) {
            }
            return map;
        }
        return null;
    }
}
