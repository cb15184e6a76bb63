package app.solbevik.crash;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.Message;
import android.os.StatFs;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebResourceResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.monitor.util.MonitorUtils;
import app.sdk.npth.NpthConfig;
import app.sdk.npth.NpthEnv;
import app.sdk.npth.config.Constants;
import app.sdk.npth.crash.lifecycle.ActivityLifecycle;
import app.sdk.npth.file.FileBundle;
import app.sdk.npth.file.JsonFileWriter;
import app.sdk.npth.file.PathManager;
import app.sdk.npth.file.SwitchConfig;
import app.sdk.npth.log.ErrorLogger;
import app.sdk.npth.net.CompressType;
import app.sdk.npth.net.MultipartRequest;
import app.sdk.npth.net.NetworkPermissionChecker;
import app.sdk.npth.net.NetworkType;
import app.sdk.npth.net.RequestInterceptor;
import app.sdk.npth.net.SslSocketFactoryWrapper;
import app.sdk.npth.net.UploadResponse;
import app.sdk.npth.net.UrlChecker;
import app.sdk.npth.report.CrashReport;
import app.sdk.npth.report.UploadRequest;
import app.sdk.npth.report.upload.UploadCallback;
import app.sdk.npth.storage.StorageDirs;

import com.bytedance.apm.internal.ApmDelegate;
import com.bytedance.crash.CrashType;
import com.bytedance.crash.entity.Header;
import com.bytedance.crash.util.NativeTools;
import com.bytedance.frameworks.encryptor.EncryptorUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Deflater;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import kotlin.collections.MapsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NetUtils {
    public static NetworkPermissionChecker permissionChecker;
    public static String processName;
    public static String currentPid;
    public static File procHistoryFile;
    public static RequestInterceptor requestInterceptor;
    public static Map<String, Object> extraInfo;
    public static Class<?> buildConfigClass;
    public static boolean buildConfigChecked;
    public static boolean permissionFlag;
    public static long lastMarkMillis;
    public static long startMillis;
    public static JSONObject timingInfo;
    public static DateFormat dirNameFormat;
    public static DateFormat logDateFormat;
    public static DateFormat timeFormat;
    public static DateFormat logTimeFormat;
    public static Field unusedField;
    public static Field cachedField;

    public static void logError(String label, Object message, Throwable throwable) {
        if (NpthEnv.config.isDebugMode()) {
            Log.e("npth", label + " " + message, throwable);
        }

    }

    public static void logError(Throwable throwable) {
        logError("NPTH_CATCH", "", throwable);
    }

    // The forms MonitorUtils calls these helpers by.
    public static JSONArray readJsonArrayFrom(File file, long offset) throws IOException {
        return readLogcatLines(file, offset);
    }

    public static JSONArray readJsonArray(String filePath) throws IOException {
        return readLogcatLinesFromPath(filePath);
    }

    public static String readText(String filePath) throws IOException {
        return readFileFromPath(filePath);
    }

    public static void writeText(File file, String content, boolean append) throws IOException {
        appendToFile(file, content, append);
    }

    public static boolean delete(File file) {
        return deleteRecursively(file);
    }

    public static JSONObject putJson(JSONObject json, String key, Object value) {
        return putSafe(json, key, value);
    }

    // Adds the text of source, when there is one, to target.
    public static void appendFile(File target, File source, boolean append) throws IOException {
        if (source != null && source.exists()) {
            appendToFile(target, readFileFromPath(source.getAbsolutePath()), append);
        }
    }

    public static void addUniqueKey(CrashReport crashReport, Header Header, CrashType CrashType) {

        if (crashReport.timingInfo == null || CrashType == null) {
            return;
        }

        long crashTime = crashReport.timingInfo.optLong("crash_time");
        String deviceId = NpthEnv.getDeviceProvider().getDeviceId();

        if (crashTime <= 0L || TextUtils.isEmpty(CrashType.getName())) {
            return;
        }

        try {
            StringBuilder stringBuilder = new StringBuilder();

            stringBuilder.append("android");
            stringBuilder.append("_");
            stringBuilder.append(deviceId);
            stringBuilder.append("_");
            stringBuilder.append(crashTime);
            stringBuilder.append("_");
            stringBuilder.append(CrashType);

            String key = stringBuilder.toString();

            JSONObject headerJson = Header.e;
            if(headerJson != null){
                headerJson.put("unique_key", key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void logCatchError(Throwable t) {
        if (NpthEnv.config.isDebugMode()) {
            Log.e("npth", "NPTH Catch Error", t);
        }

    }

    public static File getLogFile(String name, long day) {


        if(TextUtils.isEmpty(name))
            name = NpthEnv.context.getPackageName();
        File dayDir = getDayDir(day);
        return new File(dayDir, name.replace(':', '_') + ".txt");
    }



    public static UploadResponse postData(String url, byte[] data, CompressType encoding, String contentType, boolean encrypt) throws IOException {

        if (NpthConfig.disableUpload) {
            return new UploadResponse(201);
        }

        if (url == null) {
            return new UploadResponse(201);
        }

        if (data == null) {
            data = new byte[0];
        }

        boolean canCompress = CompressType.GZIP == encoding && data.length > 128;
        String contentEncoding = null;
        byte[] dataCompress = data;

        //gzip compress
        if (canCompress) {

            ByteArrayOutputStream baos = new ByteArrayOutputStream(8192);
            GZIPOutputStream gzip = new GZIPOutputStream(baos);

            dataCompress = null;
            boolean failed = false;
            try {
                gzip.write(data);
            } catch (Throwable ex) {
                failed = true;
                try {
                    logWarnThrowable(ex);
                } finally {
                    gzip.close();
                }
            }

            if (!failed) {
                gzip.close();
                dataCompress = baos.toByteArray();
            }
            contentEncoding = "gzip";

            //deflater compress
        } else if (CompressType.DEFLATER == encoding && data.length > 128) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream(8192);
            Deflater deflater = new Deflater();

            deflater.setInput(data);
            deflater.finish();

            byte[] buff = new byte[8192];
            while (!deflater.finished()) {
                int count = deflater.deflate(buff);
                baos.write(buff, 0, count);
            }

            deflater.end();
            dataCompress = baos.toByteArray();
            contentEncoding = "deflate";

        }


        if(dataCompress == null)
        {
            return new UploadResponse(202);

        }


        if (encrypt) {

            byte[] plainData = dataCompress;

            Objects.requireNonNull(NpthEnv.config.getEncryptImpl());
            dataCompress = EncryptorUtil.a(plainData, plainData.length);

            if(dataCompress != null){
                URL url1 = new URL(url);
                String query = url1.getQuery();
                if(TextUtils.isEmpty(query)){
                    if(!url.endsWith("?")) {
                        url = url + "?";
                    }
                }else{
                    if(!url.endsWith("&")){
                        url = url + "&";
                    }
                }

                url = url + "tt_data=a";
                contentType = "application/octet-stream;tt-data=a";

            }else{
                dataCompress = plainData;
            }


        }

        return executeRequest(url, dataCompress, contentType, contentEncoding, "POST", true);
    }

    public static FileBundle getDayFileBundle(long day) {
        File dayDir = getDayDir(day);
        File[] files = dayDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File file, String name) {
                return name.endsWith(".txt");
            }
        });

        if (files != null && files.length != 0) {

            FileBundle bundle = new FileBundle(files, true);
            return bundle;

        }

        return null;
    }


    public static UploadResponse executeRequest(String url, byte[] data, String contentType, String contentEncoding,
                                         String method, boolean requiresResponse) {


        HttpsURLConnection conn = null;
        InputStream is = null;

        try {
            String urlFinal = url;


            RequestInterceptor interceptor = requestInterceptor;
            if (interceptor != null) {
                try {
                    urlFinal = interceptor.interceptUrl(url, data);
                } catch (Throwable ignored) {
                }
            }


            if (!PermissionRequester(method, contentType, contentEncoding, urlFinal, null, data, null, null)) {
                return new UploadResponse(212);
            }


            SSLContext sslContext = null;

            try {
                sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, null, null);
            } catch (Throwable ignored) {
            }


            URL urlValidated = new URL(urlFinal);
            long ret = UrlChecker.check(null, urlValidated);
            if (ret < 0) {
                return new UploadResponse(213);
            } else if (ret > 0) {
                return new UploadResponse(214);
            }

            conn = (HttpsURLConnection) urlValidated.openConnection();

            if (sslContext != null) {
                logWarn("executeRequestInner:setSSLSocketFactory");
                conn.setSSLSocketFactory(new SslSocketFactoryWrapper(sslContext.getSocketFactory()));
            }


            if (requiresResponse) {
                conn.setDoOutput(true);
            } else {
                conn.setDoOutput(false);
            }

            if (contentType != null) {
                conn.setRequestProperty("Content-Type", contentType);
            }
            if (contentEncoding != null) {
                conn.setRequestProperty("Content-Encoding", contentEncoding);
            }

            conn.setRequestProperty("Accept-Encoding", "gzip");

            if (method != null) {
                conn.setRequestMethod(method);
            } else {
                throw new IllegalArgumentException("request method is not null");
            }

            if (data != null && data.length > 0) {
                DataOutputStream os = null;
                try {
                    os = new DataOutputStream(conn.getOutputStream());
                    os.write(data);
                    os.flush();
                } finally {
                    if (os != null) {
                        try {
                            os.close();
                        } catch (Throwable ignored) {
                        }
                    }
                }
            }


            UploadResponse response = null;
            int responseCode = conn.getResponseCode();
            response = new UploadResponse(0);
            response.responseCode = responseCode;
            response.headers = conn.getHeaderFields();

            if (responseCode == 200) {
                is = conn.getInputStream();
                String contentEncodingRaw = conn.getContentEncoding();
                byte[] responseBytes = null;

                if ("gzip".equalsIgnoreCase(contentEncodingRaw)) {
                    GZIPInputStream gzipInputStream = null;
                    try {
                        gzipInputStream = new GZIPInputStream(is);
                        responseBytes = readStreamBytes(gzipInputStream);
                    } finally {
                        if (gzipInputStream != null) {
                            try {
                                gzipInputStream.close();
                            } catch (Throwable ignored) {
                            }
                        }
                    }

                } else {
                    responseBytes = readStreamBytes(is);
                }


                if (responseBytes != null) {
                    JSONObject responseJson = new JSONObject();

                    try {
                        responseJson = new JSONObject(new String(responseBytes));
                    } catch (Throwable ignored) {
                    }

                    response.setJson(responseJson);
                }

                UrlChecker.onResponse(urlValidated, response);

                response.data = responseBytes;
                return response;
            }


            UrlChecker.onResponse(urlValidated, response);

            response.errorCode = 206;
            return response;


        } catch (Throwable t) {
            logCatchError(t);
            return new UploadResponse(207, t);
        } finally {

            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Exception e) {
                    // ignored
                }
            }

            if (is != null) {
                try {
                    is.close();
                } catch (Throwable ignored) {
                }
            }

        }

    }

    public static JSONArray propertiesToArray(Properties properties) {


        if (properties != null && !properties.isEmpty()) {
            JSONArray data = null;

            Set<Object> numberKeys = properties.keySet();
            data = new JSONArray();


            Iterator<Object> iterator = numberKeys.iterator();

            while(iterator.hasNext()) {
                Object keyObj = iterator.next();


                data.put((String)keyObj + ':' + properties.get(keyObj));
            }




            return data;
        } else {
            return null;
        }
    }

    public static void addExitInfo(String info, JSONObject crashReport) {
        CrashReport.putByPath(crashReport, "filters", "has_exit_info", "true");
        Properties p = new Properties();
        try {
            p.load(new StringReader(info));
        } catch (Throwable ignored) {
        }

        CrashReport.putByPath(crashReport, "filters", "exit_reason", p.getProperty("reason", "err"));
        CrashReport.putByPath(crashReport, "filters", "exit_sub_reason", p.getProperty("sub_reason", "err"));
        CrashReport.putByPath(crashReport, "filters", "exit_status", p.getProperty("status", "err"));

    }


    public static UploadRequest parseUploadRequest(String path) {
        try {
            String content = readFileFromPath(path);
            if (content == null) {
                return null;
            }
            JSONObject jsonObject = new JSONObject(content);
            UploadRequest uploadRequest = new UploadRequest();
            uploadRequest.url = jsonObject.optString("url");
            uploadRequest.body = jsonObject.optJSONObject("body");
            jsonObject.optString("dump_file");
            jsonObject.optBoolean("encrypt", false);

            return uploadRequest;
        } catch (Throwable e) {
            return null;
        }
    }

    public static Map<String, Object> getSlardarProperties() {
        Context context = NpthEnv.context;
        if (extraInfo == null) {
            extraInfo = new HashMap<>();

            try {
                Properties properties = new Properties();
                InputStream assetStream = context.getAssets().open("slardar.properties");
                try {
                    properties.load(assetStream);
                } finally {
                    assetStream.close();
                }

                for (Map.Entry<Object, Object> entry : properties.entrySet()) {
                    extraInfo.put(String.valueOf(entry.getKey()), entry.getValue());
                }
            } catch (Throwable ignored) {
            }
        }

        return extraInfo;
    }

    public static String readFileLines(File logFile) throws IOException {
        return readFileWithSeparator(logFile, "\n");
    }

    public static void putMemoryInfo(@NonNull JSONObject heapInfoObj, ActivityManager activityManager) throws JSONException {

        JSONObject memInfoObj = new JSONObject();

        long nativeHeapSize = Debug.getNativeHeapAllocatedSize() / 1048576L;
        CrashReport.putByPath(heapInfoObj, "filters", "native_heap_leak", String.valueOf(nativeHeapSize > 200L));
        CrashReport.putByPath(heapInfoObj, "filters", "native_heap_leak_300M", String.valueOf(nativeHeapSize > 300L));
        CrashReport.putByPath(heapInfoObj, "filters", "native_heap_leak_500M", String.valueOf(nativeHeapSize > 500L));
        CrashReport.putByPath(heapInfoObj, "filters", "native_heap_leak_800M", String.valueOf(nativeHeapSize > 800L));

        memInfoObj.put("native_heap_size", Debug.getNativeHeapSize());
        memInfoObj.put("native_heap_alloc_size", Debug.getNativeHeapAllocatedSize());
        memInfoObj.put("native_heap_free_size", Debug.getNativeHeapFreeSize());

        Runtime runtime = Runtime.getRuntime();
        long maxMemory = runtime.maxMemory();
        long freeMemory = runtime.freeMemory();
        long totalMemory = runtime.totalMemory();
        memInfoObj.put("max_memory", maxMemory);
        memInfoObj.put("free_memory", freeMemory);
        memInfoObj.put("total_memory", totalMemory);

        float usedMemory = (float)(totalMemory - freeMemory);
        String memoryUsageRange;
        if (usedMemory > (float)maxMemory * 0.95F) {
            memoryUsageRange = ">95%";
        } else if (usedMemory > (float)maxMemory * 0.85F) {
            memoryUsageRange = "(85%-95%]";
        } else if (usedMemory > (float)maxMemory * 0.75F) {
            memoryUsageRange = "(75%-85%]";
        } else if (usedMemory > (float)maxMemory * 0.65F) {
            memoryUsageRange = "(65%-75%]";
        } else if (usedMemory > (float)maxMemory * 0.5F) {
            memoryUsageRange = "(50%-65%]";
        } else {
            memoryUsageRange = "<=50%";
        }

        boolean isLeak = usedMemory > 0.95f * (float)maxMemory;
        CrashReport.putByPath(heapInfoObj, "filters", "java_heap_leak", String.valueOf(isLeak));
        CrashReport.putByPath(heapInfoObj, "filters", "java_heap_usage", memoryUsageRange);

        if(activityManager != null){
            int memClass = activityManager.getMemoryClass();
            memInfoObj.put("memory_class", memClass);
            int largeMemClass = activityManager.getLargeMemoryClass();
            memInfoObj.put("large_memory_class", largeMemClass);
        }
        heapInfoObj.put("app_memory_info", memInfoObj);
    }

    public static String readFileWithSeparator(File file, String sep) throws IOException {
        return readFileWithSkip(file, sep, -1L);
    }

    @Nullable
    public static JSONArray optJSONArrayByPath(@Nullable JSONObject source, String... path) {
        JSONObject parent = getNestedJsonByPath(source, path);
        return parent == null ? null : parent.optJSONArray(path[path.length - 1]);
    }



    public static String readFileWithSkip(File file, String sep, long offset) throws IOException {
        StringBuilder readString = null;
        if (file != null && file.exists()) {
            readString = new StringBuilder();
            BufferedReader reader = null;

            String tempLine;
            try {
                reader = new BufferedReader(new FileReader(file));

                if (offset > 0L) {
                    reader.skip(offset);
                    reader.readLine();
                }

                while((tempLine = reader.readLine()) != null) {
                    if (readString.length() != 0 && sep != null) {
                        readString.append(sep);
                    }

                    readString.append(tempLine);
                }
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Throwable ignored) {
                    }
                }

            }

            tempLine = readString.toString();
            return tempLine;
        } else {
            return "";
        }
    }



    @Nullable
    public static Class<?> getBuildConfigClass(Context context) {
        if (buildConfigClass == null && !buildConfigChecked) {
            try {
                buildConfigClass = Class.forName(context.getPackageName() + ".BuildConfig");
            } catch (ClassNotFoundException ignored) {
            }


            buildConfigChecked = true;
        }

        return buildConfigClass;
    }

    public static String readFileFromPath(String filePath) throws IOException {
        return readFileFromPathSep(filePath, "\n");
    }

    public static String buildQueryParams(String targetUrl, String aid, String deviceId) {
        String updateVersionCode = "";
        if (TextUtils.isEmpty(aid)) {
            aid = NpthEnv.getParams().getAid();
        }

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = NpthEnv.getParams().getDeviceId();
        }

        StringBuilder queryParamsStr = new StringBuilder("aid=").append(aid).append("&").append("os").append("=Android&");

        queryParamsStr.append("device_id").append("=").append(deviceId).append("&");

        queryParamsStr.append("app_version");
        queryParamsStr.append("=");
        CommonParams appParams = NpthEnv.getParams();
        Objects.requireNonNull(appParams);
        String appVersion = "";
        try {
            appVersion = String.valueOf(appParams.paramsCallback.getCommonParams().get("app_version"));
        } catch (Throwable ignored) {
        }
        queryParamsStr.append(appVersion);
        queryParamsStr.append("&");

        queryParamsStr.append("update_version_code");
        queryParamsStr.append("=");
        CommonParams versionParams = NpthEnv.getParams();
        Objects.requireNonNull(versionParams);
        try {
            updateVersionCode = String.valueOf(versionParams.paramsCallback.getCommonParams().get("update_version_code"));
        } catch (Throwable ignored) {
        }
        queryParamsStr.append(updateVersionCode).append("&").append("sdk_version").append("=");

        String append = queryParamsStr.append(String.valueOf(30106158)).toString();
        return appendQuery(targetUrl, append);
    }

    public static String readFileFromPathSep(String filePath, String sep) throws IOException {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        } else {
            File file = new File(filePath);
            return readFileWithSeparator(file, sep);
        }
    }

    public static String buildUploadUrl(String baseUrl, JSONObject extraInfo) {
        Map params = CommonParams.buildParams(extraInfo,
                "aid", "4444",
                "os", "Android",
                "device_id", NpthEnv.getDeviceProvider().getDeviceId(),
                "app_version", "unknown",
                "update_version_code", "unknown",
                "sdk_version", String.valueOf(30106158));

        return NetUtils.buildUrlWithMap(baseUrl, params);
    }


    public static JSONArray readLogLines(File logFile) throws IOException {
        return NetUtils.readLogcatLines(logFile, -1L);
    }


    public static String getCpuModel() {
        FileReader fr = null;
        BufferedReader bis = null;

        try {
            fr = new FileReader("/proc/cpuinfo");
            bis = new BufferedReader(fr);

            String line;
            while ((line = bis.readLine()) != null) {
                if (!line.contains(":")) {
                    continue;
                }

                String[] cpuInfo = line.split(":");
                if (cpuInfo[0].contains("Hardware") || cpuInfo[0].contains("model name")) {
                    return cpuInfo[1];
                }
            }

        } catch (IOException e) {
            logCatchError(e);
        } finally {
            try {
                if (fr != null) {
                    fr.close();
                }

                if (bis != null) {
                    bis.close();
                }
            } catch (IOException closeError) {
                logCatchError(closeError);
            }

        }

        return Build.BOARD;
    }


    public static JSONArray readLogcatLines(@NonNull File file, long offset) throws IOException {
        JSONArray data = new JSONArray();

        String temp;

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));

            if (offset > 0L) {
                reader.skip(offset);
                reader.readLine();
            }


            while((temp = reader.readLine()) != null) {
                if(!temp.contains(" liblog  :")){
                    data.put(temp);
                }

            }
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Throwable ignored) {
            }

        }

        return data;
    }

    public static String getProcessNameOrEmpty() {
        return processName != null ? processName : "";
    }

    public static JSONArray readLogcatLinesFromPath(String filePath) throws IOException {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        } else {
            File fetFile = new File(filePath);
            return readLogcatLines(fetFile, -1L);
        }
    }


    @NonNull
    public static String getProcessName(Context context) {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        } else {


            try {
                int pid = android.os.Process.myPid();
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager != null) {
                    List<ActivityManager.RunningAppProcessInfo> processList = activityManager.getRunningAppProcesses();

                    for (ActivityManager.RunningAppProcessInfo process : processList) {
                        if (process.pid == pid) {
                            processName = process.processName;
                            return processName;
                        }
                    }
                }
            } catch (Throwable ignored) {
            }


            BufferedReader reader = null;
            String name = null;

            try {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"), "iso-8859-1"));

                int i;
                StringBuilder builder = new StringBuilder();
                while((i = reader.read()) > 0) {
                    builder.append((char)i);
                }

                name = builder.toString();
            } catch (Throwable ignored) {
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Throwable ignored) {
                    }
                }

            }

            processName = name;
            return processName != null ? processName : "";
        }

    }

    @Nullable
    public static Map<String, String> readPropertiesMap(File file) {

        FileInputStream fis = null;
        try {

            Properties properties = new Properties();
            fis = new FileInputStream(file);
            properties.load(fis);

            Set<String> names = properties.stringPropertyNames();
            Map<String, String> prop = new HashMap<>();
            for (String key : names) {
                prop.put(key, properties.getProperty(key));
            }

            return prop;
        } catch (IOException ex) {
            logWarnThrowable(ex);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Throwable ignored) {
                }
            }

        }

        return null;
    }

    /**
     * Creates the procHistory file reference and schedules a cleanup of old log directories.
     */
    @Nullable
    public static File getProcHistoryFile() {
        String procName;
        if (procHistoryFile == null) {
            procName = getProcessName(NpthEnv.context);
            if (procName == null) {
                return null;
            }

            currentPid = String.valueOf(android.os.Process.myPid());

            if (StorageDirs.rootDir == null) {
                StorageDirs.init();
            }

            File storageDir = StorageDirs.rootDir;
            procHistoryFile = new File(storageDir, "procHistory.txt");

            TaskScheduler handler = HandlerHolder.getScheduler();
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (NetUtils.isMainProcess(NpthEnv.context)) {

                        File baseDir = new File(PathManager.getRootPath(NpthEnv.context), Constants.logDir);
                        String[] dayDirs = baseDir.list();
                        if (dayDirs != null) {
                            // keep only the five newest day directories
                            if (dayDirs.length > 5) {
                                Arrays.sort(dayDirs);

                                for(int i = 0; i < dayDirs.length - 5; ++i) {
                                    NetUtils.deleteRecursively(new File(baseDir, dayDirs[i]));
                                }
                            }

                            String[] dayDirs2 = baseDir.list();
                            if (dayDirs2 != null) {
                                try {
                                    for(int i = 0; i < dayDirs2.length; ++i) {
                                        File dayDir = new File(baseDir, dayDirs2[i]);
                                        String[] logDirs = dayDir.list();
                                        if (logDirs != null && logDirs.length > 10) {
                                            Arrays.sort(logDirs, new NameComparator());
                                            HashMap<String, Integer> procNameMap = new HashMap<>();

                                            for(int j = 0; j < logDirs.length; ++j) {
                                                File subFile = new File(dayDir, logDirs[j]);
                                                if (subFile.isDirectory()) {


                                                    String procNameKey = "";
                                                    String subDir = logDirs[j];

                                                    try {
                                                        Pattern pattern = Pattern.compile("([\\s\\S]*)_\\d{4}-\\d{2}-\\d{2}@[\\s\\S]*");
                                                        Matcher matcher = pattern.matcher(subDir);
                                                        if (matcher.find()) {
                                                            procNameKey = matcher.group(1);
                                                        } else {
                                                            NetUtils.logDebug("NO MATCH");
                                                        }
                                                    } catch (Throwable matchError) {
                                                        NetUtils.logCatchError(matchError);
                                                    }

                                                    if (procNameKey.equals("")) {
                                                        NetUtils.logDebug("process name is null, delete:" +  subFile.getAbsolutePath());
                                                        NetUtils.deleteRecursively(subFile);
                                                    } else if (procNameMap.containsKey(procNameKey)) {
                                                        // at most ten directories per process and day
                                                        if (procNameMap.get(procNameKey) >= 10) {
                                                            NetUtils.logDebug("dir number overflow, delete:" + subFile.getAbsolutePath());
                                                            NetUtils.deleteRecursively(subFile);
                                                        } else {
                                                            procNameMap.put(procNameKey, procNameMap.get(procNameKey) + 1);
                                                        }
                                                    } else {
                                                        procNameMap.put(procNameKey, 1);
                                                    }
                                                } else if (subFile.length() > 5242880L) {
                                                    NetUtils.logDebug("file size overflow, delete:" + subFile.getAbsolutePath());
                                                    NetUtils.deleteRecursively(subFile);
                                                }
                                            }
                                        }
                                    }
                                } catch (Throwable cleanupError) {
                                    NetUtils.logCatchError(cleanupError);
                                }

                            }
                        }
                    }
                }

            };

            handler.sendMessage(Message.obtain(handler.handler, task), 15000L);

        }


        return  procHistoryFile;

    }

    public static UploadRequest buildUploadRequest(File crashDir, CrashType crashType) {

        File eventStack = new File(crashDir, "logEventStack");

        String stack = "InvalidStack.NoStackAvailable: Is OOM.\n";
        String processName = null;
        String crashThread = null;

        boolean isOOM = crashDir.getName().contains("oom");
        CrashReport crashReport = new CrashReport();
        boolean logEventStackExists = eventStack.exists();
        if (logEventStackExists) {
            String stackStr = null;
            try {
                stackStr = readFileFromPathSep(eventStack.getAbsolutePath(), "\n");
            } catch (IOException ignored) {
            }

            if (!TextUtils.isEmpty(stackStr)) {
                boolean stackS = false;
                boolean stackErr = false;
                String crashTime = null;
                String appStartTime = null;
                List<String> contents = new ArrayList<>();
                StringBuilder sb = new StringBuilder();
                StringBuilder errStr = new StringBuilder();
                String[] lines = stackStr.split("\n");

                for (String line : lines) {
                    if (!stackS && line.startsWith("stack:")) {
                        stackS = true;
                    } else if (!stackErr && line.startsWith("err:")) {
                        stackErr = true;
                    } else {
                        if (stackErr) {
                            errStr.append(line).append("\n");
                        } else if (stackS) {
                            sb.append(line).append("\n");
                        } else {
                            contents.add(line);
                        }
                    }
                }

                if(contents.size() >= 1){
                    processName = contents.get(0);
                }
                if(contents.size() >= 2){
                    crashTime = contents.get(1);
                }
                if(contents.size() >= 3){
                    appStartTime = contents.get(2);
                }
                if(contents.size() >= 4){
                    crashThread = contents.get(3);
                }

                if (stackS && sb.length() > 0) {
                    stack = sb.toString();
                } else {
                    if (appStartTime != null) {
                        stack = appStartTime + "\nCaused by: " + (isOOM ? "InvalidStack.NoStackAvailable: Is OOM.\n" : "InvalidStack.NoStackAvailable: Not OOM.\n");
                    } else if (crashTime != null) {
                        stack = crashTime + "\nCaused by: " + (isOOM ? "InvalidStack.NoStackAvailable: Is OOM.\n" : "InvalidStack.NoStackAvailable: Not OOM.\n");
                    } else if (!isOOM) {
                        stack = "InvalidStack.NoStackAvailable: Not OOM.\n";
                    }
                }

                if (stackErr && errStr.length() > 0) {
                    stack = stack + "\nCaused by: InvalidStack.CrashWhenWriteStack: err\n" + errStr;
                }
            } else {

                if (!isOOM) {
                    stack = "InvalidStack.NoStackAvailable: Not OOM.\n";
                }
            }
        } else {

            if (!isOOM) {
                stack = "InvalidStack.NoStackAvailable: Not OOM.\n";
            }
        }

        putSafe(crashReport.timingInfo, "data", stack);
        putSafe(crashReport.timingInfo, "process_name", processName);
        putSafe(crashReport.timingInfo, "crash_thread_name", crashThread);
        putSafe(crashReport.timingInfo, "isOOM", isOOM);

        loadSuccStep(crashReport, crashDir);
        JSONObject headerJson = crashReport.timingInfo.optJSONObject("header");

        CrashReport headerReport = CrashReport.forHeader(crashReport.timingInfo.optString("process_name"), NpthEnv.context, crashReport.timingInfo.optLong("app_start_time", 0L), crashReport.timingInfo.optLong("crash_time", 0L));
        if (headerJson == null) {
            crashReport.setHeader(headerReport.getHeader().e);
        } else {
            mergeJson(headerJson, headerReport.getHeader().e);
        }

        JSONObject reportJson = crashReport.getJson();
        JSONObject headerReportJson = headerReport.getJson();
        mergeJson(reportJson, headerReportJson);
        String time = crashDir.getName();

        time = time.substring(time.lastIndexOf(95) + 1);
        JSONObject header = crashReport.timingInfo.optJSONObject("header");
        if (header.optString("unique_key", (String)null) == null) {

            try {
                header.put("unique_key", "android_" + NpthEnv.getDeviceProvider().getDeviceId() + "_" + time + "_" + CrashType.LAUNCH);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }


        UploadRequest uploadRequest = new UploadRequest();
        String baseUrl = crashType == CrashType.LAUNCH ? getLaunchCrashUploadUrl() : getJavaCrashUploadUrl();
        String url = buildUploadUrl(baseUrl, header);

        uploadRequest.url = url;
        uploadRequest.body = crashReport.timingInfo;
        return uploadRequest;
    }

    public static DateFormat getTimeFormat() {
        if (timeFormat == null) {
            timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        }

        return timeFormat;
    }



    public static int loadSuccStep(CrashReport crashReport, File crashDir) {
        int succStep = -1;

        for(int step = 0; step < 6; ++step) {
            String suffix = "." + step;
            String dirName = PathManager.dirName;
            File stepFile = new File(crashDir, crashDir.getName() + suffix);
            if (stepFile.exists()) {
                try {
                    String content = readFileFromPath(stepFile.getAbsolutePath());
                    JSONObject stepJson = new JSONObject(content);
                    CrashReport.mergeInto(crashReport.timingInfo, stepJson);
                    putSafe(crashReport.timingInfo, "succ_step", step);
                    succStep = step;
                } catch (Throwable ignored) {
                }
            }
        }

        CrashReport.putByPath(crashReport.getJson(), "filters", "succ_step", String.valueOf(succStep));
        return succStep;
    }

    public static File getDayDir(long time) {
        return new File(PathManager.getRootPath(NpthEnv.context), Constants.logDir + ((time - time % 86400000L) / 86400000L));
    }

    public static URI parseUri(String uri) throws RuntimeException {
        if (MonitorUtils.isEmptyString(uri)) {
            return null;
        }

        try {
            return new URI(uri);
        } catch (URISyntaxException e3) {
            try {
                return URI.create(uri.replaceAll("[\\u0000-\\u001F\\u007F-\\u009F\\p{javaWhitespace}]", ""));
            } catch (Exception e4) {
                return parseUriLenient(uri);
            }
        }
    }

    /**
     * Collects the environment switch parameters of the uri whose values are not empty.
     */
    public static final Map<String, String> getEnvParameters(Uri uri) {

        String[] keys = {"x-use-ppe", "ppe", "x-use-boe", "boe"};
        ArrayList<kotlin.Pair<String, String>> pairs = new ArrayList<>(4);

        for (int i = 0; i < 4; i++) {
            String key = keys[i];
            String value = safeGetQueryParameter(uri, key);
            pairs.add(new kotlin.Pair<>(key, value));
        }

        Map<String, String> allParameters = MapsKt.toMap(pairs);
        Map<String, String> result = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : allParameters.entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue())) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    public static final String safeGetQueryParameter(Uri uri, String key) {
        try {
            String param = uri.getQueryParameter(key);
            return param;
        } catch (Throwable ignored) {
            return null;
        }

    }

    public static DateFormat getDirNameFormat() {
        if (dirNameFormat == null) {
            dirNameFormat = new SimpleDateFormat("yyyy-MM-dd@HH-mm-ss.SSS", Locale.getDefault());
        }

        return dirNameFormat;
    }

    /**
     * Keeps the first head and the last tail entries of the array and replaces the rest by a skip note.
     */
    public static JSONArray truncateLines(int head, int tail, JSONArray jsonArray) {
        int len = jsonArray.length();
        int fcount = head + tail;
        if (len <= fcount) {
            return jsonArray;
        } else {
            JSONArray obj = new JSONArray();

            int i;
            for(i = 0; i < head; ++i) {
                obj.put(jsonArray.opt(i));
            }

            obj.put(new StringBuilder("... skip ").append(jsonArray.length() - tail - head).append(" lines").toString());

            for(i = head; i < fcount; ++i) {
                obj.put(jsonArray.opt(jsonArray.length() - (fcount - i)));
            }

            return obj;
        }
    }

    public static int optIntByPath(@Nullable JSONObject jsonObject, int defVal, String... path) {
        JSONObject parent = getNestedJsonByPath(jsonObject, path);
        return parent == null ? defVal : parent.optInt(path[path.length - 1], defVal);
    }

    public static String getJavaCrashUploadUrl() {
        return NpthEnv.config.getJavaCrashUploadUrl();
    }

    public static byte[] readStreamBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buff = new byte[8192];

        int length;
        while(-1 != (length = inputStream.read(buff))) {
            baos.write(buff, 0, length);
        }

        inputStream.close();

        byte[] bytes;
        try {
            bytes = baos.toByteArray();
        } finally {
            try {
                baos.close();
            } catch (Throwable ignored) {
            }

        }

        return bytes;
    }

    @Nullable
    public static JSONObject getNestedJsonByPath(@Nullable JSONObject source, String... keys) {
        if (source == null) {
            logInfoPair("err get JsonFromParent: null json", (Object)(new RuntimeException()));
            return null;
        }
        for(int i = 0; i < keys.length - 1; ++i) {
            source = source.optJSONObject(keys[i]);
            if (source == null) {
                logInfoPair("JSONUtil", new StringBuilder("err get json: not found node:").append(keys[i]).toString());
                return null;
            }
        }

        return source;
    }

    public static void createFileSafe(File file) {
        try {
            file.createNewFile();
        } catch (Throwable e) {
            logWarnThrowable(e);
            logInfo("err create file " + file.getAbsolutePath());
        }

    }

    public static String getOsVersion() {
        try {
            String key = "os.version";
            return System.getProperty(key);
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean uploadFromArray(JSONObject data, JSONArray aidDataArray, UploadCallback callback) {
        if (isEmptyJsonArrayAlt(aidDataArray)) {
            logInfo("uploadFromFile with empty aid Data ");
            return callback.upload(data);
        } else {

            boolean allSucceeded = true;
            for(int i = 0; i < aidDataArray.length(); ++i) {
                JSONObject aidDataObj = aidDataArray.optJSONObject(i);
                if (aidDataObj == null) {
                    break;
                }

                JSONObject merged = new JSONObject();
                CrashReport.mergeInto(merged, data);
                CrashReport.mergeInto(merged, aidDataObj);
                logInfo("uploadFromFile with aidData " + aidDataObj.toString());
                allSucceeded &= callback.upload(merged);
            }

            return allSucceeded;
        }
    }

    public static String getLaunchCrashUploadUrl() {
        return NpthEnv.config.getLaunchCrashUploadUrl();
    }



    public static boolean uploadFile(String urlStr, String aid, String deviceId, String processName, List<String> filePathList) {
        if (NpthConfig.disableUpload) {
            return false;
        }

        UploadResponse response;
        try {

            JSONObject params = new JSONObject();
            params.put("aid", aid);
            params.put("device_id", deviceId);
            params.put("os", "Android");
            params.put("process_name", processName);

            if(!PermissionRequester("POST", "multipart/form-data", null, urlStr, params.toString(), null, null, filePathList)){
                return false;
            }

            URL url = new URL(urlStr);
            long checkResult = UrlChecker.check(aid, url);
            if (checkResult != 0L) {
                return true;
            }


            MultipartRequest multipartRequest = new MultipartRequest(urlStr, "UTF-8", false);
            multipartRequest.addFormField("aid", aid, false);
            multipartRequest.addFormField("device_id", deviceId, false);
            multipartRequest.addFormField("os", "Android", false);
            multipartRequest.addFormField("process_name", processName, false);


            for (String filePath: filePathList) {
                File file = new File(filePath);
                if (file.exists()) {
                    HashMap<String, String> tags = new HashMap<String, String>();
                    tags.put("logtype", "alog");
                    tags.put("scene", "crash");
                    multipartRequest.addPartHeader(file.getName(), tags);
                    multipartRequest.writeFile(file);
                    multipartRequest.writeBytes("\r\n".getBytes());
                }
            }

            response = multipartRequest.finish("alog");

        } catch (Throwable t) {
            logCatchError(t);
            return false;
        }

        try{
            JSONObject responseJson = response.json;
            if(responseJson != null && responseJson.optInt("errno", -1) == 200){
                return true;
            }
        }catch (Throwable ignored){

        }

        return false;
    }

    public static boolean isServiceEnabled(String name) {
        return ApmDelegate.g_2.a.b(name);
    }

    public static UploadResponse postJson(String url, String postBody, boolean encrypt) {
        try {
            if (!TextUtils.isEmpty(postBody) && !TextUtils.isEmpty(url)) {

                return postData(url, postBody.getBytes(), CompressType.GZIP, "application/json; charset=utf-8", encrypt);
            } else {
                return new UploadResponse(201);
            }
        } catch (Throwable e) {
            logWarnThrowable(e);
            return new UploadResponse(207, e);
        }
    }

    public static Properties readMapSize(String dir) {
        String path = dir + "/map_size.txt";

        try {
            Properties properties = new Properties();
            FileInputStream stream = new FileInputStream(path);
            try {
                properties.load(stream);
            } finally {
                stream.close();
            }
            return properties;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public static UploadResponse postJsonEncrypted(String url, String postBody) {
        return postJson(url, postBody, true);
    }

    public static void logProcessEvent(String event, String method) {
        try {
            File historyFile = getProcHistoryFile();
            if (historyFile != null) {
                String logStr = currentPid + " " + event + " " + method + " " + getDirNameFormat().format(new Date(System.currentTimeMillis()))+"\n";
                appendToFile(historyFile,logStr,true);
            }
        } catch (Throwable ignored) {
        }

    }

    public static void putDebugMemoryInfo(@NonNull JSONObject json) throws JSONException {
        Debug.MemoryInfo debugMemoryInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(debugMemoryInfo);
        JSONObject ext = new JSONObject();
        ext.put("dalvikPrivateDirty", kbToBytes(debugMemoryInfo.dalvikPrivateDirty));
        ext.put("dalvikPss", kbToBytes(debugMemoryInfo.dalvikPss));
        ext.put("dalvikSharedDirty", kbToBytes(debugMemoryInfo.dalvikSharedDirty));
        ext.put("nativePrivateDirty", kbToBytes(debugMemoryInfo.nativePrivateDirty));
        ext.put("nativePss", kbToBytes(debugMemoryInfo.nativePss));
        ext.put("nativeSharedDirty", kbToBytes(debugMemoryInfo.nativeSharedDirty));
        ext.put("otherPrivateDirty", kbToBytes(debugMemoryInfo.otherPrivateDirty));
        ext.put("otherPss", kbToBytes(debugMemoryInfo.otherPss));
        ext.put("otherSharedDirty", kbToBytes(debugMemoryInfo.otherSharedDirty));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                String graphics = debugMemoryInfo.getMemoryStat("summary.graphics");
                if (!TextUtils.isEmpty(graphics)) {
                    ext.put("summary.graphics", kbToBytes(Integer.parseInt(graphics)));
                }
            } catch (Throwable e) {
            }
        }

        ext.put("totalPrivateClean", kbToBytes(debugMemoryInfo.getTotalPrivateClean()));
        ext.put("totalPrivateDirty", kbToBytes(debugMemoryInfo.getTotalPrivateDirty()));
        ext.put("totalPss", kbToBytes(debugMemoryInfo.getTotalPss()));
        ext.put("totalSharedClean", kbToBytes(debugMemoryInfo.getTotalSharedClean()));
        ext.put("totalSharedDirty", kbToBytes(debugMemoryInfo.getTotalSharedDirty()));
        ext.put("totalSwappablePss", kbToBytes(debugMemoryInfo.getTotalSwappablePss()));
        json.put("memory_info", ext);
    }

    public static UploadResponse uploadOldCrash(String url, String json, File... files) {
        FileBundle bundle = new FileBundle(files, true);
        return uploadCrashFiles("unknown_old", url, json, bundle);
    }

    public static void putAllKeyValues(JSONObject json, Object... keyValues) {
        if (json != null && keyValues != null && keyValues.length % 2 == 0 && keyValues.length != 0) {
            for(int i = 0; i < keyValues.length; i += 2) {
                String key = String.valueOf(keyValues[i]);
                Object value = keyValues[i + 1];
                putSafe(json, key, value);
            }

        } else {
            logErrorPair2("JSONUtils", "Err use of addKVs!!!!!");
        }
    }



    public static void putSystemInfo(@NonNull Context context, @NonNull JSONObject crashReport) {
        try {
            putDebugMemoryInfo(crashReport);
            ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
            if (activityManager != null) {
                putSysMemoryInfo(crashReport, activityManager);
            }

            putMemoryInfo(crashReport, activityManager);

        } catch (Throwable ignored) {
        }

    }

    public static UploadResponse uploadCrashLog(String aid, String url, String json, File logFileMinidmp, FileBundle... bundles) {
        if (NpthConfig.disableUpload) {
            return new UploadResponse(201);
        } else {
            try {
                String query = "have_dump=true&encrypt=true";
                url = appendQuery(url, query);
                if (!PermissionRequester("POST", "multipart/form-data", "gzip", url, json, null, logFileMinidmp, null, bundles)) {
                    return new UploadResponse(212);
                } else {
                    long checkResult = UrlChecker.check(null, new URL(url));
                    if (checkResult < 0L) {
                        return new UploadResponse(213);
                    } else if (checkResult > 0L) {
                        return new UploadResponse(214);
                    } else {
                        MultipartRequest request = new MultipartRequest(url, "UTF-8", true);
                        request.addFormField("json", json, true);
                        request.addFileBundles("file", bundles);
                        if (logFileMinidmp != null) {
                            request.addFilePart("minidmp", logFileMinidmp);
                        }

                        return request.finish(aid);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                logWarn("err upload crash log " + e);
                return new UploadResponse(207);
            }

        }
    }


    public static String buildUrlWithMap(String url, Map queryParameters) {
        if (TextUtils.isDigitsOnly(url)) {
            return url;
        } else if (queryParameters != null && !queryParameters.isEmpty()) {


            StringBuilder querystring = new StringBuilder(url);
            if (!url.contains("?")) {
                querystring.append("?");
            }

            try {
                for (Map.Entry entry : (Set<Map.Entry>) queryParameters.entrySet()) {
                    if (entry.getValue() != null) {
                        if (!querystring.toString().endsWith("?")) {
                            querystring.append("&");
                        }

                        String kStr = entry.getKey().toString();
                        String k = null;
                        try {
                            k = URLEncoder.encode(kStr, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            throw new IllegalArgumentException(e);
                        }

                        querystring.append(k).append("=");

                        kStr = entry.getValue().toString();
                        k = null;
                        try {
                            k = URLEncoder.encode(kStr, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            throw new IllegalArgumentException(e);
                        }

                        querystring.append(k);
                    }


                }

                return querystring.toString();
            } catch (Exception e) {
                return url;
            }
        } else {
            return url;
        }
    }

    public static String getMimeType(String url) {
        String mimeType = "";
        if (url.endsWith(".js")) {
            mimeType = "application/x-javascript";
        } else if (url.endsWith(".json")) {
            mimeType = "application/json";
        } else if (url.endsWith(".css")) {
            mimeType = "text/css";
        } else if (url.endsWith(".html")) {
            mimeType = "text/html";
        } else if (url.endsWith(".ico")) {
            mimeType = "image/x-icon";
        } else if (!url.endsWith(".jpeg") && !url.endsWith(".jpg")) {
            if (url.endsWith(".png")) {
                mimeType = "image/png";
            } else if (url.endsWith(".gif")) {
                mimeType = "image/gif";
            } else if (url.endsWith(".woff")) {
                mimeType = "font/woff";
            } else if (url.endsWith(".svg")) {
                mimeType = "image/svg+xml";
            } else if (url.endsWith(".ttf")) {
                mimeType = "font/ttf";
            }
        } else {
            mimeType = "image/jpeg";
        }

        return mimeType;
    }

    public static UploadResponse uploadCrashFiles(String aid, String url, String json, FileBundle... filesToUpload) {
        return uploadCrashLog(aid, url, json, null, filesToUpload);
    }

    public static void mergeJson(JSONObject jsonObject1, JSONObject jsonObject2) {
        Iterator<String> keys = jsonObject2.keys();

        try {
            while(keys.hasNext()) {
                String key = keys.next();
                if (!jsonObject1.has(key)) {
                    jsonObject1.put(key, jsonObject2.opt(key));
                }
            }
        } catch (Throwable ignored) {
        }

    }

    public static String getNativeCrashUploadUrl() {
        return NpthEnv.config.getNativeCrashUploadUrl();
    }

    public static String appendQuery(String url, String query) {
        try {
            URL parsedUrl = new URL(url);
            String existingQuery = parsedUrl.getQuery();
            if (TextUtils.isEmpty(existingQuery)) {
                if (!url.endsWith("?")) {
                    url = url + "?";
                }
            } else if (!url.endsWith("&")) {
                url = url + "&";
            }

            url = url + query;
        } catch (Throwable ignored) {
        }


        return url;
    }

    public static boolean hasDisasterDrop(File dir) {
        try {
            if (dir != null && dir.exists()) {
                File[] files = dir.listFiles();

                for (File child : files) {
                    if (child.getName().equals("drop")) {
                        logInfo("find a disaster drop crash");
                        return true;
                    }
                }

                return false;
            } else {
                return false;
            }
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static String getNetworkTypeName(Context context) {
        NetworkType networkType;
        try {
            ConnectivityManager manager = (ConnectivityManager)context.getSystemService("connectivity");
            NetworkInfo info;
            if (manager == null) {
                networkType = NetworkType.NONE;
            } else if ((info = manager.getActiveNetworkInfo()) == null || !info.isAvailable()) {
                networkType = NetworkType.NONE;
            } else if (1 == info.getType()) {
                networkType = NetworkType.WIFI;
            } else if (info.getType() == 0) {
                TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
                switch(telephonyManager.getNetworkType()) {
                    case 3:
                        networkType = NetworkType.MOBILE_3G;
                        break;
                    case 4:
                    case 7:
                    case 11:
                    default:
                        networkType = NetworkType.MOBILE;
                        break;
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                        networkType = NetworkType.MOBILE_3G;
                        break;
                    case 12:
                    case 14:
                    case 15:
                        networkType = NetworkType.MOBILE_3G;
                        break;
                    case 13:
                        networkType = NetworkType.MOBILE_4G;
                        break;
                    case 20:
                        networkType = NetworkType.MOBILE_5G;
                }
            } else {
                networkType = NetworkType.MOBILE;
            }
        } catch (Throwable t) {
            networkType = NetworkType.MOBILE;
        }

        try {
            switch(networkType.ordinal()) {
                case 1:
                    return "mobile";
                case 2:
                    return "2g";
                case 3:
                    return "3g";
                case 4:
                    return "wifi";
                case 5:
                    return "4g";
                case 6:
                    return "5g";
                default:
                    return "";
            }
        } catch (Exception e) {
            return "";
        }

    }

    public static void logWarn(String message) {
        if (NpthEnv.config.isDebugMode()) {
            Log.w("npth", message);
        }

    }

    public static boolean PermissionRequester(String method, String contentType, String contentEncoding, String url, String body, byte[] data, File file, List<String> filePaths, FileBundle... bundles) {
        if (permissionChecker != null && method == "POST") {
            try {
                URL parsedUrl = new URL(url);
                String host = parsedUrl.getHost();
                String path = parsedUrl.getPath();
                ArrayList<String> paths = new ArrayList<>();
                if (file != null) {
                    paths.add(file.getAbsolutePath());
                }

                if (filePaths != null) {
                    for (String filePath : filePaths) {
                        paths.add(filePath);
                    }
                }

                if (bundles != null) {
                    for (FileBundle bundle : bundles) {
                        if (bundle != null && bundle.file != null) {
                            paths.add(bundle.file.getAbsolutePath());
                        }

                        if (bundle != null && bundle.files != null) {
                            for (File bundleFile : bundle.files) {
                                paths.add(bundleFile.getAbsolutePath());
                            }
                        }
                    }
                }

                HashMap<String, String> headers = new HashMap<>();
                headers.put("Host", host);
                headers.put("POST", path);
                headers.put("Content-Type", contentType);
                if (contentEncoding != null) {
                    headers.put("Content-Encoding", contentEncoding);
                }

                headers.put("Accept-Encoding", "gzip");
                if (body != null) {
                    body.getBytes();
                } else if (data == null) {
                    "".getBytes();
                }

                if (!permissionChecker.isPermitted(url, headers, data, paths)) {
                    logWarn("network request is not permitted:" + url);
                    return false;
                }
            } catch (Throwable e) {
                logCatchError(e);
            }
        }
        return true;
    }

    public static WebResourceResponse buildWebResourceResponse(String mimeType, String encoding, InputStream data) {
        WebResourceResponse response = null;
        if (data != null) {
            try {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Access-Control-Allow-Origin", "*");
                headers.put("Content-Type", mimeType);
                if ("font/ttf".equals(mimeType)) {
                    response = new WebResourceResponse(mimeType, encoding, 200, "OK", headers, data);
                } else {
                    response = new WebResourceResponse(mimeType, encoding, data);
                    response.setResponseHeaders(headers);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return response;
    }

    public static void logWarnThrowable(Throwable t) {
        if (NpthEnv.config.isDebugMode()) {
            Log.w("npth", "NPTH Catch Error", t);
        }

    }

    // Turns a little-endian hex IPv4 address from /proc/net into dotted form.
    public static String parseHexVersion(String hex) {
        StringBuilder builder = new StringBuilder();

        for(int i = 6; i >= 0; i -= 2) {
            int value;
            try {
                value = Integer.parseInt(hex.substring(i, i + 2), 16);
            } catch (NumberFormatException e) {
                return null;
            }

            builder.append(value);
            if (i != 0) {
                builder.append('.');
            }
        }

        return builder.toString();
    }

    public static String matchCookieValue(String cookie, String key) {
        Pattern pattern = Pattern.compile(new StringBuilder(".*(((").append(key).append("=[^;]*)|(").append(key).append("=\"[\";]*))|(").append(key).append("=.*$)).*").toString());
        Matcher matcher = pattern.matcher(cookie);
        return matcher.matches() ? matcher.group(1) : null;
    }


    public static String writeRequestFile(File dir, String fileName, String url, JSONObject data, boolean encrypt) {

        if (!dir.exists()) {
            dir.mkdirs();
        }

        File file = new File(dir, fileName);

        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("url", url);
            jsonRequest.put("body",data);
            jsonRequest.put("dump_file","");
            jsonRequest.put("encrypt",encrypt);

            writeJsonObject(file,jsonRequest,false);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return file.getAbsolutePath();
    }

    // Converts an "address:port" entry of /proc/net into a readable address with a decimal port.
    public static String parseAddress(String address) {
        String[] parts = address.split(":");
        if (parts.length != 2) {
            return null;
        } else {
            long port;
            try {
                String portHex = parts[1];
                port = Long.parseLong(portHex, 16);
            } catch (NumberFormatException e) {
                return null;
            }

            if (parts[0].length() != 8 && parts[0].length() != 32) {
                return null;
            } else {
                String ipv4;
                if (parts[0].length() == 8) {
                    ipv4 = parseHexVersion(parts[0]);
                    if (ipv4 == null) {
                        return null;
                    } else {
                        return ipv4 + ":" + port;
                    }
                } else {
                    ipv4 = parseHexVersion(parts[0].substring(24));
                    if (ipv4 == null) {
                        return null;
                    } else {
                        StringBuilder result = new StringBuilder();
                        String prefix = parts[0].substring(0, 24);
                        StringBuilder groups = new StringBuilder();

                        for(int group = 0; group <= 16; group += 8) {
                            for(int offset = 6; offset >= 0; offset -= 2) {
                                int index = group + offset;
                                groups.append(prefix.substring(index, index + 2));
                            }

                            groups.append(':');
                        }

                        result.append(groups.toString());
                        result.append(ipv4);
                        result.append(":");
                        result.append(port);
                        return result.toString();
                    }
                }
            }
        }
    }

    public static JSONObject getStorageInfo(HashMap filters) {
        JSONObject storageInfo = new JSONObject();
        long totalBytes = 0L;
        long freeBytes = 0L;

        try {
            File dataDirectory = Environment.getDataDirectory();
            StatFs statFs = new StatFs(dataDirectory.getPath());
            freeBytes = statFs.getFreeBytes();
        } catch (Throwable ignored) {
        }

        try {
            File dataDirectory = Environment.getDataDirectory();
            StatFs statFs = new StatFs(dataDirectory.getPath());
            totalBytes = statFs.getTotalBytes();
        } catch (Throwable ignored) {
        }

        try {
            String freeRange = sizeRange(freeBytes);
            String totalRange = sizeRange(totalBytes);
            filters.put("inner_free", freeRange);
            filters.put("inner_free_real", totalRange);

            storageInfo.put("inner_free_real", freeBytes);
            storageInfo.put("inner_total_real", totalBytes);
            storageInfo.put("unit", 52428800);
        } catch (Throwable ignored) {
        }

        return storageInfo;
    }

    public static void appendToFile(@NonNull File file, @NonNull String content, boolean append) throws IOException {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        file.getParentFile().mkdirs();

        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(file, append);
            fos.write(content.getBytes());
            fos.flush();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Throwable ignored) {

                }
            }
        }
    }

    public static void copyFile(File origFile, File targetFile) {
        copyFileLimited(origFile, targetFile, Integer.MAX_VALUE, false);
    }

    public static void writeJsonArray(@NonNull File file, @NonNull JSONArray content, boolean append) {
        if (content == null) {
            return;
        }

        file.getParentFile().mkdirs();

        BufferedWriter bw = null;

        try {
            bw = new BufferedWriter(new FileWriter(file, append));
            (new JsonFileWriter(bw)).writeArray(content);
            bw.flush();
        } catch (Throwable ignored) {

        } finally {
            try {
                if (bw != null) {
                    bw.close();
                }
            } catch (Throwable ignored) {
            }

        }

    }

    public static void copyFileLimited(File srcFile, File destFile, int maxLength, boolean append) {
        if(srcFile != null && destFile != null && srcFile.exists()){
            if (!destFile.exists() || append) {

                FileInputStream iis = null;
                FileOutputStream fos = null;

                try {
                    destFile.getParentFile().mkdirs();
                    iis = new FileInputStream(srcFile);
                    fos = new FileOutputStream(destFile, append);

                    byte[] buff = new byte[8192];
                    int count = 0;

                    do {
                        int length = iis.read(buff);
                        if (length <= 0) {
                            break;
                        }

                        fos.write(buff, 0, length);
                        count += length;
                    } while (count < maxLength);
                } catch (Exception ignored) {
                } finally {
                    if (iis != null) {
                        try {
                            iis.close();
                        } catch (Throwable ignored) {
                        }
                    }

                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Throwable ignored) {
                        }
                    }

                }
            }
        }


    }

    @Nullable
    public static String optStringByPath(@Nullable JSONObject jsonObject, String ... path) {
        JSONObject  parentObj = getNestedJsonByPath(jsonObject, path);
        if (parentObj == null) {
            return null;
        }
        return parentObj.optString(path[path.length - 1]);
    }

    public static void writeJsonObject(@NonNull File file, @NonNull JSONObject content,boolean append) {
        if(content == null)
            return;

        file.getParentFile().mkdirs();

        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new FileWriter(file, append));
            (new JsonFileWriter(bw)).writeObject(content);
            bw.flush();

        } catch (Throwable ignored) {

        } finally {
            try {
                if (bw != null) {
                    bw.close();
                }
            } catch (Throwable ignored) {

            }

        }
    }

    public static void copyPath(File source, File target) {
        if (!source.exists()) {
        } else if (!source.isFile()) {
            if (target.exists()) {
                if (target.isFile()) {
                    target.delete();
                } else {
                    if (!target.getName().equals(source.getName())) {
                        return;
                    }
                }
            } else {
                target.mkdirs();
            }

            String[] names = source.list();

            for (String name : names) {
                copyPath(new File(source, name), new File(target, name));
            }

        } else {
            if (target.exists()) {
                if (target.isDirectory()) {
                    return;
                }

                target.delete();
            }

            copyFileLimited(source, target, Integer.MAX_VALUE, false);
        }
    }

    public static void putSysMemoryInfo(@NonNull JSONObject json, ActivityManager activityManager) throws JSONException {

        JSONObject memInfo = new JSONObject();

        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);

        memInfo.put("availMem", memoryInfo.availMem);
        memInfo.put("lowMemory", memoryInfo.lowMemory);
        memInfo.put("threshold", memoryInfo.threshold);
        memInfo.put("totalMem", memoryInfo.totalMem);

        json.put("sys_memory_info", memInfo);

    }

    @Nullable
    public static void writeProperties(File file, Map<String, String>  properties) {

        if(properties == null || properties.isEmpty())
            return;

        FileOutputStream fos = null;
        try {
            Properties prop = new Properties();
            fos = new FileOutputStream(file);

            for (Map.Entry<String, String> next : properties.entrySet()) {
                prop.setProperty(next.getKey(), next.getValue());
            }

            prop.store(fos, "no");

        } catch (IOException ex) {
            logWarnThrowable(ex);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Throwable ignored) {

                }
            }

        }


    }

    public static List<String> filterPaths(List<String> paths) {
        ArrayList<String> ret = new ArrayList<>();

        try {
            for (String path : paths) {
                String rootPath = PathManager.getRootPath(NpthEnv.context);
                String rootDirName = Constants.rootDirName;
                String npthPath = rootPath + "/npth";
                String diggoPath = PathManager.getRootPath(NpthEnv.context) + "/npth_diggo";
                String newPath = "";
                if (path.contains(npthPath)) {
                    newPath = path.replace(npthPath, diggoPath);
                }

                File originFile = new File(path);
                File newFile = new File(newPath);
                if (originFile.exists() && !newFile.exists()) {
                    if (!path.contains("asdawd")) {
                        if (originFile.isDirectory()) {
                            copyPath(originFile, newFile);
                        } else {
                            copyFile(originFile, newFile);
                        }
                        path = newPath;
                    }
                } else {
                    path = newPath;
                }

                if (!TextUtils.isEmpty(path)) {
                    ret.add(path);
                }
            }
        } catch (ThreadDeath death) {
            logCatchError(death);
        }

        return ret;
    }

    public static JSONArray getViewTree() {
        JSONArray result = new JSONArray();
        ArrayList<WeakReference<Activity>> activities = ActivityLifecycle.getInstance().activityList;
        if (activities != null && activities.size() > 0) {
            LinkedList<Pair<View, JSONObject>> pending = new LinkedList<>();

            for (WeakReference<Activity> reference : activities) {
                Activity activity = reference.get();
                if (activity == null) {
                    continue;
                }

                Window window = activity.getWindow();
                if (window == null) {
                    continue;
                }

                View decorView = window.peekDecorView();
                if (decorView != null) {
                    JSONObject node = new JSONObject();
                    pending.add(new Pair<>(decorView, node));
                    result.put(node);
                }
            }

            // walk the view hierarchy breadth by breadth, one JSON node per view
            while (!pending.isEmpty()) {
                Pair<View, JSONObject> pair = pending.pop();
                View view = pair.first;
                JSONObject node = pair.second;
                putSafe(node, "cls", String.valueOf(view.getClass()));
                if (view instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) view;
                    int childCount = group.getChildCount();
                    JSONArray children = new JSONArray();
                    putSafe(node, "children", children);

                    for (int i = 0; i < childCount; i++) {
                        View child;
                        try {
                            child = group.getChildAt(i);
                        } catch (Throwable e) {
                            break;
                        }

                        if (child != null) {
                            JSONObject childNode = new JSONObject();
                            children.put(childNode);
                            pending.push(new Pair<>(child, childNode));
                        }
                    }
                }
            }

            return result;
        } else {
            return null;
        }
    }

    public static void zipDataFiles(OutputStream os, FileBundle... bundles) throws IOException {

        ZipOutputStream zos = null;

        try {
            zos = new ZipOutputStream(os);
            zos.putNextEntry(new ZipEntry("/"));

            for (FileBundle bundle : bundles) {
                if (bundle != null) {
                    if (bundle.file != null) {
                        zipFileOrDir(zos, bundle.file, bundle.flattenDir);
                    } else if (bundle.files != null) {
                        for (File bundleFile : bundle.files) {
                            zipFileOrDir(zos, bundleFile, bundle.flattenDir);
                        }
                    }
                }
            }

        } finally {
            if (zos != null) {
                try {
                    zos.close();
                } catch (Throwable e) {
                }
            }

        }



    }

    public static void createDropFlag(String file) {
        try {

            (new File(file, "drop")).createNewFile();
            StringBuilder message = new StringBuilder();
            message.append("create drop flag:").append(file);
            logInfo(message.toString());

        } catch (Throwable ignored) {
        }

    }

    public static boolean isLocked(File file) {
        File lockFile = file;
        if (!lockFile.isFile()) {
            lockFile = new File(lockFile, "lock");
        }

        if (!lockFile.exists()) {
            return false;
        }

        try {
            int pid = NativeTools.m().C(lockFile.getAbsolutePath());
            boolean locked;
            if (pid > 0) {
                NativeTools.m().I(pid);
                locked = false;
            } else {
                locked = true;
            }

            return locked;
        } catch (Throwable t) {
            ErrorLogger.report("NPTH_CATCH", t);
            return false;
        }


    }


    public static void zipEntry(ZipOutputStream zos, File file, String entryName) throws IOException {

        if (file.exists()) {
            if (!file.isDirectory()) {
                zos.putNextEntry(new ZipEntry(entryName));
                FileInputStream fis = null;

                try {
                    fis = new FileInputStream(file);
                    byte[] buff = new byte[4096];

                    int len;
                    while (-1 != (len = fis.read(buff))) {
                        zos.write(buff, 0, len);
                    }
                } finally {
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (Throwable e) {
                        }
                    }

                }
            } else {
                File[] files = file.listFiles();
                if (files != null) {
                    zos.putNextEntry(new ZipEntry(entryName + "/"));
                    String prefix = entryName.length() == 0 ? "" : entryName + "/";

                    for (File child : files) {
                        String childName = new StringBuilder(prefix).append(child.getName()).toString();
                        zipEntry(zos, child, childName);
                    }
                }
            }
        }
    }

    public static URI parseUriLenient(String uri) throws RuntimeException {
        if (MonitorUtils.isEmptyString(uri)) {
            return null;
        }

        try {
            int queryStart = uri.indexOf("?");
            return URI.create(queryStart > 0 ? uri.substring(0, queryStart) : uri);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void logInfo(Object message) {
        if (NpthEnv.config.isDebugMode()) {
            Log.i("npth", String.valueOf(message));
        }

    }

    public static void zipFileOrDir(ZipOutputStream zos, File file, boolean flatten) throws IOException {
        if (file != null && file.exists()) {
            if (!flatten && file.isDirectory()) {
                zipEntry(zos, file, file.getName());
                return;
            }

            File[] files;
            if (file.isDirectory()) {
                files = file.listFiles();
            } else {
                files = new File[]{file};
            }

            if (files == null)
                return;

            for (File child : files) {
                zipEntry(zos, child, child.getName());
            }
        }
    }

    public static void logDebug(Object message) {
        if (NpthEnv.config.isDebugMode()) {
            Log.d("npth", String.valueOf(message));
        }

    }

    public static void logInfoPair(String label, Object message) {
        if (NpthEnv.config.isDebugMode()) {
            Log.i("npth", label + " " + message);
        }

    }

    public static void deleteChildren(@NonNull File file) {
        if (!file.exists()) {
            return;
        }

        File[] children = file.listFiles();
        if (children != null && children.length != 0) {
            for(int i = 0; i < children.length; ++i) {
                File child = children[i];

                try {
                    deleteRecursively(child);
                } catch (Throwable ignored) {
                }

            }

        }
    }

    public static boolean isAppInBackground(Context context) {
        if (context == null) {
            return !ActivityLifecycle.getInstance().foreground;
        }

        if (!ActivityLifecycle.getInstance().foreground) {
            String packageName = context.getPackageName();
            boolean isForegroundPackage = false;

            try {
                ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
                if (activityManager != null) {
                    List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
                    if (processes != null) {
                        for (ActivityManager.RunningAppProcessInfo info : processes) {
                            if (info.importance == 100) {
                                isForegroundPackage = packageName.equals(info.pkgList[0]);
                                break;
                            }
                        }
                    }
                }
            } catch (Throwable ignored) {
            }

            if (!isForegroundPackage) {
                return true;
            }
        }

        return false;
    }

    public static boolean deleteRecursively(@NonNull File file) {
        boolean allDeleted = true;
        if (!file.exists()) {
            return true;
        } else if (!file.canWrite()) {
            return false;
        } else if (file.isFile()) {
            return file.delete();
        } else {
            if (file.isDirectory()) {
                File[] children = file.listFiles();

                for(int i = 0; children != null && i < children.length; ++i) {
                    boolean deleted;
                    if (children[i].isFile()) {
                        if (!children[i].canWrite()) {
                            allDeleted = false;
                            continue;
                        }

                        deleted = children[i].delete();
                    } else {
                        deleted = deleteRecursively(children[i]);
                    }

                    allDeleted &= deleted;
                }

                allDeleted &= file.delete();
            }

            return allDeleted;
        }
    }


    public static boolean isEmptyJsonArray(JSONArray jsonArray) {
        return jsonArray == null || jsonArray.length() == 0;
    }

    public static void dumpSystemInfo(File file) {
        try {


            String maps = "maps.txt";
            String smaps = "smaps.txt";
            String meminfo = "meminfo.txt";
            String fds = "fds.txt";
            String threads = "threads.txt";
            String logcat = "logcat.txt";
            String logerr = "logerr.txt";


            File mapsFile = new File(file, maps);
            String maps1 = !mapsFile.exists() ? mapsFile.getAbsolutePath() : null;
            File smapsFile = new File(file, smaps);
            String smaps1 = !smapsFile.exists() ? smapsFile.getAbsolutePath() : null;
            File meminfoFile = new File(file, meminfo);
            String meminfo1 = !meminfoFile.exists() ? meminfoFile.getAbsolutePath() : null;
            File fdsFile = new File(file, fds);
            String fds1 = !fdsFile.exists() ? fdsFile.getAbsolutePath() : null;
            File threadsFile = new File(file, threads);
            String threads1 = !threadsFile.exists() ? threadsFile.getAbsolutePath() : null;

            File logcatFile = new File(file, logcat);
            File logerrFile = new File(file, logerr);
            getLogcat(logcatFile, logerrFile, false);

            NativeTools.m().e(fds1, maps1, smaps1, threads1, meminfo1);

            dumpPthreads(file);
            dumpMalloc(file);
            dumpGfxInfo(file);
            dumpViewTree(file);

        } catch (Throwable ignored) {
        }

    }

    public static boolean isEmptyJsonObject(JSONObject jsonObject) {
        return jsonObject == null || jsonObject.length() == 0;
    }



    // Adds the remote address from the /proc/net tables to each socket line of netFile, matched by inode.
    public static void processNetFiles(File dir, File netFile) {
        if (!netFile.exists()) {
            return;
        }

        HashMap<Long, String> remoteByInode = new HashMap<>();
        String[] tableNames = new String[]{"net_tcp.txt", "net_tcp6.txt", "net_udp.txt", "net_udp6.txt"};

        for (int t = 0; t < 4; t++) {
            String tableName = tableNames[t];
            File tableFile = new File(dir, tableName);
            if (tableFile.exists()) {
                int[] columnIndexes = new int[]{1, 2, 4, 5, 6, 7, 8, 9, 10, 11, 12};
                String[] headerFields = new String[]{"sl", "local_address", "st", "tx_queue", "rx_queue", "tr", "tm->when", "retrnsmt", "uid", "timeout", "inode"};

                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(new InputStreamReader(new FileInputStream(tableFile)));
                    String headerLine = reader.readLine();
                    if (headerLine != null) {
                        String[] headerParts = headerLine.split("\\s+");
                        if (headerParts.length > columnIndexes[10]) {
                            boolean headerMatches = true;
                            for (int i = 0; i < 11; i++) {
                                if (!headerParts[columnIndexes[i]].equals(headerFields[i])) {
                                    headerMatches = false;
                                    break;
                                }
                            }

                            if (headerMatches) {
                                String line;
                                while ((line = reader.readLine()) != null) {
                                    String[] parts = line.split("\\s+");
                                    if (parts.length == 0) {
                                        continue;
                                    }

                                    int offset;
                                    if (parts[0].length() != 0) {
                                        offset = -1;
                                    } else {
                                        offset = 0;
                                    }

                                    int inodeIndex = offset + 10;
                                    if (parts.length <= inodeIndex) {
                                        continue;
                                    }

                                    Long inode;
                                    try {
                                        inode = Long.parseLong(parts[inodeIndex]);
                                    } catch (NumberFormatException e) {
                                        continue;
                                    }

                                    if (inode.longValue() == 0L) {
                                        continue;
                                    }

                                    String remoteAddress = parseAddress(parts[offset + 3]);
                                    if (remoteAddress != null) {
                                        remoteByInode.put(inode, remoteAddress);
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    ErrorLogger.report("NPTH_CATCH", e);
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (Throwable ignored) {
                        }
                    }

                }

            }

        }

        ArrayList<String> lines = new ArrayList<>();
        BufferedReader reader = null;

        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(netFile)));
            String firstLine = reader.readLine();
            if (firstLine == null) {
                reader.close();
                return;
            }

            lines.add(firstLine);

            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split("\\s++");
                if (parts.length == 0)
                    continue;

                int offset;
                if (parts[0].length() != 0) {
                    offset = -1;
                } else {
                    offset = 0;
                }

                if (parts.length < offset + 3) {
                    lines.add(line);
                    continue;
                }

                int inodeIndex = offset + 2;
                long inode;
                try {
                    inode = Long.parseLong(parts[inodeIndex]);
                } catch (NumberFormatException e) {
                    lines.add(line);
                    continue;
                }

                offset++;
                int end = line.indexOf(parts[offset]) + parts[offset].length();
                String newLine = line.substring(0, end) + line.substring(end).replaceFirst(parts[inodeIndex], "");
                String remoteAddress = remoteByInode.get(inode);
                if (remoteAddress != null) {
                    newLine = newLine + "   remote_addr:" + remoteAddress;
                }

                lines.add(newLine);
            }
        } catch (Throwable e) {
            ErrorLogger.report("NPTH_CATCH", e);
        }

        if (reader != null) {
            try {
                reader.close();
            } catch (Throwable ignored) {
            }
        }

        if (!netFile.delete()) {
            return;
        }

        BufferedWriter writer = null;

        try {
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(netFile)));

            for (String outLine : lines) {
                writer.write(outLine + "\n");
            }

        } catch (Throwable e) {
            ErrorLogger.report("NPTH_CATCH", e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Throwable ignored) {
                }
            }

        }
    }

    public static boolean isEmptyJsonArrayAlt(JSONArray jsonArray) {
        return jsonArray == null || jsonArray.length() == 0;
    }

    public static byte[] getBytesFromUrl(String url, Map<String, String> params) {
        String url1 = buildUrlWithMap(url, params);
        UploadResponse response = executeRequest(url1, null, "application/json; charset=utf-8", "gzip", "GET", false);
        return response.data;

    }

    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        if (processName != null && processName.contains(":")) {
            return false;
        } else {
            if (processName != null && processName.equals(context.getPackageName())) {
                return true;
            }

            return processName != null && processName.equals(context.getApplicationInfo().processName);
        }
    }



    public static void dumpGfxInfo(File dir) {
        FileOutputStream stream = null;

        try {
            Class<?> globalClass = Class.forName("android.view.WindowManagerGlobal");
            Object instance = globalClass.getDeclaredMethod("getInstance").invoke((Object)null);
            Method dumpMethod = globalClass.getDeclaredMethod("dumpGfxInfo", FileDescriptor.class, String[].class);
            dumpMethod.setAccessible(true);

            stream = new FileOutputStream(new File(dir, "gfxinfo.txt"));
            dumpMethod.invoke(instance, stream.getFD(), new String[0]);
        } catch (Throwable ignored) {
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Throwable ignored) {
                }
            }

        }

    }

    public static boolean isProcessName(Context context, String name) {
        if (name != null && name.equals(context.getPackageName())) {
            return true;
        } else {
            return name != null && name.equals(context.getApplicationInfo().processName);
        }
    }

    @NonNull
    public static File getLogcat(File file, File errFile, boolean isWaitRequired) {

        if (file.exists() && file.length() > 0L) {
            return file;
        } else {
            file.getParentFile().mkdirs();

            String logcatFilePath = file.getAbsolutePath();
            String errFilePath = errFile.getAbsolutePath();
            NativeTools nativeTools = NativeTools.m();
            if (nativeTools.c) {

                boolean enableSingleLogCat = true;
                SwitchConfig.SwitchValue singleLogcat = SwitchConfig.get("single_logcat");

                if(singleLogcat.overrideValue != 1 && singleLogcat.configValue == 2)
                      enableSingleLogCat = false;


                if (enableSingleLogCat) {
                    logInfo("use native single logcat");
                    NativeTools.m().h(logcatFilePath, errFilePath);
                    if (isWaitRequired) {
                        SystemClock.sleep(3000L);
                    }

                    return file;
                }
            }

            logWarn("use java logcat cause native logcat error");
            final AtomicBoolean running = new AtomicBoolean(true);
            final LogcatThread logcatThread = new LogcatThread(logcatFilePath, running);

            try {
                (new Thread(logcatThread)).start();
            } catch (Throwable e) {
                running.set(false);
                logcatThread.run();

            }

            return file;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager)context.getSystemService("connectivity");
            if (manager == null) {
                return false;
            } else {
                NetworkInfo info = manager.getActiveNetworkInfo();
                return info != null && info.isAvailable();
            }
        } catch (Exception ignored) {
            return false;
        }

    }

    @NonNull
    public static void dumpMalloc(File dir) {
        File mallocFile = new File(dir, "malloc.txt");
        if (mallocFile.exists()) {
            return;
        } else {
            mallocFile.getParentFile().mkdirs();
            NativeTools.m().i(mallocFile.getAbsolutePath());
            return;
        }
    }

    public static boolean arrayContains(JSONArray jsonArray, String str) {
        if (!isEmptyJsonArrayAlt(jsonArray)) {
            for(int i = 0; i < jsonArray.length(); ++i) {
                Object item;
                if (!((item = jsonArray.opt(i)) instanceof String)) {
                    return false;
                }

                if (((String)item).contains(str)) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    public static void dumpPthreads(File dir) {
        File pthreadsFile = new File(dir, "pthreads.txt");
        if (pthreadsFile.exists()) {
            return;
        } else {
            File routinesFile = new File(dir, "rountines.txt");
            pthreadsFile.getParentFile().mkdirs();
            NativeTools.m().j(pthreadsFile.getAbsolutePath(), routinesFile.getAbsolutePath());
        }
    }

    public static JSONObject putSafe(JSONObject obj, String key, Object value) {
        if (obj == null)
            return obj;
        if (value == null || TextUtils.isEmpty(key))
            return obj;

        try {
            obj.put(key, value);
        } catch (JSONException ignored) {
        }

        return obj;
    }

    public static void dumpViewTree(File dir) {
        File viewTreeFile = new File(dir, "viewTree.txt");
        if (!viewTreeFile.exists()) {
            try {
                JSONArray viewTree = getViewTree();
                writeJsonArray(viewTreeFile, viewTree, false);
            } catch (Throwable ignored) {

            }
        }

    }

    public static void logInitCost() {
        long currentTime = SystemClock.uptimeMillis();
        try {
            timingInfo.put("total", currentTime - startMillis);
            logInfo("npth init total cost : " + (currentTime - startMillis) + " ms");
        } catch (JSONException ignored) {
        }
    }

    public static void logErrorPair2(String label, Object message) {
        if (NpthEnv.config.isDebugMode()) {
            Log.e("npth", label + " " + message);
        }

    }

    public static void recordMark(String name) {
        long currentTime = SystemClock.uptimeMillis();
        if (timingInfo == null) {
            timingInfo = new JSONObject();
            startMillis = currentTime;
        } else {
            try {
                timingInfo.put(name, currentTime - lastMarkMillis);
            } catch (JSONException e) {

            }
        }
        lastMarkMillis = currentTime;
    }

    public static long kbToBytes(int kb) {
        return kb < 0 ? 0L : (long) kb * 1024L;
    }

    public static String sizeRange(long bytes) {
        return bytes <= 52428800L ? "0 - 50M" :
                (bytes <= 104857600L ? "50M - 100M" :
                        (bytes <= 1073741824L ? "100M - 1G" : "1G - "));
    }

}
