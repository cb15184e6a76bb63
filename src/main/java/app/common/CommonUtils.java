package app.common;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.applog.log.AppLogLogger;
import app.applog.task.ReportCallback;
import app.applog.task.ReportThread;
import app.base.util.StringHelper;
import app.downloader.DownloadHelper;
import app.downloader.constants.ListenerType;
import app.downloader.depend.DownloadEvent;
import app.downloader.depend.DownloadMonitorConfig;
import app.downloader.depend.DownloadMonitorDepend;
import app.downloader.depend.ExtendedDownloadListener;
import app.downloader.depend.InterceptListener;
import app.downloader.log.DownloadLog;
import app.downloader.model.DownloadTask;
import app.downloader.monitor.EventReporter;
import app.downloader.monitor.MonitorDepend;
import app.downloader.monitor.MonitorListener;
import app.downloader.network.DefaultHttpResponse;
import app.downloader.network.HostIpAware;
import app.downloader.network.HttpConnection;
import app.downloader.network.HttpResponseHeaders;
import app.downloader.setting.DownloadSetting;
import app.downloader.utils.DownloadUtils;
import app.downloader.utils.MonitorDependProxy;
import app.image.decode.ImageDecodeException;
import app.image.format.ImageFormatChecker;
import app.log.writer.LimitedStringWriter;
import app.logging.LogThread;
import app.lynx.behavior.UiHostContext;
import app.lynx.behavior.event.TouchTarget;
import app.lynx.behavior.text.EventTargetSpan;
import app.lynx.behavior.text.TextDecorationSpan;
import app.lynx.behavior.text.TextRenderResult;
import app.lynx.bridge.LepusValueCodec;
import app.lynx.image.AwaitOption;
import app.lynx.image.ImageScaleMode;
import app.lynx.image.request.ImageSource;
import app.lynx.image.request.ResizeMode;
import app.lynx.testbench.RecordedEvent;
import app.lynx.utils.PixelUtils;
import app.lynxbridge.LepusCallbackHandler;
import app.lynxenv.HostConfig;
import app.lynxvalue.DynamicValue;
import app.push.core.api.PushApi;
import app.push.db.PushEventDb;
import app.push.thread.HandlerFactory;
import app.push.util.ProcessUtils;
import app.pushcore.config.PushCommonConfiguration;
import app.pushcore.service.PushService;
import app.push.service.PushServiceLocator;
import app.pushcore.thread.BackgroundTask;
import app.pushlog.Logger2;
import app.register.DeviceRegister;
import app.register.config.ConfigProvider;
import app.register.config.RegisterConfig;
import app.register.task.InitTask;
import app.register.task.TaskConfig;
import app.register.task.TaskState;
import app.service.ServiceLocator;
import app.util2.AppUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.sysoptimizer.TypeFaceLancet;
import com.bytedance.sysoptimizer.TypeFaceOptimizer;
import com.lynx.jsbridge.LynxModuleManager;
import com.lynx.jsbridge.LynxModuleWrapper;
import com.lynx.jsbridge.MethodDescriptor;
import com.lynx.react.bridge.Callback;
import com.lynx.react.bridge.JavaOnlyArray;
import com.lynx.react.bridge.JavaOnlyMap;
import com.lynx.react.bridge.ReadableArray;
import com.lynx.react.bridge.ReadableMap;
import com.lynx.react.bridge.ReadableType;
import com.lynx.tasm.LynxEnv;
import com.lynx.tasm.base.LLog;
import com.lynx.tasm.base.TraceEvent;
import com.lynx.tasm.behavior.shadow.NativeLayoutNodeRef;
import com.lynx.tasm.behavior.shadow.text.AbsoluteSizeSpan;
import com.lynx.tasm.behavior.ui.LynxBaseUI;
import com.lynx.tasm.behavior.ui.LynxUI;
import com.lynx.tasm.behavior.ui.list.UIList;
import com.lynx.tasm.behavior.ui.text.AndroidText;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.DownloadMelveRenException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.BindException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.crypto.KeyGenerator;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so the public static fields below are process-wide state shared by
 * whichever callers write and read them, with no instance to own them.
 */
public class CommonUtils {

    public static HostConfig hostConfig;

    public static String appName;

    public static String appVersion;

    /**
     * Read by startBackgroundTask: when true, a call that asks to skip in debug returns at once,
     * and its negation is passed to each ReportThread that does start.
     */
    public static boolean debugMode;

    public static volatile long lastCacheTime;

    // 日志类
    public static volatile AppLogLogger logger;

    /**
     * Cache filled by getAccount on its first successful match; once it is non-null, getAccount
     * returns it straight away and no longer queries AccountManager.
     */
    public static Account account;

    // 检测参数不为空
    public static void checkNotNull(Object value, String name) {
        // The message is built by AppUtils.concatTwo from the given name and the fixed text, so
        // callers pass the parameter's name to identify which argument was null.
        if (value == null) {
            throw new IllegalArgumentException(AppUtils.concatTwo(name, "can not be null"));
        }
    }

    /**
     * Walks down the chain of base contexts until one implements UiHostContext. The loop tests for
     * ContextWrapper first, so a UiHostContext that is not a ContextWrapper is not found, and
     * reaching a plain Context returns null.
     */
    @Nullable
    public static UiHostContext findLynxContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof UiHostContext) {
                return (UiHostContext) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // 生成十六进制的AES密钥（32位）和随机数（16位）
    public static String[] generateKeyAndIv() {
        // The same SecureRandom seeds the key generator and fills the IV, so both halves draw from
        // one source of randomness.
        try {
            String[] result = new String[2];
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            SecureRandom random = new SecureRandom();
            // A 128-bit AES key encodes to 16 bytes, which bytesToHex turns into 32 hex
            // characters; the 8 random IV bytes become 16 characters, the exact lengths
            // isValidKeyPair demands.
            generator.init(128, random);
            result[0] = bytesToHex(generator.generateKey().getEncoded());
            byte[] ivBytes = new byte[8];
            random.nextBytes(ivBytes);
            result[1] = bytesToHex(ivBytes);
            // Any failure, from a missing AES provider to a pair of the wrong length, falls
            // through to null, so callers must check the result before using either string.
            if (isValidKeyPair(result)) {
                return result;
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    // 每个字符只取低8位
    public static byte[] stringToBytes(String text) {
        // Each char is cast straight to a byte, which keeps only its low 8 bits: 'A' (0x41) stays
        // 0x41, while char 0x0141 also becomes 0x41, so text beyond Latin-1 does not round-trip.
        int length = text.length();
        byte[] bytes = new byte[length];
        for (int index = 0; index < length; index++) {
            bytes[index] = (byte) text.charAt(index);
        }
        return bytes;
    }

    // 通过隐藏构造方法创建支持 maxLines 和文字方向的 StaticLayout
    public static StaticLayout createStaticLayout(CharSequence text, int start, int end, TextPaint paint, int width,
            Layout.Alignment alignment, float spacingMult, float spacingAdd, boolean includePad,
            TextUtils.TruncateAt ellipsize, int maxLines, TextDirectionHeuristic textDirection) {
        // The public nine-argument constructor has no line limit or direction parameter, so it is
        // enough only when there is no limit (-1) and the default first-strong LTR direction is
        // wanted; the ellipsize argument is dropped on this path.
        if (maxLines == -1 && textDirection == TextDirectionHeuristics.FIRSTSTRONG_LTR) {
            return new StaticLayout(text, start, end, paint, width, alignment, spacingMult, spacingAdd, includePad);
        }
        try {
            // The types must match the 13-parameter constructor in exact order, since
            // getConstructor looks a signature up by these classes and throws if any position
            // differs.
            Class<?>[] parameterTypes = new Class<?>[13];
            parameterTypes[0] = CharSequence.class;
            parameterTypes[1] = int.class;
            parameterTypes[2] = int.class;
            parameterTypes[3] = TextPaint.class;
            parameterTypes[4] = int.class;
            parameterTypes[5] = Layout.Alignment.class;
            parameterTypes[6] = TextDirectionHeuristic.class;
            parameterTypes[7] = float.class;
            parameterTypes[8] = float.class;
            parameterTypes[9] = boolean.class;
            parameterTypes[10] = TextUtils.TruncateAt.class;
            parameterTypes[11] = int.class;
            parameterTypes[12] = int.class;
            // Argument 11 reuses the layout width as the ellipsized width, and a maxLines of -1 is
            // turned into Integer.MAX_VALUE so that an unlimited count still fits the int slot.
            return StaticLayout.class.getConstructor(parameterTypes)
                    .newInstance(text, start, end, paint, width, alignment, textDirection, spacingMult, spacingAdd,
                            includePad, ellipsize, width, maxLines == -1 ? Integer.MAX_VALUE : maxLines);
        } catch (Throwable e) {
            // Whatever goes wrong in the reflective call, the result is logged and a plain layout
            // is built, which keeps text on screen but loses maxLines, ellipsis and direction.
            Log.e("Lynx", "create StaticLayout failed!", e);
            return new StaticLayout(text, start, end, paint, width, alignment, spacingMult, spacingAdd, includePad);
        }
    }

    /**
     * Expects params to be a ReadableMap with a "methodDetail" map that names a "module" and
     * optionally a "method". Anything else, an unknown module, or no matching descriptor yields
     * null; otherwise it returns the value from the first descriptor call that does not throw.
     */
    public static Object invokeModuleSync(String methodName, Object params, LynxModuleManager moduleManager) {
        if (!(params instanceof ReadableMap)) {
            return null;
        }
        ReadableMap detail = ((ReadableMap) params).getMap("methodDetail", new JavaOnlyMap());
        String moduleName = detail.getString("module", null);
        String targetMethod = detail.getString("method", null);
        if (moduleName == null) {
            return null;
        }
        // The caller's module manager is tried first and the global LynxEnv manager second, so a
        // module registered in both resolves to the caller's instance.
        LynxModuleWrapper wrapper = moduleManager.getModuleWrapper(moduleName);
        if (wrapper == null) {
            wrapper = LynxEnv.inst().getModuleManager().getModuleWrapper(moduleName);
        }
        if (wrapper == null) {
            return null;
        }
        // For "call" and "callSync", or whenever detail carries a non-empty method, the target
        // method name is passed before detail; for example methodName "foo" with method "" invokes
        // with detail alone. With "call" and no method, null is passed as the first argument.
        boolean withMethodName = methodName.equals("call") || methodName.equals("callSync")
                || !(targetMethod == null || targetMethod.length() == 0);
        for (MethodDescriptor descriptor : wrapper.getMethodDescriptors()) {
            String name = descriptor.getName();
            // Descriptors are matched by exact name; when an invocation throws, the error is
            // logged and the loop goes on to the next descriptor with the same name instead of
            // stopping.
            if (name != null && !name.isEmpty() && name.equals(methodName)) {
                try {
                    if (withMethodName) {
                        return descriptor.getMethod().invoke(wrapper.getModule(), targetMethod, detail);
                    }
                    return descriptor.getMethod().invoke(wrapper.getModule(), detail);
                } catch (Exception e) {
                    LLog.log(4, "LynxLepusModule",
                            AppUtils.newBuilderWithText("Lepus Module invokeSync: ").append(e.toString()).toString());
                }
            }
        }
        return null;
    }

    /**
     * Looks for an account whose type is the package name and whose name equals the app's label.
     * For example, a label "Notes" matches only an account named "Notes" of that type.
     */
    public static Account getAccount(Context context) {
        Account cached = account;
        if (cached != null) {
            return cached;
        }
        AccountManager accountManager = AccountManager.get(context);
        String packageName = context.getPackageName();
        // If resolving the label resource throws, the error is logged and the label becomes null,
        // so the empty check below returns null without touching AccountManager.
        int labelRes = context.getApplicationInfo().labelRes;
        String label;
        try {
            label = context.getString(labelRes);
        } catch (Throwable th) {
            logError("getAccount:", th);
            label = null;
        }
        if (TextUtils.isEmpty(label) || TextUtils.isEmpty(packageName)) {
            return null;
        }
        // Only the first account with a matching name is cached; when none matches, the
        // still-unset cache field is returned, which is null.
        for (Account candidate : accountManager.getAccountsByType(packageName)) {
            if (candidate != null && label.equals(candidate.name)) {
                account = candidate;
                break;
            }
        }
        return account;
    }

    /**
     * Async twin of invokeModuleSync: results come back through callbackHandler, keyed by the
     * callbackId and tasmEntryName read from params, which default to -1 and null.
     */
    public static void invokeModuleAsync(String methodName, Object params, LepusCallbackHandler callbackHandler,
            LynxModuleManager moduleManager) {
        if (!(params instanceof ReadableMap)) {
            return;
        }
        ReadableMap readableMap = (ReadableMap) params;
        ReadableMap detail = readableMap.getMap("methodDetail", new JavaOnlyMap());
        String moduleName = detail.getString("module", null);
        String targetMethod = detail.getString("method", null);
        final boolean fromPiper = readableMap.getBoolean("fromPiper", false);
        final String tasmEntryName = readableMap.getString("tasmEntryName", null);
        final int callbackId = readableMap.getInt("callbackId", -1);
        if (moduleName == null) {
            return;
        }
        LynxModuleWrapper wrapper = moduleManager.getModuleWrapper(moduleName);
        if (wrapper == null) {
            wrapper = LynxEnv.inst().getModuleManager().getModuleWrapper(moduleName);
        }
        if (wrapper == null) {
            return;
        }
        // Unlike the sync path, "callSync" is not in this test, so only "call" or a non-empty
        // method name selects the form that passes the method name.
        boolean withMethodName = methodName.equals("call") || !(targetMethod == null || targetMethod.length() == 0);
        for (MethodDescriptor descriptor : wrapper.getMethodDescriptors()) {
            String name = descriptor.getName();
            if (name != null && !name.isEmpty() && name.equals(methodName)) {
                try {
                    if (withMethodName) {
                        // The callback encodes only the first result argument with LepusValueCodec
                        // into a ByteBuffer; when fromPiper is set, results are dropped and
                        // nothing is sent back.
                        descriptor.getMethod().invoke(wrapper.getModule(), targetMethod, detail, new Callback() {
                            @Override
                            public void invoke(Object... args) {
                                if (args.length > 0 && !fromPiper) {
                                    LepusValueCodec codec = LepusValueCodec.INSTANCE;
                                    ByteBuffer buffer = LepusValueCodec.encode(args[0]);
                                    callbackHandler.invokeCallback(callbackId, tasmEntryName, buffer);
                                }
                            }
                        });
                    } else if (fromPiper) {
                        ReadableArray array = detail.getArray("param", new JavaOnlyArray());
                        descriptor.getMethod().invoke(wrapper.getModule(), array.asArrayList().toArray());
                    } else {
                        // Plain calls pass detail and a callback that sends the first result
                        // argument back encoded; a callback invoked with no arguments sends
                        // nothing.
                        descriptor.getMethod().invoke(wrapper.getModule(), detail, new Callback() {
                            @Override
                            public void invoke(Object... args) {
                                if (args.length > 0) {
                                    LepusValueCodec codec = LepusValueCodec.INSTANCE;
                                    ByteBuffer buffer = LepusValueCodec.encode(args[0]);
                                    callbackHandler.invokeCallback(callbackId, tasmEntryName, buffer);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    // Failures are logged and the loop continues, so one failing descriptor does
                    // not stop later descriptors with the same name.
                    LLog.log(4, "LynxLepusModule",
                            AppUtils.newBuilderWithText("Lepus Module invokeAsync: ").append(e.toString()).toString());
                }
            }
        }
    }

    /**
     * Same walk as findLynxContext; since Activity extends ContextWrapper, the loop reaches it,
     * and a chain ending in a non-wrapper context returns null.
     */
    @Nullable
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            ContextWrapper wrapper = (ContextWrapper) context;
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = wrapper.getBaseContext();
        }
        return null;
    }

    public static void logVerbose(String message) {
        // The volatile field is read once into a local, so the null check and the call use the
        // same logger even if another thread swaps it in between; logWarn, logInfo, logDebug and
        // logError follow the same pattern.
        AppLogLogger current = logger;
        if (current != null) {
            current.verbose(message, null);
        } else {
            Log.v("AppLog", message, null);
        }
    }

    // 获取ALOG目录
    public static String getAlogDir(Context context) {
        // A directory named ALOG under the app's files directory is created on demand; the result
        // of mkdir is not checked, so the path is returned even if creation failed, and null comes
        // back only when getFilesDir gives null.
        File filesDir = context.getFilesDir();
        if (filesDir != null) {
            File file = new File(filesDir.getAbsolutePath(), "ALOG");
            if (!file.exists()) {
                file.mkdir();
            }
            return file.getAbsolutePath();
        }
        return null;
    }

    public static void logVerboseWithTag(String tag, String message) {
        // Level 2 selects Logger.v in logWithLevel; no throwable is passed, so the message is
        // logged as given.
        logWithLevel(2, tag, message, null);
    }

    // 解析拉伸区域数值，每项需以 px 或 % 结尾
    public static String[] parseCornerValues(String cornerValues) {
        // Accepts one to four space-separated tokens, each a non-negative number followed by px or
        // %; "10px 20%" returns both tokens, while "10", "-5px", five tokens, or a double space
        // (which yields an empty token) return null.
        String[] result = null;
        if (cornerValues != null && !cornerValues.equalsIgnoreCase("")) {
            String[] split = cornerValues.split(" ");
            if (split.length <= 4) {
                boolean isValid = true;
                for (int i = 0; i < Math.min(split.length, 4); i++) {
                    // The length checks keep a bare "px" or "%" from reaching the regex with an
                    // empty number; the pattern allows an optional leading plus, digits, and a
                    // single optional decimal point.
                    if (split[i].endsWith("px") && split[i].length() > 2) {
                        isValid &= split[i].substring(0, split[i].length() - 2).matches("[+]?[0-9]*\\.?[0-9]+");
                    } else if (split[i].endsWith("%") && split[i].length() > 1) {
                        isValid &= split[i].substring(0, split[i].length() - 1).matches("[+]?[0-9]*\\.?[0-9]+");
                    } else {
                        isValid = false;
                    }
                }
                if (isValid) {
                    result = split;
                }
            }
        }
        return result;
    }

    public static void logWarn(String message) {
        AppLogLogger current = logger;
        if (current != null) {
            current.warn(message, null);
        } else {
            Log.w("AppLog", message, null);
        }
    }

    /**
     * Turns up to four tokens from parseCornerValues into pixels in top, right, bottom, left
     * order. Percentages at indices 0 and 2 scale by height, those at 1 and 3 by width:
     * ["10px","50%"] with width 200 and height 100 gives [10, 100, 0, 0].
     */
    public static float[] parseCornerRadii(String[] strArr, int width, int height) {
        if (strArr != null && strArr.length <= 4) {
            float[] values = {0.0f, 0.0f, 0.0f, 0.0f};
            for (int i = 0; i < strArr.length; i++) {
                // A token without either suffix leaves its slot at 0, while a malformed number
                // makes Float.parseFloat throw; drawNinePatch catches that and reports failure.
                if (strArr[i].endsWith("px")) {
                    values[i] = Float.parseFloat(strArr[i].substring(0, strArr[i].length() - 2));
                } else if (strArr[i].endsWith("%")) {
                    if (i != 0 && i != 2) {
                        values[i] = Float.parseFloat(strArr[i].substring(0, strArr[i].length() - 1)) / 100 * width;
                    } else {
                        values[i] = Float.parseFloat(strArr[i].substring(0, strArr[i].length() - 1)) / 100 * height;
                    }
                }
            }
            return values;
        }
        return null;
    }

    // 获取最终失败的错误码
    public static int mapErrorCode(Throwable err, boolean isCanceled) {
        // 700 is the fallback, returned for a null error and for any type or message not matched
        // below; a set cancel flag wins over the exception type and yields 100.
        int errCode = 700;
        if (err == null) {
            return errCode;
        }
        String errMsg = err.getMessage();
        // A null message is treated as empty so the contains checks below can run without a null
        // check of their own.
        if (errMsg == null) {
            errMsg = "";
        }
        // Branch order matters: IllegalArgumentException and IllegalStateException are
        // RuntimeExceptions, so they must be tested before the RuntimeException branch. For
        // example, IllegalStateException("Already disposed") maps to 308, while the same message
        // on a plain RuntimeException stays 700.
        if (isCanceled) {
            errCode = 100;
        } else if (err instanceof IOException) {
            errCode = 201;
        } else if (err instanceof InterruptedException) {
            errCode = 501;
        } else if (err instanceof ImageDecodeException) {
            errCode = 601;
        } else if (err instanceof IllegalArgumentException) {
            if (errMsg.contains("ByteBuffer must be direct")) {
                errCode = 301;
            } else if (errMsg.contains("Failed to create demuxer")) {
                errCode = 302;
            } else if (errMsg.contains("Width or height is negative")) {
                errCode = 303;
            } else if (errMsg.contains("Problem decoding into existing bitmap")) {
                errCode = 304;
            }
        } else if (err instanceof IllegalStateException) {
            if (errMsg.contains("Invalid dimensions")) {
                errCode = 305;
            } else if (errMsg.contains("Failed to slurp image")) {
                errCode = 306;
            } else if (errMsg.contains("No fames in image")) {
                errCode = 307;
            } else if (errMsg.contains("Already disposed")) {
                errCode = 308;
            } else if (errMsg.contains("unable to get frame")) {
                errCode = 309;
            } else if (errMsg.contains("Bad bitmap")) {
                errCode = 310;
            } else if (errMsg.contains("Width or height is too small")) {
                errCode = 311;
            } else if (errMsg.contains("Wrong color format")) {
                errCode = 312;
            } else if (errMsg.contains("WebPInitDecoderConfig failed")) {
                errCode = 313;
            } else if (errMsg.contains("WebPGetFeatures failed")) {
                errCode = 314;
            } else if (errMsg.contains("Failed to decode frame. VP8StatusCode:")) {
                errCode = 315;
            } else if (errMsg.contains("WebpBitmapFactory is null")) {
                errCode = 316;
            }
        } else if (err instanceof RuntimeException) {
            if (errMsg.contains("Could not create WebPDemux from image. This webp might be malformed")) {
                errCode = 317;
            } else if (errMsg.contains("unrecognized pixel format")) {
                errCode = 318;
            } else if (errMsg.contains("Wrong pixel format for jpeg encoding")) {
                errCode = 401;
            } else if (errMsg.contains("Could not write scanline")) {
                errCode = 402;
            } else if (errMsg.contains("could not allocate memory")) {
                errCode = 602;
            }
        }
        return errCode;
    }

    // 获取特定尺寸图片的matrix矩阵
    public static Matrix getScaleMatrix(int dstWidth, int dstHeight, int imageWidth, int imageHeight, ImageScaleMode mode) {
        // Every begin has a matching end with the same label before the return, so trace sections
        // stay balanced on the normal path.
        TraceEvent.beginSection(0L, "image.NinePatchHelper.getMatrix");
        Matrix matrix = new Matrix();

        // Ratios of destination to image size per axis; a 200x100 destination and a 100x100 image
        // give widthRatio 2 and heightRatio 1, which the branches below use.
        float widthRatio = 1f * dstWidth / imageWidth;
        float heightRatio = 1f * dstHeight / imageHeight;

        if (mode == ImageScaleMode.SCALE_TO_FILL) {
            // Scales each axis independently, so the image fills the destination exactly and its
            // aspect ratio can change.
            matrix.preScale(widthRatio, heightRatio);
        } else if (mode == ImageScaleMode.ASPECT_FIT) {
            // 保持原有比例缩放整个放在imageview内
            if (widthRatio > heightRatio) {
                // When height is the tighter ratio, that ratio scales both axes and the image is
                // centered horizontally: with the numbers above, scale 1 draws 100 pixels wide,
                // and dx = (200 - 100) / 2 = 50.
                matrix.setScale(heightRatio, heightRatio);
                matrix.postTranslate((dstWidth - imageWidth * heightRatio) / 2, 0);
            } else {
                matrix.setScale(widthRatio, widthRatio);
                matrix.postTranslate(0, (dstHeight - imageHeight * widthRatio) / 2);
            }
        } else if (mode == ImageScaleMode.ASPECT_FILL) {
            // 保持原有比例缩放把imageview填满，可能有部分图片内容被裁减掉
            if (widthRatio > heightRatio) {
                // ASPECT_FILL takes the larger ratio so both axes cover the destination: scale 2
                // draws 200x200, and dy = (100 - 200) / 2 = -50 shifts it up, so the top and
                // bottom overflow and are cropped.
                matrix.setScale(widthRatio, widthRatio);
                matrix.postTranslate(0, (dstHeight - imageHeight * widthRatio) / 2);
            } else {
                matrix.setScale(heightRatio, heightRatio);
                matrix.postTranslate((dstWidth - imageWidth * heightRatio) / 2, 0);
            }
        } else {
            // 居中显示图片，超出imageview部分将被裁减掉
            float scale = PixelUtils.dipToPx(1.0f);
            // Any other mode scales by PixelUtils.dipToPx(1), so image pixels are sized like dp,
            // then centers with rounding: a factor of 2, destination 200 and image 80 give dx =
            // round((200 - 160) / 2) = 20.
            float dx = Math.round((dstWidth - imageWidth * scale) * 0.5f);
            float dy = Math.round((dstHeight - imageHeight * scale) * 0.5f);

            matrix.setScale(scale, scale);
            matrix.postTranslate(dx, dy);
        }
        TraceEvent.endSection(0L, "image.NinePatchHelper.getMatrix");
        return matrix;
    }

    // 构建下载事件的JSON
    public static JSONObject buildDownloadJson(String eventPage, DownloadInfo info, BaseException baseException, int downloadStatus) {
        // The JSONObject is created before any put, so a JSONException midway returns the object
        // holding the keys added so far rather than null.
        JSONObject json = null;

        try {
            json = new JSONObject();

            Context context = DownloadHelper.context;
            synchronized (DownloadHelper.class) {
            }

            String requestLog = "";
            // The request log is read only from a DownloadMelveRenException; other exception types
            // leave request_log as an empty string.
            if (baseException != null && baseException instanceof DownloadMelveRenException) {
                requestLog = ((DownloadMelveRenException) baseException).n;
            }

            json.put("event_page", eventPage);
            json.put("host_app_id", "");
            json.put("device_id", "");
            json.put("device_id_postfix", "");
            json.put("update_version", 0);
            json.put("download_status", downloadStatus);

            // Booleans are written as 1 or 0 and nullable strings as "", so the event keeps the
            // same keys and types whatever state the download is in.
            if (info != null) {
                json.put("setting_tag", DownloadSetting.forInfo(info).optString("setting_tag"));
                json.put("download_id", info.z());
                json.put("name", info.b_4);
                json.put("url", info.o);
                json.put("save_path", info.p);
                json.put("download_time", info.s0);
                json.put("cur_bytes", info.s());
                json.put("total_bytes", info.n0);
                json.put("network_quality", info.i0);
                json.put("only_wifi", info.r ? 1 : 0);
                json.put("need_https_degrade", info.G ? 1 : 0);
                json.put("https_degrade_retry_used", info.v0 ? 1 : 0);
                String md5 = info.I;
                json.put("md5", md5 == null ? "" : md5);
                json.put("chunk_count", info.l0);
                json.put("is_force", info.z ? 1 : 0);
                json.put("retry_count", info.x);
                json.put("need_retry_delay", 0);
                json.put("need_reuse_first_connection", info.R ? 1 : 0);
                json.put("default_http_service_backup", info.M ? 1 : 0);
                json.put("retry_delay_status", info.Q.ordinal());
                json.put("download_byte_error_retry_status", info.E0.ordinal());
                json.put("forbidden_handler_status", info.S.ordinal());
                json.put("need_independent_process", info.U ? 1 : 0);
                String headConnectionErrorMsg = info.G0;
                json.put("head_connection_error_msg", headConnectionErrorMsg == null ? "" : headConnectionErrorMsg);
                String extra = info.s;
                json.put("extra", extra == null ? "" : extra);
                json.put("add_listener_to_same_task", info.P0 ? 1 : 0);
                List<String> backupUrls = info.D;
                json.put("backup_url_count", backupUrls != null ? backupUrls.size() : 0);
                // The backup index is reported only when a backup URL list exists; otherwise -1
                // marks that there is no list to index into.
                json.put("cur_backup_url_index", info.D != null ? info.j0 : -1);
                List<String> forbiddenUrls = info.D0;
                json.put("forbidden_urls", forbiddenUrls != null ? forbiddenUrls.toString() : "");
                json.put("task_id", TextUtils.isEmpty(info.X) ? "" : info.X);

                // Statuses -3, -1 and -2 add timing and retry fields; putDownloadStatus names -3
                // success and -2 pause, and reportDownloadEvent treats -1 as a failure.
                if (downloadStatus == -3 || downloadStatus == -1 || downloadStatus == -2) {
                    json.put("all_connect_time", info.p());
                    info.k();
                    json.put("first_speed_time", info.W0.optLong("dbjson_key_first_speed_time"));
                    // t0 is converted as nanoseconds, so a value of 1500000000 appears as 1500
                    // milliseconds.
                    json.put("real_download_time", TimeUnit.NANOSECONDS.toMillis(info.t0));
                    json.put("download_time", info.s0);
                    json.put("https_degrade_retry_used", info.v0 ? 1 : 0);
                    json.put("backup_url_used", info.u0 ? 1 : 0);
                    json.put("cur_retry_time", info.P);
                    json.put("cur_retry_time_in_total", info.t());
                }

                // Splits the URL into host, directory and file name: a path "/a/b/file.apk" with
                // last segment "file.apk" is cut to "/a/b/". A null host from Uri makes json.put
                // drop url_host, since org.json removes a key that is put with null.
                try {
                    String host = "";
                    String path = "";
                    String lastPathSegment = "";
                    String url = info.o;
                    if (!TextUtils.isEmpty(url)) {
                        Uri uri = Uri.parse(url);
                        host = uri.getHost();
                        path = uri.getPath();
                        lastPathSegment = uri.getLastPathSegment();
                        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(lastPathSegment)) {
                            try {
                                path = path.substring(0, path.length() - lastPathSegment.length());
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    json.put("url_host", host);
                    json.put("url_path", path);
                    json.put("url_last_path_segment", lastPathSegment);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            // The error code and message come from the exception's a_4 and b_4 fields; without an
            // exception they default to 0 and "".
            json.put("error_code", baseException != null ? baseException.a_4 : 0);
            json.put("error_msg", baseException != null ? baseException.b_4 : "");
            json.put("request_log", requestLog);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    // 获取当前进程名
    public static String getProcessName() {
        // API 28 and later offer Application.getProcessName directly; older versions try the
        // hidden ActivityThread.currentProcessName by reflection, and only if that throws read
        // /proc/self/cmdline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        try {
            Method method = Class.forName("android.app.ActivityThread").getMethod("currentProcessName");
            method.setAccessible(true);
            // A null returned by the reflective call is passed back as is; the /proc fallback runs
            // only when an exception is thrown.
            return (String) method.invoke(null);
        } catch (Exception e) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader("/proc/self/cmdline"));
                String line = reader.readLine();
                if (!TextUtils.isEmpty(line)) {
                    // cmdline separates arguments with NUL characters, and trim strips characters
                    // up to U+0020, NUL included, so "proc.name\0" becomes "proc.name".
                    String name = line.trim();
                    if (!TextUtils.isEmpty(name)) {
                        return name;
                    }
                }
            } catch (Exception ignored) {
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception ignored) {
                    }
                }
            }
            return null;
        }
    }

    // 获取推送服务
    public static PushApi getService() {
        // Resolved on each call from ServiceLocator; logEventInternal uses it to send events
        // directly when running in the main process.
        return ServiceLocator.get(PushApi.class);
    }

    // 获取布局的带标签文本
    public static Spanned getLayoutSpanned(Layout layout) {
        if (layout == null) {
            return null;
        }
        // A Layout holding plain String text gives null, so callers must treat null as "no spans"
        // rather than as a missing layout.
        return layout.getText() instanceof Spanned ? (Spanned) layout.getText() : null;
    }

    // 获取文本的带标签文本
    public static Spanned getTextSpanned(AndroidText text) {
        if (text == null) {
            return null;
        }
        // Same rule as getLayoutSpanned: only Spanned text is returned, and anything else yields
        // null.
        return text.getText() instanceof Spanned ? (Spanned) text.getText() : null;
    }

    // 获取栈信息
    public static String getStackTraceText(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        // The whole cause chain is checked, so an UnknownHostException nested at any depth
        // replaces the trace with the short fixed marker.
        for (Throwable th = throwable; th != null; th = th.getCause()) {
            if (th instanceof UnknownHostException) {
                return "ALOG:UnknownHostException";
            }
        }
        // The trace is printed into a LimitedStringWriter, so the text is capped by that writer; a
        // failure inside printStackTrace is ignored and the flush still runs before toString.
        StringWriter limitedStringWriter = new LimitedStringWriter();
        PrintWriter printWriter = new PrintWriter(limitedStringWriter);
        try {
            throwable.printStackTrace(printWriter);
        } catch (Throwable unused) {
        }
        printWriter.flush();
        return limitedStringWriter.toString();
    }

    // 截取栈信息
    public static String getStackTraceTruncated(Throwable throwable) {
        // Android's Log.getStackTraceString returns an empty string for a null throwable, so null
        // input gives ""; longer traces keep their first 900 characters.
        String stackTraceString = Log.getStackTraceString(throwable);
        return stackTraceString.length() > 900 ? stackTraceString.substring(0, 900) : stackTraceString;
    }

    // 记录布局中每一行的起止位置
    public static RecordedEvent buildLayoutEvent(int tag, Layout layout) {
        // Records each line's start, end and ellipsis count; ends are exclusive offsets, so "ab
        // cd" wrapped after the space could give lines {0,3} and {3,5}.
        RecordedEvent event = new RecordedEvent(tag, "layout");
        // 行数
        Integer lineCount = layout.getLineCount();
        event.params.put("lineCount", lineCount);

        ArrayList<HashMap<String, Integer>> lines = new ArrayList<>();
        for (int i = 0; i < layout.getLineCount(); i++) {
            HashMap<String, Integer> line = new HashMap<>();
            line.put("start", layout.getLineStart(i));
            line.put("end", layout.getLineEnd(i));
            line.put("ellipsisCount", layout.getEllipsisCount(i));
            lines.add(line);
        }
        event.params.put("lines", lines);
        return event;
    }

    // 确认要点击的地方
    public static TouchTarget hitTestText(LynxBaseUI lynxBaseUI, float x, float y, TouchTarget target, Layout textLayout, Spanned spanned) {
        // Coordinates are relative to the layout; a point beyond its width or height returns the
        // incoming target unchanged, and negative values are not rejected here.
        if (textLayout == null || x > textLayout.getWidth() || y > textLayout.getHeight()) {
            return target;
        }
        // 计算点击的是第几行
        int lineForVertical = textLayout.getLineForVertical((int) y);
        // 确定水平方向
        int paragraphDirection = textLayout.getParagraphDirection(lineForVertical);
        Layout.Alignment alignment = textLayout.getAlignment();
        if (alignment == null) {
            alignment = Layout.Alignment.ALIGN_CENTER;
        }
        // val encodes where the line sits: ALIGN_NORMAL in a left-to-right paragraph (direction 1)
        // gives -1, so paragraphLeft stays 0; ALIGN_OPPOSITE flips that; center or a null
        // alignment gives 0.
        int val;
        switch (alignment) {
            case ALIGN_NORMAL:
                val = paragraphDirection == 1 ? -1 : 1;
                break;
            case ALIGN_OPPOSITE:
                val = paragraphDirection == 1 ? 1 : -1;
                break;
            default:
                val = 0;
                break;
        }

        // For right-anchored lines the left gap is width minus the line's width: width 300 and
        // lineMax 120 give paragraphLeft 180, so a touch at x = 200 becomes horizontal = 20 within
        // the line.
        float paragraphLeft = 0.0f;
        if (val == 0) {
            paragraphLeft = textLayout.getParagraphLeft(lineForVertical);
        } else if (val == 1) {
            paragraphLeft = textLayout.getWidth() - textLayout.getLineMax(lineForVertical);
        }
        float horizontal = x - paragraphLeft;
        // 点击位置不在该行文字范围内
        if (y > textLayout.getLineBottom(lineForVertical) || y < textLayout.getLineTop(lineForVertical)
                || horizontal < textLayout.getLineLeft(lineForVertical) || horizontal > textLayout.getLineRight(lineForVertical)) {
            return target;
        }
        // getOffsetForHorizontal returns the nearest character edge; with characters spanning 0–10
        // and 10–20, a touch at 16 yields offset 2 (edge at 20), and because 16 < 20 it steps back
        // to 1, the character actually under the finger.
        int offsetForHorizontal = textLayout.getOffsetForHorizontal(lineForVertical, (int) horizontal);
        if (horizontal < textLayout.getPrimaryHorizontal(offsetForHorizontal)) {
            offsetForHorizontal--;
        }
        // 获取到该位置的span
        EventTargetSpan[] spans = spanned != null ? spanned.getSpans(offsetForHorizontal, offsetForHorizontal, EventTargetSpan.class) : null;
        if (spans == null || spans.length == 0) {
            return target;
        }
        // Picks the innermost span: a span replaces the result only when it lies inside the
        // previous span's range, so later nested spans win. Each span gets the target as parent,
        // even one that is not chosen.
        int length = spanned.length();
        TouchTarget result = target;
        int lastStart = 0;
        for (EventTargetSpan span : spans) {
            span.setParent(target);
            int spanStart = spanned.getSpanStart(span);
            int spanEnd = spanned.getSpanEnd(span);
            if (offsetForHorizontal >= spanStart && offsetForHorizontal <= spanEnd && spanStart >= lastStart && spanEnd <= length) {
                span.setParent(target);
                result = span;
            }
            lastStart = spanStart;
            length = spanEnd;
        }
        // When the chosen span is a NativeLayoutNodeRef.a, the touch goes to the child whose sign
        // equals the span's sign, using the line-relative horizontal and y; if no child matches,
        // the span itself is returned.
        if (result instanceof NativeLayoutNodeRef.a) {
            for (LynxBaseUI child : lynxBaseUI.getChildren()) {
                if (child.getSign() == result.getSign()) {
                    return child.hitTest(horizontal, y);
                }
            }
        }
        return result;
    }

    /**
     * Variant that takes an extra offset: with hitEnlarge, the offset is subtracted from both
     * coordinates and alignment is ignored. The line and its direction are still chosen from the y
     * value before the offset is removed.
     */
    public static TouchTarget hitTestTextWithOffset(LynxBaseUI lynxBaseUI, float x, float y, TouchTarget target, Layout layout, Spanned spanned, PointF offset, boolean hitEnlarge) {
        if (layout == null || x > layout.getWidth() || y > layout.getHeight()) {
            return target;
        }
        int line = layout.getLineForVertical((int) y);
        int paragraphDirection = layout.getParagraphDirection(line);
        float horizontal;
        if (hitEnlarge) {
            horizontal = x - offset.x;
            y -= offset.y;
        } else {
            float paragraphLeft = 0.0f;
            Layout.Alignment alignment = layout.getAlignment();
            if (alignment == null) {
                alignment = Layout.Alignment.ALIGN_CENTER;
            }
            // Centered lines start at floor((width - lineMax) / 2 + paragraphLeft): width 300 and
            // lineMax 100 give 100, so x = 150 becomes horizontal 50.
            if (alignment == Layout.Alignment.ALIGN_CENTER) {
                int lineParagraphLeft = layout.getParagraphLeft(line);
                float lineMax = layout.getLineMax(line);
                paragraphLeft = (float) Math.floor((layout.getWidth() - lineMax) / 2.0 + lineParagraphLeft);
            } else if (alignment == Layout.Alignment.ALIGN_OPPOSITE) {
                paragraphLeft = layout.getWidth() - layout.getLineMax(line);
            }
            // In a left-to-right paragraph the line start is subtracted; in right-to-left it is
            // added, which moves the touch into the same space that getLineLeft and getLineRight
            // use.
            if (paragraphDirection == 1) {
                horizontal = x - paragraphLeft;
            } else {
                horizontal = x + paragraphLeft;
            }
        }
        if (y > layout.getLineBottom(line) || y < layout.getLineTop(line)
                || horizontal < layout.getLineLeft(line) || horizontal > layout.getLineRight(line)) {
            return target;
        }
        int offsetForHorizontal = layout.getOffsetForHorizontal(line, horizontal);
        float primaryHorizontal = layout.getPrimaryHorizontal(offsetForHorizontal);
        // The step-back depends on direction: in left-to-right text it happens when the touch is
        // left of the character's edge, in right-to-left when it is at or right of it, so the
        // offset lands on the touched character either way.
        if (paragraphDirection == 1 ? horizontal < primaryHorizontal : horizontal >= primaryHorizontal) {
            offsetForHorizontal--;
        }
        EventTargetSpan[] spans = spanned != null ? spanned.getSpans(offsetForHorizontal, offsetForHorizontal, EventTargetSpan.class) : null;
        if (spans == null || spans.length == 0) {
            return target;
        }
        int length = spanned.length();
        TouchTarget result = target;
        int lastStart = 0;
        for (EventTargetSpan span : spans) {
            span.setParent(target);
            int spanStart = spanned.getSpanStart(span);
            int spanEnd = spanned.getSpanEnd(span);
            if (offsetForHorizontal >= spanStart && offsetForHorizontal <= spanEnd && spanStart >= lastStart && spanEnd <= length) {
                span.setParent(target);
                result = span;
            }
            lastStart = spanStart;
            length = spanEnd;
        }
        if (result instanceof NativeLayoutNodeRef.a) {
            for (LynxBaseUI child : lynxBaseUI.getChildren()) {
                if (child.getSign() == result.getSign()) {
                    return child.hitTest(horizontal, y);
                }
            }
        }
        return result;
    }

    public static void logInfo(String message) {
        AppLogLogger current = logger;
        if (current != null) {
            current.info(message, null);
        } else {
            Log.i("AppLog", message, null);
        }
    }

    public static void initDeviceRegister(Context context, boolean isDebug, ConfigProvider configProvider, boolean isSyncDebug, boolean isAutoStart, boolean isIgnoreDebug) {
        // The debug flag and both config providers are set before the null check, so a call with a
        // null context still changes them before throwing.
        DeviceRegister.setDebug(isDebug);
        TaskConfig.provider = configProvider;
        RegisterConfig.provider = configProvider;
        DeviceRegister.autoStart = isAutoStart;
        if (context == null) {
            throw new IllegalArgumentException("context = null");
        }
        DeviceRegister.initialized = true;
        // Passing an Activity forces autoStart on, whatever the argument said.
        if (context instanceof Activity) {
            DeviceRegister.autoStart = true;
        }
        DeviceRegister.appContext = context.getApplicationContext();
        // Double-checked locking on the class creates the singleton once; later calls update the
        // static settings but do not recreate the instance, restart its engine, or submit another
        // InitTask.
        if (DeviceRegister.instance == null) {
            synchronized (DeviceRegister.class) {
                if (DeviceRegister.instance == null) {
                    DeviceRegister.instance = new DeviceRegister(isIgnoreDebug);
                    // The engine is started and TaskState marked started before InitTask is queued
                    // on a background thread with the application context, so the task sees both.
                    DeviceRegister.instance.registerEngine.start();
                    Context appContext = DeviceRegister.appContext;
                    TaskState.started = true;
                    BackgroundTask.submit(new InitTask(appContext));
                }
            }
        }
        logDebug(AppUtils.newBuilderWithText("DeviceRegister init, DeviceRegister : ").append(DeviceRegister.instance.toString())
                .append(", process : ").append(android.os.Process.myPid()).toString());
    }

    // 将Intent类中的所有信息写进一个StringBuilder中
    public static void appendIntentDetails(Intent intent, StringBuilder strBuilder) {
        // Produces text such as "act=android.intent.action.VIEW flg=0x10000000 cmp=pkg/.Main";
        // needSep becomes false once something is written, so each later field is preceded by a
        // space.
        boolean needSep = true;
        String action = intent.getAction(); // 获取Activity或Service等组件要完成的动作
        if (action != null) {
            needSep = false;
            strBuilder.append("act=").append(action);
        }
        Set<String> categories = intent.getCategories();
        if (categories != null) {
            if (!needSep) {
                strBuilder.append(' ');
            }
            needSep = false;
            strBuilder.append("cat=[");
            boolean firstCategory = true;
            // Categories are joined with commas and no spaces, for example "cat=[a,b]".
            for (String category : categories) {
                if (!firstCategory) {
                    strBuilder.append(',');
                }
                strBuilder.append(category);
                firstCategory = false;
            }
            strBuilder.append("]");
        }
        Uri data = intent.getData();
        if (data != null) {
            if (!needSep) {
                strBuilder.append(' ');
            }
            needSep = false;

            String safeData;
            // 如果通过反射调用了uri下的toSafeString，返回否则直接toString
            try {
                // Uri.toSafeString is a hidden method reached by reflection; if it is missing,
                // inaccessible or throws, plain toString is used, while other runtime exceptions
                // are not caught here.
                Method method = Uri.class.getDeclaredMethod("toSafeString");
                method.setAccessible(true);
                safeData = (String) method.invoke(data);
            } catch (NoSuchMethodException ignored) {
                ignored.printStackTrace();
                safeData = data.toString();
            } catch (InvocationTargetException ignored) {
                ignored.printStackTrace();
                safeData = data.toString();
            } catch (IllegalAccessException ignored) {
                ignored.printStackTrace();
                safeData = data.toString();
            }
            strBuilder.append("dat=").append(safeData);

        }
        String type = intent.getType();
        if (type != null) {
            if (!needSep) {
                strBuilder.append(' ');
            }
            needSep = false;
            strBuilder.append("typ=").append(type);
        }
        // 返回Intent的flag信息
        int flags = intent.getFlags();
        if (flags != 0) {
            if (!needSep) {
                strBuilder.append(' ');
            }
            needSep = false;
            // Flags are printed in lowercase hex without padding: FLAG_ACTIVITY_NEW_TASK alone
            // gives "flg=0x10000000", and 0 prints nothing.
            strBuilder.append("flg=0x").append(Integer.toHexString(flags));
        }
        // 返回Intent目标应用程序所在的package
        String pkg = intent.getPackage();
        if (pkg != null) {
            if (!needSep) {
                strBuilder.append(' ');
            }
            needSep = false;
            strBuilder.append("pkg=").append(pkg);
        }
        // 返回 Intent中组件信息
        ComponentName cn = intent.getComponent();
        if (cn != null) {
            if (!needSep) {
                strBuilder.append(' ');
            }
            needSep = false;
            strBuilder.append("cmp=").append(cn.flattenToShortString());
        }
        // 返回 Intent 的来源显示区域
        Rect sourceBounds = intent.getSourceBounds();
        if (sourceBounds != null) {
            if (!needSep) {
                strBuilder.append(' ');
            }
            needSep = false;
            strBuilder.append("bnds=").append(sourceBounds.toShortString());
        }
        // 返回数据的剪切空间
        if (intent.getClipData() != null) {
            if (!needSep) {
                strBuilder.append(' ');
            }
            needSep = false;
            strBuilder.append("(has clip)");
        }
        // 返回Intent的扩充 Bundle
        Bundle extras = intent.getExtras();
        // Extras are written through appendBundle, so nested Bundles and large byte arrays follow
        // that method's rules.
        if (extras != null) {
            if (!needSep) {
                strBuilder.append(' ');
            }
            strBuilder.append("extras={");
            CommonUtils.appendBundle(extras, strBuilder);
            strBuilder.append('}');
        }
        // 返回用户设置的目标Intent
        Intent selector = intent.getSelector();
        // The selector is formatted recursively with the same rules, after a " sel=" prefix.
        if (selector != null) {
            strBuilder.append(" sel=");
            CommonUtils.appendIntentDetails(selector, strBuilder);
            strBuilder.append("}");
        }
    }

    // 返回是否在主线程
    public static boolean isMainThread() {
        // Compares threads rather than loopers, so it is true only on the thread that owns the
        // main looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    // 隐藏被标记的子View，恢复其余子View的可见性
    public static void updateChildrenVisibility(TextRenderResult renderResult, LynxBaseUI lynxBaseUI) {
        // Children whose sign is in overflowSigns are hidden and others shown; a child changes
        // only when its current visibility differs, and a null set shows every LynxUI child.
        // Children that are not LynxUI are left alone.
        Set<Integer> set = renderResult.overflowSigns;
        for (LynxBaseUI child : lynxBaseUI.getChildren()) {
            if (!(child instanceof LynxUI)) {
                continue;
            }
            LynxUI lynxUI = (LynxUI) child;
            boolean isOverlapping = set != null && set.contains(lynxUI.getSign());
            if (isOverlapping && lynxUI.getVisibility()) {
                lynxUI.setVisibilityForView(4);
                continue;
            }
            if (!isOverlapping && !lynxUI.getVisibility()) {
                lynxUI.setVisibilityForView(0);
            }
        }
    }

    public static boolean containsInt(int[] array, int key) {
        // Linear scan; a null or empty array is false.
        if (array != null && array.length > 0) {
            for (int index = 0; index < array.length; index++) {
                if (key == array[index]) {
                    return true;
                }
            }
        }
        return false;
    }

    // 获取typeface
    public static Typeface loadTypeface(String fontFamilyName) {
        // With the optimizer switch on, typefaces are cached by file path in TypeFaceLancet.cache,
        // so repeated loads reuse one Typeface; a null name or the switch being off goes straight
        // to createFromFile.
        if (TypeFaceOptimizer.getSwitch() && fontFamilyName != null) {
            if (TypeFaceLancet.cache.contains(fontFamilyName)) {
                return (Typeface) TypeFaceLancet.cache.get(fontFamilyName);
            }
            Typeface typeface = Typeface.createFromFile(fontFamilyName);
            // A null result is not cached, and the final line then tries createFromFile again for
            // the same path.
            if (typeface != null) {
                TypeFaceLancet.cache.put(fontFamilyName, typeface);
                return typeface;
            }
        }
        return Typeface.createFromFile(fontFamilyName);
    }

    // 判断是否开启HEAD请求优化
    public static boolean isOptimizeHeadRequest(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return false;
        }
        // The setting is looked up by the download's id; only a value of 1 enables the
        // optimization, and an absent key counts as 0.
        return DownloadSetting.forId(downloadInfo.z()).optInt("optimize_head_request", 0) == 1;
    }

    // 布局子View
    public static void layoutChildHorizontal(RecyclerView.LayoutManager manager, View child, int top, int bottom) {
        // Places the child at the left padding when it fits. If the child is at least as wide as
        // the manager, left becomes 0; if the paddings exceed the free space, the left padding
        // shrinks in proportion to its share.
        int totalWidth = manager.getWidth();
        int childWidth = child.getMeasuredWidth();
        int leftMargin = manager.getPaddingLeft();
        int rightMargin = manager.getPaddingRight();
        int availableWidth = totalWidth - childWidth;
        if (availableWidth <= 0) {
            leftMargin = 0;
        } else {
            int totalPadding = rightMargin + leftMargin;
            int availableSpace = availableWidth - totalPadding;
            if (availableSpace < 0) {
                // 放不下时按左右padding的比例缩小左边距
                leftMargin += (int) (availableSpace * ((double) leftMargin / totalPadding));
            }
        }
        child.layout(leftMargin, top, child.getMeasuredWidth() + leftMargin, bottom);
    }

    public static boolean isFlagSet(int flag) {
        Context context = DownloadHelper.context;
        return (0 & flag) == flag;
    }

    // 在每一行或者列中获取每一项的偏移量
    public static int computeListOffset(UIList list, int spanCount, int maxCount, int prevBound, int originalBound) {
        // spanCount must be non-zero, as it divides the content width; a maxCount of 0 or less
        // returns prevBound unchanged, and a zero per-span width is logged and also leaves
        // prevBound.
        int offset = prevBound;
        if (maxCount > 0) {
            // 获得每一项的宽度
            int width = (list.getWidth() - list.getPaddingLeft() - list.getPaddingRight()) / spanCount;
            if (width == 0) {
                LLog.log(2, "ListLayoutManager", "the width of list maybe 0 ");
            } else {
                // The column index is (prevBound - paddingLeft) / width in integer math: padding
                // 10, width 100 and prevBound 210 give column 2, which scales (maxCount +
                // originalBound - prevBound) before the padding is added back.
                offset = ((maxCount + originalBound) - prevBound) * ((prevBound - list.getPaddingLeft()) / width) + list.getPaddingLeft();
            }
        }
        return offset;
    }

    // 验证生成的Key
    public static boolean isValidKeyPair(String[] keyPair) {
        // Checks the exact lengths generateKeyAndIv produces: 32 hex characters for the 16-byte
        // key and 16 for the 8-byte IV.
        return keyPair != null && keyPair.length == 2 && !TextUtils.isEmpty(keyPair[0]) && keyPair[0].length() == 32
                && !TextUtils.isEmpty(keyPair[1]) && keyPair[1].length() == 16;
    }

    public static void appendQueryParam(StringBuilder builder, String key, String value, boolean isEncode)
    {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value))
        {
            // Code 63 is '?': its absence means no query yet, so "/x" plus ("a","1") becomes
            // "/x?a=1", and a later ("b","2") gives "/x?a=1&b=2". Empty keys or values are
            // skipped, and only the value is encoded when asked.
            if (builder.toString().indexOf(63) < 0)
            {
                builder.append("?");
            }
            else
            {
                builder.append("&");
            }

            builder.append(key);
            builder.append("=");
            builder.append(isEncode ? Uri.encode(value) : value);
        }
    }

    // 判断是否为13到160位的十六进制或'-'组成的字符串
    public static boolean isValidUuid(String value)
    {
        // Accepts 13 to 160 characters of hex digits in either case or '-': a standard
        // 36-character UUID passes, while 12 characters or a 'g' fail.
        if (value == null)
        {
            return false;
        }
        int length = value.length();

        if (length >= 13 && length <= 160)
        {
            for (int index = 0; index < length; ++index)
            {
                char ch = value.charAt(index);

                if ((ch < '0' || ch > '9') && (ch < 'a' || ch > 'f') && (ch < 'A' || ch > 'F') && ch != '-')
                {
                    return false;
                }
            }

            return true;
        }
        return false;
    }

    // 将数组通过逗号分隔追加到StringBuilder中
    public static StringBuilder appendQuotedList(StringBuilder builder, String[] values)
    {
        // Writes "a","b" for ["a","b"]; an empty array adds nothing, and values are not escaped,
        // so an embedded quote is copied as is.
        int length = values.length;
        for (int index = 0; index < length; ++index)
        {
            builder.append('"').append(values[index]).append('"');

            if (index < length - 1)
            {
                builder.append(',');
            }
        }

        return builder;
    }

    // 记录日志
    public static void logWithLevel(int level, String tag, String message, Throwable throwable)
    {
        // A throwable's trace is appended after a newline, or becomes the whole message when the
        // message is empty, so nothing is lost when only an exception is given.
        if (throwable != null)
        {
            if (TextUtils.isEmpty(message))
            {
                message = Log.getStackTraceString(throwable);
            }
            else
            {
                message = AppUtils.appendStackTrace(throwable, AppUtils.newBuilderPair(message, "\n"));
            }
        }

        if (!TextUtils.isEmpty(message))
        {
            Handler handler = LogThread.handler;

            // Levels 2 to 5 map to verbose, debug, info and warn; 6 and 7 both log as errors; any
            // other level, or an empty final message, logs nothing.
            switch (level)
            {
                case 2:
                    Logger.v(tag, message);
                    break;
                case 3:
                    Logger.d(tag, message);
                    break;
                case 4:
                    Logger.i(tag, message);
                    break;
                case 5:
                    Logger.w(tag, message);
                    break;
                case 6:
                case 7:
                    Logger.e(tag, message);
                    break;
                default:
                    break;
            }
        }
    }

    // 将列名拼接成 表名."列名"=? 并以逗号分隔
    public static StringBuilder appendWhereClause(StringBuilder builder, String table, String[] columns)
    {
        // Table "t" and columns [a, b] give t."a"=?,t."b"=?, with one ? per column, in the order
        // the binding arguments must follow.
        for (int index = 0; index < columns.length; ++index)
        {
            String column = columns[index];
            builder.append(table);
            builder.append(".\"");
            builder.append(column);
            builder.append('"');
            builder.append("=?");

            if (index < columns.length - 1)
            {
                builder.append(',');
            }
        }

        return builder;
    }

    // 构建下载连接的监控数据
    public static void reportConnectMonitor(@Nullable HttpConnection connection, String url, String hostIp, long connectTime, String connectType, int netLib, IOException exception, DownloadInfo info)
    {
        // Reporting is controlled by the download's monitor_download_connect setting: 0 or less, a
        // null info, or an empty URL returns before any work.
        if (info == null)
        {
            return;
        }
        DownloadSetting setting = DownloadSetting.forId(info.z());
        int monitorLevel = setting.optInt("monitor_download_connect", 0);

        if (monitorLevel <= 0)
        {
            return;
        }
        if (TextUtils.isEmpty(url))
        {
            return;
        }

        int statusCode = -1;
        String errorMessage = null;
        String hostRealIp;

        // A failed response-code read keeps -1 and goes on, whereas a failure while reading the
        // real IP abandons the report.
        if (connection != null)
        {
            try
            {
                statusCode = connection.getResponseCode();
            }
            catch (Throwable e)
            {
                e.printStackTrace();
            }

            try
            {
                if (connection instanceof HostIpAware)
                {
                    hostRealIp = ((HostIpAware) connection).getHostRealIp();
                }
                else
                {
                    hostRealIp = null;
                }
            }
            catch (Throwable e)
            {
                e.printStackTrace();
                return;
            }
        }
        else
        {
            hostRealIp = null;
        }

        String requestLog = "";

        try
        {
            // A status outside 200–399, including -1 when no connection was read, counts as a
            // failure. If the download has retried (P non-zero) and the H0 code is also outside
            // that range, nothing is reported.
            if (statusCode < 200 || statusCode >= 400)
            {
                if (info.P != 0)
                {
                    int headStatusCode = info.H0;

                    if (headStatusCode < 200 || headStatusCode >= 400)
                    {
                        return;
                    }
                }

                if (exception != null)
                {
                    // With an exception and no network connectivity, the status is replaced by
                    // 1049, the same code reportIoMonitor uses for the offline case.
                    if (!DownloadUtils.isNetworkConnected(DownloadHelper.getAppContext()))
                    {
                        statusCode = 1049;
                    }
                    else
                    {
                        try
                        {
                            DownloadUtils.parseException(exception, "");
                            throw null;
                        }
                        catch (BaseException e)
                        {
                            statusCode = e.a_4;
                            errorMessage = e.b_4;
                            if (e instanceof DownloadMelveRenException)
                            {
                                requestLog = ((DownloadMelveRenException) e).n;
                            }
                        }
                    }
                }
            }

            // Host, directory and last segment are split as in buildDownloadJson, so connect and
            // download events group by the same URL parts.
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            String path = uri.getPath();
            String lastPathSegment = uri.getLastPathSegment();

            if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(lastPathSegment))
            {
                try
                {
                    path = path.substring(0, path.length() - lastPathSegment.length());
                }
                catch (Throwable ignored)
                {
                }
            }

            JSONObject json = new JSONObject();

            try
            {
                json.put("setting_tag", setting.optString("setting_tag"));
                json.put("url_host", host);
                // putOpt skips null values, so the IP keys are absent rather than null when no IP
                // was known.
                json.putOpt("host_ip", hostIp);
                json.putOpt("host_real_ip", hostRealIp);
                json.put("url_path", path);
                json.put("url_last_path_segment", lastPathSegment);
                json.put("net_lib", netLib);
                json.put("connect_type", connectType);
                json.put("status_code", statusCode);
                json.put("request_log", requestLog);

                if (errorMessage != null)
                {
                    // The error text is cut to exception_msg_length characters, 500 when the
                    // setting is absent.
                    json.put("error_msg", DownloadUtils.truncate(errorMessage, setting.optInt("exception_msg_length", 500)));
                }

                json.put("connect_time", connectTime);
                json.put("pkg_name", info.H);
                json.put("name", info.L());
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }

            if (monitorLevel == 1 || monitorLevel == 3)
            {
                Context context = DownloadHelper.context;
            }

            if (monitorLevel != 2 && monitorLevel != 3)
            {
                return;
            }

            MonitorListener listener = DownloadHelper.getEventListener();
            info.z();
            Objects.requireNonNull((DownloadHelper.DefaultEventListener) listener);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    // 拼接占位符
    public static StringBuilder appendPlaceholders(StringBuilder builder, int count)
    {
        // A count of 3 gives "?,?,?"; 0 or a negative count adds nothing. This pairs with
        // appendWhereClause to build SQL with bound arguments.
        for (int index = 0; index < count; ++index)
        {
            if (index < count - 1)
            {
                builder.append("?,");
            }
            else
            {
                builder.append('?');
            }
        }

        return builder;
    }

    public static void reportDownloadIo(DownloadSetting setting, DownloadInfo downloadInfo, String url, HttpResponseHeaders response, boolean isNetError, boolean isStorageError, BaseException err, long contentLength, long duration, boolean isLocal, long readTime, long writeTime, long syncTime) {
        // Whole-download I/O report: level from monitor_download_io, no IPs, and the caller's
        // local read, write and sync timings passed through.
        reportIoMonitor("download_io", setting.optInt("monitor_download_io", 0), setting, downloadInfo, url, null, null, response, isNetError, isStorageError, err, contentLength, duration, isLocal, readTime, writeTime, syncTime);
    }

    /**
     * Compresses into memory and Base64-encodes with the given flags; a null bitmap yields null.
     * The result of compress is not checked, so a failed compression encodes whatever bytes were
     * written.
     */
    public static String bitmapToBase64(Bitmap bitmap, Bitmap.CompressFormat format, int quality, int flags) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(format, quality, baos);

                // ByteArrayOutputStream flush and close have no effect per the Java docs, so
                // toByteArray still returns the full buffer after close.
                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, flags);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static void reportIoMonitor(String type, int monitorState, DownloadSetting setting, DownloadInfo downloadInfo, String url, String ip, String realIp, HttpResponseHeaders response, boolean isNetError, boolean isStorageError, BaseException err, long contentLength, long duration, boolean isLocal, long readTime, long writeTime, long syncTime) {
        // Duration is in nanoseconds, and a zero or negative value skips the report along with a
        // disabled monitor level.
        if (monitorState > 0 && duration > 0L) {
            try {
                Uri uri = Uri.parse(url);
                String host = uri.getHost();
                String path = uri.getPath();
                String lastPathSegment = uri.getLastPathSegment();
                if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(lastPathSegment)) {
                    try {
                        path = path.substring(0, path.length() - lastPathSegment.length());
                    } catch (Throwable ignored) {
                    }
                }
                String errorMessage;
                int errorCode;
                // Error precedence: a network error gives 1, a storage error 2, an exception 1049
                // when offline or its own code otherwise, and success 0.
                if (isNetError) {
                    errorMessage = null;
                    errorCode = 1;
                } else if (isStorageError) {
                    errorMessage = null;
                    errorCode = 2;
                } else if (err != null) {
                    errorCode = !DownloadUtils.isNetworkConnected(DownloadHelper.getAppContext()) ? 1049 : err.a_4;
                    errorMessage = err.b_4;
                } else {
                    errorMessage = null;
                    errorCode = 0;
                }
                JSONObject monitorJson = new JSONObject();
                int hitCdnCache = -1;
                int netLib;
                // net_lib is 0 for DefaultHttpResponse, 1 for other responses and -1 without one;
                // an X-Cache header containing "hit" in any case gives 1, a header without it 0,
                // and no header -1.
                if (response != null) {
                    netLib = response instanceof DefaultHttpResponse ? 0 : 1;
                    String cacheHeader = response.getResponseHeader("X-Cache");
                    if (!TextUtils.isEmpty(cacheHeader)) {
                        hitCdnCache = cacheHeader.toLowerCase().contains("hit") ? 1 : 0;
                    }
                    if (setting.optInt("monitor_sla", 1) == 1 && !isNetError && !isStorageError && response instanceof HostIpAware) {
                        HostIpAware hostIpAware = (HostIpAware) response;
                    }
                    if (response instanceof HostIpAware) {
                        HostIpAware hostIpAware = (HostIpAware) response;
                    }
                } else {
                    hitCdnCache = -1;
                    netLib = -1;
                }
                // Size is in MiB and time in seconds: 5242880 bytes over 2000000000 ns give 5.0
                // MiB, 2.0 s and a speed of 2.5.
                double sizeMb = contentLength / 1.048576E06;
                double durationValue = duration;
                double seconds = durationValue / TimeUnit.SECONDS.toNanos(1L);
                monitorJson.put("setting_tag", setting.optString("setting_tag"));
                monitorJson.put("url_host", host);
                monitorJson.putOpt("host_ip", ip);
                monitorJson.putOpt("host_real_ip", realIp);
                monitorJson.put("url_path", path);
                monitorJson.put("url_last_path_segment", lastPathSegment);
                monitorJson.put("net_lib", netLib);
                monitorJson.put("hit_cdn_cache", hitCdnCache);
                monitorJson.put("status_code", errorCode);
                monitorJson.put("request_log", "");
                if (errorMessage != null) {
                    monitorJson.put("error_msg", DownloadUtils.truncate(errorMessage, setting.optInt("exception_msg_length", 500)));
                }
                monitorJson.put("download_sec", seconds);
                monitorJson.put("download_mb", sizeMb);
                if (seconds > 0.0) {
                    monitorJson.put("download_speed", sizeMb / seconds);
                }
                // Local read, write and sync times are stored as fractions of the total duration;
                // for example 500000000 ns of reading in 2000000000 gives 0.25.
                if (isLocal) {
                    monitorJson.put("rw_read_time", readTime / durationValue);
                    monitorJson.put("rw_write_time", writeTime / durationValue);
                    monitorJson.put("rw_sync_time", syncTime / durationValue);
                }
                monitorJson.put("pkg_name", downloadInfo.H);
                monitorJson.put("name", downloadInfo.L());
                if (monitorState == 1 || monitorState == 3) {
                    Context context = DownloadHelper.context;
                }
                if (monitorState == 2 || monitorState == 3) {
                    MonitorListener listener = DownloadHelper.getEventListener();
                    downloadInfo.z();
                    Objects.requireNonNull((DownloadHelper.DefaultEventListener) listener);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    // 将Bundle类中的所有信息写进一个StringBuilder中
    public static void appendBundle(Bundle intent, StringBuilder strBuilder) {
        // Entries are joined as "k1=v1, k2=v2"; typed arrays print through Arrays.toString, and
        // int[] is tested before the other types.
        boolean isFirst = true;
        // keySet方法返回一个Set集合
        for (String key : intent.keySet()) {
            if (!isFirst) {
                strBuilder.append(", ");
            }
            isFirst = false;
            strBuilder.append(key).append('=');
            Object val = intent.get(key);
            if (!(val instanceof int[])) {
                if (val instanceof byte[]) {
                    byte[] value = (byte[]) val;
                    // Byte arrays of 102400 bytes (100 KiB) or more are replaced by a notice, so
                    // one large payload does not bloat the log string.
                    if (value.length >= 102400) {
                        strBuilder.append("byte[] in Bundle is too long, limit for 100K");
                    } else {
                        strBuilder.append(Arrays.toString(value));
                    }
                } else if (val instanceof boolean[]) {
                    strBuilder.append(Arrays.toString((boolean[]) val));
                } else if (val instanceof short[]) {
                    strBuilder.append(Arrays.toString((short[]) val));
                } else if (val instanceof long[]) {
                    strBuilder.append(Arrays.toString((long[]) val));
                } else if (val instanceof float[]) {
                    strBuilder.append(Arrays.toString((float[]) val));
                } else if (val instanceof double[]) {
                    strBuilder.append(Arrays.toString((double[]) val));
                } else if (val instanceof String[]) {
                    strBuilder.append(Arrays.toString((String[]) val));
                } else if (val instanceof CharSequence[]) {
                    strBuilder.append(Arrays.toString((CharSequence[]) val));
                } else if (val instanceof Parcelable[]) {
                    strBuilder.append(Arrays.toString((Parcelable[]) val));
                } else if (val instanceof Bundle) {
                    // Nested Bundles recurse through bundleToString, giving the "Bundle[{...}]"
                    // form inside the parent.
                    strBuilder.append(CommonUtils.bundleToString((Bundle) val));
                } else {
                    strBuilder.append(val);
                }
            } else {
                strBuilder.append(Arrays.toString((int[]) val));
            }
        }
    }

    public static void reportSegmentIo(DownloadSetting setting, DownloadInfo downloadInfo, String url, String ip, String realIp, boolean isNetError, HttpResponseHeaders response, BaseException err, long contentLength, long duration) {
        // Segment I/O report: level from monitor_segment_io, never marked as a storage error or
        // local, with -1 for the three local timings.
        reportIoMonitor("segment_io", setting.optInt("monitor_segment_io", 0), setting, downloadInfo, url, ip, realIp, response, isNetError, false, err, contentLength, duration, false, -1L, -1L, -1L);
    }

    // 生成bundle的字符串
    public static String bundleToString(Bundle intent) {
        // null prints as "null", and a Bundle holding a=1 prints "Bundle[{a=1}]".
        if (intent == null) {
            return "null";
        }
        StringBuilder strBuilder = new StringBuilder(128);
        strBuilder.append("Bundle[{");
        CommonUtils.appendBundle(intent, strBuilder);
        strBuilder.append("}]");
        return strBuilder.toString();
    }

    // 通知下载的状态
    public static void notifyDownloadStatus(DownloadTask task, BaseException exception, int status)
    {
        // Drives the three reporting paths for one status change; a null task or missing download
        // info stops it, and every failure is caught so the caller's download flow continues.
        if (task == null)
        {
            return;
        }
        try
        {
            DownloadInfo info = task.downloadInfo;

            if (info == null)
            {
                return;
            }
            DownloadMonitorConfig monitorConfig = task.monitorConfig;
            boolean shouldMonitor;

            // Create (0), start (2), first start (6), success (-3), failure (-1), cancel (-4) and
            // pause (-2) are reported for every task; other statuses, such as progress (4), only
            // when listed in the task's info or monitor config.
            if (status == 2 || status == -3 || status == -1 || status == -4 || status == -2 || status == 6 || status == 0)
            {
                shouldMonitor = true;
            }
            else
            {
                shouldMonitor = false;
            }

            if (!shouldMonitor)
            {
                shouldMonitor = containsInt(info.a0, status);

                if (!shouldMonitor && monitorConfig != null)
                {
                    shouldMonitor = containsInt(monitorConfig.getStatusesToMonitor(), status);
                }
            }

            if (shouldMonitor)
            {
                try
                {
                    // The remote monitor is reached through a cast to MonitorDependProxy; a
                    // different implementation throws ClassCastException, which the surrounding
                    // catch absorbs so the listener and event steps still run.
                    DownloadMonitorDepend monitorDepend = task.monitorDepend;

                    if (monitorDepend != null)
                    {
                        MonitorDependProxy proxy = (MonitorDependProxy) monitorDepend;

                        try
                        {
                            proxy.remote.monitorLogSend(info, exception, status);
                        }
                        catch (RemoteException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
                catch (Throwable e)
                {
                    e.printStackTrace();
                }

                // After the remote monitor, the config's listener gets its JSON, and then the
                // event reporter is called, each step building its own JSON.
                notifyDownloadListener(monitorConfig, info, exception, status);
                Context context = DownloadHelper.context;
                reportDownloadEvent(null, info, exception, status);
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Each byte is masked with 0xff so negative bytes print as 80 to ff, and one-digit values get
     * a leading zero: {0x0A, (byte) 0xFF} gives "0aff". A null array gives "".
     */
    public static String bytesToHex(byte[] bytes)
    {
        StringBuilder builder = new StringBuilder();

        for (int index = 0; bytes != null && index < bytes.length; ++index)
        {
            String hex = Integer.toHexString(bytes[index] & 0xff);

            if (hex.length() == 1)
            {
                builder.append('0');
            }

            builder.append(hex);
        }

        return builder.toString();
    }

    // 发出下载事件
    public static void reportDownloadEvent(MonitorDepend monitorDepend, DownloadInfo info, BaseException exception, int status)
    {
        try
        {
            // The event page comes from the info's Z field; a null JSON from the builder is
            // replaced so the puts below have an object.
            JSONObject json = buildDownloadJson(info.Z, info, exception, status);

            if (json == null)
            {
                json = new JSONObject();
            }

            json.put("sdk_app_id", "YOUR_SDK_APP_ID");

            // Failure events need a non-null exception for its code; without one, the
            // NullPointerException is caught below and no event is sent.
            if (status == -1)
            {
                json.put("status", exception.a_4);
                json.put("net_connected", DownloadUtils.isNetworkConnected(DownloadHelper.getAppContext()) ? 1 : 0);
                EventReporter.getInstance().report("download_fail", json);
            }
            else
            {
                // Other statuses get a status name from putDownloadStatus, but only success (-3)
                // and cancel (-4) are sent as "download_common".
                putDownloadStatus(status, json, info);

                if (status == -3 || status == -4)
                {
                    EventReporter.getInstance().report("download_common", json);
                }
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    public static boolean hasBroadcastReceiver(Context context, Intent intent)
    {
        // Counts receivers the package manager can match for the Intent; a null context or package
        // manager gives false.
        boolean hasReceiver = false;

        if (context != null)
        {
            PackageManager packageManager = context.getPackageManager();

            if (packageManager == null)
            {
                return false;
            }

            List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(intent, 0);

            if (receivers != null && receivers.size() > 0)
            {
                hasReceiver = true;
            }
        }

        return hasReceiver;
    }

    // 通知下载监听器
    public static void notifyDownloadListener(DownloadMonitorConfig monitorConfig, DownloadInfo info, BaseException exception, int status)
    {
        // A missing event page becomes "default", and every error is swallowed, so a broken
        // listener cannot disturb the caller.
        if (monitorConfig == null)
        {
            return;
        }
        try
        {
            String eventPage = monitorConfig.getEventPage();
            JSONObject json = buildDownloadJson(TextUtils.isEmpty(eventPage) ? "default" : eventPage, info, exception, status);
            monitorConfig.monitorLogSend(json == null ? new JSONObject() : json);
        }
        catch (Throwable ignored)
        {
        }
    }

    public static int mapNetworkErrorCode(Throwable throwable)
    {
        // Subclasses are tested before their parents, such as ConnectException before
        // SocketException and FileNotFoundException before IOException; java.net.ConnectException
        // maps to 1103, while null, an Error or a checked non-IO exception give -1.
        int code = -1;

        if (throwable == null)
        {
            return -1;
        }

        if (throwable instanceof ConnectTimeoutException)
        {
            code = 1101;
        }
        else if (throwable instanceof SocketTimeoutException)
        {
            code = 1102;
        }
        else if (throwable instanceof ConnectException)
        {
            code = 1103;
        }
        else if (throwable instanceof BindException)
        {
            code = 1104;
        }
        else if (throwable instanceof NoRouteToHostException)
        {
            code = 1105;
        }
        else if (throwable instanceof PortUnreachableException)
        {
            code = 1106;
        }
        else if (throwable instanceof UnknownHostException)
        {
            code = 1107;
        }
        else if (throwable instanceof SocketException)
        {
            code = 1108;
        }
        else if (throwable instanceof IllegalArgumentException)
        {
            code = 1201;
        }
        else if (throwable instanceof IllegalStateException)
        {
            code = 1202;
        }
        else if (throwable instanceof RuntimeException)
        {
            code = 1203;
        }
        else if (throwable instanceof InterruptedException)
        {
            code = 1204;
        }
        else if (throwable instanceof FileNotFoundException)
        {
            code = 1205;
        }
        else if (throwable instanceof IOException)
        {
            code = 1206;
            // Only generic IOExceptions have their message checked: "canceled" in either
            // capitalization gives 1001 and "network not available" 1002, codes that
            // mapErrorCategory groups as 2102.
            String message = throwable.getMessage();

            if (message != null && message.length() != 0)
            {
                if (message.contains("canceled") || message.contains("Canceled"))
                {
                    return 1001;
                }

                if (message.contains("network not available"))
                {
                    return 1002;
                }
            }
        }

        return code;
    }

    // 分发下载事件
    public static void dispatchDownloadEvent(int status, SparseArray<DownloadEvent> listeners, boolean shouldNotify, DownloadInfo info, BaseException exception,
                                             ListenerType listenerType, DownloadTask task)
    {
        // Nothing is dispatched when shouldNotify is false or the array is empty; an exception
        // from one listener ends the dispatch, so later listeners miss that status.
        try
        {
            if (shouldNotify && listeners != null && listeners.size() > 0)
            {
                SparseArray<DownloadEvent> snapshot;
                int i;
                synchronized (listeners)
                {
                    // The array is cloned under its own lock, so callbacks run without holding it
                    // and listeners added or removed meanwhile do not disturb this pass.
                    snapshot = listeners.clone();
                    i = 0;
                }

                for (; i < snapshot.size(); ++i)
                {
                    // 根据不同的状态进行分发
                    DownloadEvent listener = snapshot.get(snapshot.keyAt(i));

                    if (listener != null)
                    {
                        // -5 and -2 both map to onPause; -7 only logs in debug builds for
                        // InterceptListener; 11 reaches only ExtendedDownloadListener; unknown
                        // statuses are ignored.
                        switch (status)
                        {
                            case -7:
                                if (listener instanceof InterceptListener)
                                {
                                    InterceptListener interceptListener = (InterceptListener) listener;

                                    if (DownloadLog.isDebug() && info != null)
                                    {
                                        DownloadLog.debug(InterceptListener.TAG, " onIntercept -- " + info.b_4);
                                    }
                                }

                                break;
                            case -6:
                                listener.onFirstSuccess(info);
                                break;
                            case -5:
                            case -2:
                                listener.onPause(info);
                                break;
                            case -4:
                                listener.onCanceled(info);
                                break;
                            case -3:
                                listener.onSuccessed(info);
                                break;
                            case -1:
                                listener.onFailed(info, exception);
                                break;
                            case 1:
                                listener.onPrepare(info);
                                break;
                            case 2:
                                listener.onStart(info);
                                break;
                            case 4:
                                listener.onProgress(info);
                                break;
                            case 5:
                                listener.onRetry(info, exception);
                                break;
                            case 6:
                                listener.onFirstStart(info);
                                break;
                            case 7:
                                listener.onRetryDelay(info, exception);
                                break;
                            case 11:
                                if (listener instanceof ExtendedDownloadListener)
                                {
                                    ((ExtendedDownloadListener) listener).onAsyncHandlerWaiting(info);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    // 发日志
    public static void logEventV1(Context context, String tag, String label, JSONObject... extras)
    {
        // Only the first extra JSON is used; the event is logged under "event_v1" with both
        // numeric values 0.
        if (extras.length > 0)
        {
            logEventInternal(context, "event_v1", tag, label, 0L, 0L, extras[0]);
        }
        else
        {
            logEventInternal(context, "event_v1", tag, label, 0L, 0L, null);
        }
    }

    /**
     * Overwrites the file and returns false on any exception. If the stream cannot be opened, out
     * stays null and the NullPointerException from close is absorbed by the inner catch.
     */
    public static boolean writeBytesToFile(File file, byte[] data) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
            out.flush();
        } catch (Exception e) {
            return false;
        } finally {
            try {
                out.close();
            } catch (Exception e2) {
            }
        }
        return true;
    }

    // 具体的发日志
    public static void logEventInternal(final Context context, final String category, final String tag,
                                        final String label, final long value, final long extValue, final JSONObject extJson)
    {
        // Empty category or tag drops the event. In the main process the event goes straight to
        // PushApi.onEvent; elsewhere a background task writes it as a row in the "event" table of
        // PushEventDb.
        if (!StringHelper.isEmpty(category) && !StringHelper.isEmpty(tag))
        {
            if (ProcessUtils.isMainProcess(context))
            {
                getService().onEvent(context, category, tag, label, value, extValue, extJson);
                return;
            }
            new BackgroundTask()
            {
                @Override
                public void run()
                {
                    try
                    {
                        String eventCategory = category;
                        String eventTag = tag;
                        String eventLabel = label;
                        long eventValue = value;
                        long eventExtValue = extValue;
                        String extJsonText;

                        if (extJson != null)
                        {
                            extJsonText = extJson.toString();
                        }
                        else
                        {
                            extJsonText = null;
                        }

                        // The message is built only when debug logging is on, which avoids the
                        // string concatenation for every event otherwise.
                        if (Logger2.debugEnabled)
                        {
                            Logger2.debug("PushLog", "category = " + eventCategory + " tag = " + eventTag + " label = " + eventLabel + " value = " + eventValue + " ext_value = " + extValue + " ext_json = " + extJsonText);
                        }

                        PushEventDb eventDb = PushEventDb.getInstance(context);

                        if (eventDb != null)
                        {
                            // Writes lock the PushEventDb instance, so concurrent event tasks
                            // insert one at a time and see a consistent open or closed state.
                            synchronized (eventDb)
                            {
                                SQLiteDatabase database = eventDb.database;

                                if (database != null && database.isOpen())
                                {
                                    ContentValues values = new ContentValues();
                                    values.put("category", eventCategory);
                                    values.put("tag", eventTag);

                                    // Label and ext_json columns are set only when non-empty, so
                                    // empty values leave those columns unset in the row.
                                    if (!StringHelper.isEmpty(eventLabel))
                                    {
                                        values.put("label", eventLabel);
                                    }

                                    values.put("value", Long.valueOf(eventValue));
                                    values.put("ext_value", Long.valueOf(eventExtValue));

                                    if (!StringHelper.isEmpty(extJsonText))
                                    {
                                        values.put("ext_json", extJsonText);
                                    }

                                    eventDb.database.insert("event", null, values);
                                }
                                else
                                {
                                    Logger2.debug("PushLog", "db not establish and open");
                                }
                            }
                        }
                    }
                    catch (Throwable e)
                    {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    /**
     * Typeface.createFromFile needs a path, so the bytes go to a temporary file in the cache
     * directory whose name starts with ".lynx-font" and the process and thread ids, which keeps
     * concurrent threads apart.
     */
    public static Typeface createTypefaceFromBytes(Context context, byte[] fontData) {
        File fontFile = null;
        StringBuilder fileNameBuilder =
                AppUtils.newBuilderWithText(".lynx-font")
                        .append(android.os.Process.myPid())
                        .append("-")
                        .append(android.os.Process.myTid())
                        .append("-");
        String fileName = fileNameBuilder.toString();
        // Up to 100 numbered names are tried, and the first that createNewFile reports as newly
        // created is used; if all are taken, null is returned.
        for (int count = 0; count < 100; ++count) {
            fontFile = new File(context.getCacheDir(), AppUtils.concatInt(fileName, count));
            try {
                if (fontFile.createNewFile()) {
                    break;
                }
            } catch (IOException e) {
            }
            fontFile = null;
        }

        if (fontFile == null) {
            return null;
        }

        try {
            if (!CommonUtils.writeBytesToFile(fontFile, fontData)) {
                return null;
            }

            // The file is deleted in finally once the Typeface has been created, so a failed
            // write, a RuntimeException or a success all remove it.
            return Typeface.createFromFile(fontFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            fontFile.delete();
        }
    }

    // 发日志
    public static void logEventV3(Context context, String tag, JSONObject params)
    {
        if (StringHelper.isEmpty(tag))
        {
            return;
        }
        // When params is given, "_event_v3" is added to the caller's own object, not to a copy, so
        // the caller sees the extra key afterwards.
        JSONObject json = params == null ? new JSONObject() : params;

        try
        {
            json.put("_event_v3", 1);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        logEventInternal(context, "event_v3", tag, null, 0L, 0L, json);
    }

    public static void logDebug(String message) {
        AppLogLogger current = logger;
        if (current != null) {
            current.debug(message, null);
        } else {
            Log.d("AppLog", message, null);
        }
    }

    // 发日志
    public static void logEventV3WithBundle(Context context, String tag, Bundle bundle)
    {
        // Copies each Bundle entry into JSON; if a put throws, the remaining keys are skipped but
        // the event is still logged with what was copied.
        if (StringHelper.isEmpty(tag))
        {
            return;
        }
        JSONObject json = new JSONObject();

        try
        {
            json.put("_event_v3", 1);

            if (bundle != null)
            {
                for (String key : bundle.keySet())
                {
                    json.put(key, bundle.get(key));
                }
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }

        logEventInternal(context, "event_v3", tag, null, 0L, 0L, json);
    }

    public static void logDebugWithTag(String tag, String message) {
        // Level 3 selects Logger.d in logWithLevel.
        logWithLevel(3, tag, message, null);
    }

    public static long optLongFromJson(JSONObject json, String key) {
        // Reading as text accepts both "123" and 123; a missing key gives "", which fails to parse
        // and returns 0, as does "12.5". json must not be null.
        String text = json.optString(key);
        long value = 0L;
        try {
            value = Long.valueOf(text);
        } catch (NumberFormatException ignored) {
        }
        return value;
    }

    // 解码HTML数字实体和常用命名实体
    public static String decodeHtmlEntities(String text)
    {
        // Each '&' is tried first as a numeric entity and then as a named one; input that matches
        // neither keeps the '&' and passes the following characters through as text.
        if (text == null)
        {
            return null;
        }
        int length = text.length();
        StringBuilder builder = new StringBuilder(length);

        for (int index = 0; index < length; index++)
        {
            char current = text.charAt(index);

            if (current == '&')
            {
                // "&#65;" and "&#x41;" both give 'A'; the hex form needs a lowercase x, and its
                // digits are read from index + 3, just past the x.
                int next = index + 1;

                if (next < length && text.charAt(next) == '#')
                {
                    int numberStart = index + 2;
                    int end = numberStart;

                    while (true)
                    {
                        // The ';' must appear within five characters after '#'. "&#x2026;" fits
                        // ("x" plus four digits), while "&#x1F600;" is left as text.
                        if (end >= length || end >= numberStart + 5 + 1)
                        {
                            end = -1;
                            break;
                        }

                        if (text.charAt(end) == ';')
                        {
                            break;
                        }

                        end++;
                    }

                    // Without a ';' in range, or when the number fails to parse, only the '&' is
                    // written, and the loop goes on with the next character.
                    if (end == -1)
                    {
                        builder.append(text.charAt(index));
                        continue;
                    }

                    try
                    {
                        builder.append((char) (text.charAt(numberStart) == 'x'
                                ? Integer.parseInt(text.subSequence(index + 3, end).toString(), 16)
                                : Integer.parseInt(text.subSequence(numberStart, end).toString(), 10)));
                        index = end;
                        continue;
                    }
                    catch (Exception e)
                    {
                        builder.append(text.charAt(index));
                        continue;
                    }
                }
            }

            // Reached for an '&' that is not followed by '#'.
            if (text.charAt(index) == '&')
            {
                int nameStart = index + 1;

                if (nameStart < length)
                {
                    int end = nameStart;

                    while (true)
                    {
                        // Names of up to seven letters followed by ';' are accepted; a digit,
                        // other punctuation or an eighth letter stops the search.
                        if (end < length && end < index + 7 + 1)
                        {
                            char ch = text.charAt(end);

                            if (ch == ';')
                            {
                                break;
                            }

                            if (ch >= 'A' && ch <= 'Z' || ch >= 'a' && ch <= 'z')
                            {
                                end++;
                                continue;
                            }
                        }

                        end = -1;
                        break;
                    }

                    if (end == -1)
                    {
                        builder.append(text.charAt(index));
                        continue;
                    }

                    String name = text.subSequence(nameStart, end).toString();
                    int code;

                    switch (name)
                    {
                        case "dagger":
                            code = 8224;
                            break;
                        case "hellip":
                            code = 8230;
                            break;
                        case "lsaquo":
                            code = 8249;
                            break;
                        case "permil":
                            code = 8240;
                            break;
                        case "rsaquo":
                            code = 8250;
                            break;
                        case "thinsp":
                            code = 8201;
                            break;
                        case "gt":
                            code = 62;
                            break;
                        case "lt":
                            code = 60;
                            break;
                        case "amp":
                            code = 38;
                            break;
                        case "lrm":
                            code = 8206;
                            break;
                        case "rlm":
                            code = 8207;
                            break;
                        case "zwj":
                            code = 8205;
                            break;
                        case "bull":
                            code = 8226;
                            break;
                        case "emsp":
                            code = 8195;
                            break;
                        case "ensp":
                            code = 8194;
                            break;
                        case "nbsp":
                            code = 160;
                            break;
                        case "zwnj":
                            code = 8204;
                            break;
                        case "Prime":
                            code = 8243;
                            break;
                        case "bdquo":
                            code = 8222;
                            break;
                        case "frasl":
                            code = 8260;
                            break;
                        case "ldquo":
                            code = 8220;
                            break;
                        case "lsquo":
                            code = 8216;
                            break;
                        case "ndash":
                            code = 8211;
                            break;
                        case "oline":
                            code = 8254;
                            break;
                        case "prime":
                            code = 8242;
                            break;
                        case "rdquo":
                            code = 8221;
                            break;
                        case "rsquo":
                            code = 8217;
                            break;
                        case "sbquo":
                            code = 8218;
                            break;
                        case "Dagger":
                            code = 8225;
                            break;
                        default:
                            code = -1;
                            break;
                    }

                    // A known name replaces the whole entity, and index jumps to the ';'.
                    // "&hellip;" becomes U+2026, while unlisted names such as "&quot;" keep their
                    // '&' and are copied as text.
                    if (code > 0)
                    {
                        builder.append((char) code);
                        index = end;
                    }
                    else
                    {
                        builder.append(text.charAt(index));
                    }

                    continue;
                }
            }

            builder.append(text.charAt(index));
        }

        return builder.toString();
    }

    /**
     * Gives the last two digits as a number: "12345" gives "45" and "007" gives "7". Empty or
     * non-digit text, or a value too large for a long, gives "".
     */
    public static String getModuloHundred(String value)
    {
        try
        {
            if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value))
            {
                return String.valueOf(Long.valueOf(value).longValue() % 100L);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return "";
    }

    // 解码反斜杠开头的十六进制转义，最多4位
    public static String decodeUnicodeEscapes(String text)
    {
        // A backslash followed by up to four letters or digits is parsed as hex: "\41!" becomes
        // "A!". A trailing backslash is kept.
        if (text == null)
        {
            return null;
        }
        int length = text.length();
        StringBuilder builder = new StringBuilder(length);

        for (int index = 0; index < length; index++)
        {
            if (text.charAt(index) == '\\')
            {
                int next = index + 1;

                if (next < length)
                {
                    StringBuilder digits = new StringBuilder();

                    // Any letter counts, so "\41x" collects "41x", fails to parse and keeps the
                    // backslash; then the characters after it are copied as text.
                    for (; next < length && next < index + 5; next++)
                    {
                        char ch = text.charAt(next);

                        if ((ch < '0' || ch > '9') && (ch < 'A' || ch > 'Z') && (ch < 'a' || ch > 'z'))
                        {
                            break;
                        }

                        digits.append(ch);
                    }

                    try
                    {
                        builder.append((char) Integer.parseInt(digits.toString(), 16));
                        index += digits.length();
                        continue;
                    }
                    catch (Exception e)
                    {
                        builder.append(text.charAt(index));
                        continue;
                    }
                }
            }

            builder.append(text.charAt(index));
        }

        return builder.toString();
    }

    public static AwaitOption parseVisibilityState(DynamicValue value)
    {
        // Starts from a new AwaitOption, so a null value disables it, and types or strings not
        // handled below keep the defaults AwaitOption sets.
        AwaitOption option = new AwaitOption();

        if (value == null)
        {
            option.enabled = false;
        }
        else
        {
            ReadableType type = value.getType();

            if (type == ReadableType.Boolean)
            {
                option.enabled = value.asBoolean();
                option.awaitLoad = false;
            }
            else if (type == ReadableType.String)
            {
                String text = value.asString();

                // Empty, "none" or "false" disables; "default" or "true" enables without waiting;
                // "await" enables and waits for load.
                if (!TextUtils.isEmpty(text) && !"none".equals(text) && !"false".equals(text))
                {
                    if (!"default".equals(text) && !"true".equals(text))
                    {
                        if ("await".equals(text))
                        {
                            option.enabled = true;
                            option.awaitLoad = true;
                        }
                    }
                    else
                    {
                        option.enabled = true;
                        option.awaitLoad = false;
                    }
                }
                else
                {
                    option.enabled = false;
                    option.awaitLoad = false;
                }
            }
        }

        return option;
    }

    // 绘制文本装饰：4 实线，8 双线，16 点线，32 虚线，64 波浪线
    public static void drawTextDecoration(Canvas canvas, Layout layout, int style, int color, boolean underline, boolean lineThrough, int start, int end, int fontSize) {
        // Draws nothing for an empty range or when neither decoration is asked for; an unknown
        // style code draws nothing.
        if (start >= end || !(underline || lineThrough)) {
            return;
        }
        float size = fontSize;
        switch (style) {
            case 4: {
                Paint paint = new Paint();
                paint.setColor(color);
                // With fontSize 30: stroke 2 (fontSize / 15), underline at baseline + 3.33
                // (fontSize / 9), and strike-through at baseline - 8 (4 * fontSize / 15).
                float thickness = size / 3.0F;
                paint.setStrokeWidth(thickness / 5.0F);
                int firstLine = layout.getLineForOffset(start);
                int lastLine = layout.getLineForOffset(end);
                for (int line = firstLine; line <= lastLine; line++) {
                    float lineLeft = layout.getLineLeft(line);
                    float baseline = layout.getLineBaseline(line);
                    float lineMax = layout.getLineMax(line);
                    // The first line starts at the start offset's x and the last ends at the end
                    // offset's x; on a single line the second rule sets the width to end minus
                    // start. With start at x = 40 and end at x = 100, that gives a width of 60.
                    if (line == firstLine) {
                        lineMax = lineLeft + lineMax - layout.getPrimaryHorizontal(start);
                        lineLeft = layout.getPrimaryHorizontal(start);
                    }
                    if (line == lastLine) {
                        lineMax = layout.getPrimaryHorizontal(end) - lineLeft;
                    }
                    if (underline) {
                        float y = thickness / 3.0F + baseline;
                        canvas.drawLine(lineLeft, y, lineLeft + lineMax, y, paint);
                    }
                    if (lineThrough) {
                        float y = baseline - size / 15.0F * 4.0F;
                        canvas.drawLine(lineLeft, y, lineLeft + lineMax, y, paint);
                    }
                }
                break;
            }
            case 8: {
                Paint paint = new Paint();
                paint.setColor(color);
                float thickness = size / 3.0F;
                int firstLine = layout.getLineForOffset(start);
                int lastLine = layout.getLineForOffset(end);
                float strokeWidth = thickness / 5.0F;
                paint.setStrokeWidth(strokeWidth);
                for (int line = firstLine; line <= lastLine; line++) {
                    float lineLeft = layout.getLineLeft(line);
                    float baseline = layout.getLineBaseline(line);
                    float lineMax = layout.getLineMax(line);
                    if (line == firstLine) {
                        lineMax = lineLeft + lineMax - layout.getPrimaryHorizontal(start);
                        lineLeft = layout.getPrimaryHorizontal(start);
                    }
                    if (line == lastLine) {
                        lineMax = layout.getPrimaryHorizontal(end) - lineLeft;
                    }
                    if (underline) {
                        float firstY = thickness / 3.0F + baseline;
                        float right = lineLeft + lineMax;
                        canvas.drawLine(lineLeft, firstY, right, firstY, paint);
                        // The second underline sits at baseline + 3 * stroke, that is fontSize /
                        // 5: for fontSize 30, lines at 3.33 and 6 below the baseline.
                        float secondY = strokeWidth * 3.0F + baseline;
                        canvas.drawLine(lineLeft, secondY, right, secondY, paint);
                    }
                    if (lineThrough) {
                        float firstY = baseline - size / 15.0F * 4.0F;
                        float right = lineLeft + lineMax;
                        canvas.drawLine(lineLeft, firstY, right, firstY, paint);
                        // The second strike line is 4 * thickness / 15 below the first; for
                        // fontSize 30, 2.67 pixels.
                        float secondY = thickness / 15.0F * 4.0F + firstY;
                        canvas.drawLine(lineLeft, secondY, right, secondY, paint);
                    }
                }
                break;
            }
            case 16: {
                Paint paint = new Paint();
                paint.setColor(color);
                float thickness = size / 3.0F;
                // 点之间的距离
                float gap = size / 4.0F;
                int firstLine = layout.getLineForOffset(start);
                int lastLine = layout.getLineForOffset(end);
                paint.setStrokeWidth(thickness / 5.0F);
                for (int line = firstLine; line <= lastLine; line++) {
                    float lineLeft = layout.getLineLeft(line);
                    float baseline = layout.getLineBaseline(line);
                    float lineMax = layout.getLineMax(line);
                    if (line == firstLine) {
                        lineMax = lineLeft + lineMax - layout.getPrimaryHorizontal(start);
                        lineLeft = layout.getPrimaryHorizontal(start);
                    }
                    if (line == lastLine) {
                        lineMax = layout.getPrimaryHorizontal(end) - lineLeft;
                    }
                    // 计算应该在这条线上绘制的点数
                    int pointCount = (int) Math.floor(lineMax / gap);
                    if (pointCount == 0) {
                        continue;
                    }
                    if (underline) {
                        float offset = 0.0F;
                        for (int i = 0; i < pointCount + 1; i++) {
                            canvas.drawPoint(lineLeft + offset, thickness / 3.0F + baseline, paint);
                            offset += gap;
                        }
                    }
                    if (lineThrough) {
                        float y = baseline - size / 15.0F * 4.0F;
                        float offset = 0.0F;
                        for (int i = 0; i < pointCount + 1; i++) {
                            canvas.drawPoint(lineLeft + offset, y, paint);
                            offset += gap;
                        }
                    }
                }
                break;
            }
            case 32: {
                int firstLine = layout.getLineForOffset(start);
                int lastLine = layout.getLineForOffset(end);
                Paint paint = new Paint();
                paint.setColor(color);
                float thickness = size / 3.0F;
                paint.setStrokeWidth(thickness / 5.0F);
                // 实线与空白之间的格式
                float[] intervals = {size / 7.0F, size / 20.0F};
                paint.setPathEffect(new DashPathEffect(intervals, 0.0F));
                for (int line = firstLine; line <= lastLine; line++) {
                    float lineLeft = layout.getLineLeft(line);
                    float baseline = layout.getLineBaseline(line);
                    float lineMax = layout.getLineMax(line);
                    if (line == firstLine) {
                        lineMax = lineLeft + lineMax - layout.getPrimaryHorizontal(start);
                        lineLeft = layout.getPrimaryHorizontal(start);
                    }
                    if (line == lastLine) {
                        lineMax = layout.getPrimaryHorizontal(end) - lineLeft;
                    }
                    if (underline) {
                        float y = thickness / 3.0F + baseline;
                        canvas.drawLine(lineLeft, y, lineLeft + lineMax, y, paint);
                    }
                    if (lineThrough) {
                        float y = baseline - size / 15.0F * 4.0F;
                        canvas.drawLine(lineLeft, y, lineLeft + lineMax, y, paint);
                    }
                }
                break;
            }
            case 64: {
                // Wavelength fontSize / 2, amplitude fontSize / 3, stroke amplitude / 5. Waves =
                // round(width / wavelength), so fontSize 24 and width 70 give 6 waves spanning 72,
                // which may run slightly past or short of the text.
                float waveLength = size / 2.0F;
                float amplitude = size / 3.0F;
                int firstLine = layout.getLineForOffset(start);
                int lastLine = layout.getLineForOffset(end);
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(color);
                paint.setStrokeWidth(amplitude / 5.0F);
                for (int line = firstLine; line <= lastLine; line++) {
                    float lineLeft = layout.getLineLeft(line);
                    float baseline = layout.getLineBaseline(line);
                    float lineMax = layout.getLineMax(line);
                    if (line == firstLine) {
                        lineMax = lineLeft + lineMax - layout.getPrimaryHorizontal(start);
                        lineLeft = layout.getPrimaryHorizontal(start);
                    }
                    if (line == lastLine) {
                        lineMax = layout.getPrimaryHorizontal(end) - lineLeft;
                    }
                    int waveCount = Math.round(lineMax / waveLength);
                    if (underline) {
                        Path path = new Path();
                        float y = amplitude / 2.0F + baseline;
                        path.moveTo(lineLeft, y);
                        float offset = 0.0F;
                        for (int i = 0; i < waveCount; i++) {
                            float quarter = waveLength / 4.0F;
                            // Each wave is two quadratic curves with control points at the quarter
                            // and three-quarter marks, pulled to the baseline and to baseline +
                            // amplitude, so the wave oscillates around baseline + amplitude / 2.
                            path.quadTo(lineLeft + quarter + offset, baseline, waveLength / 2.0F + lineLeft + offset, y);
                            path.quadTo(quarter * 3.0F + lineLeft + offset, baseline + amplitude, lineLeft + waveLength + offset, y);
                            offset += waveLength;
                        }
                        canvas.drawPath(path, paint);
                    }
                    if (lineThrough) {
                        Path path = new Path();
                        float y = baseline - size / 15.0F * 4.0F;
                        path.moveTo(lineLeft, y);
                        float offset = 0.0F;
                        for (int i = 0; i < waveCount; i++) {
                            float quarter = waveLength / 4.0F;
                            float halfAmplitude = amplitude / 2.0F;
                            // The strike wave oscillates half an amplitude either side of the
                            // strike-through line.
                            path.quadTo(lineLeft + quarter + offset, y - halfAmplitude, waveLength / 2.0F + lineLeft + offset, y);
                            path.quadTo(quarter * 3.0F + lineLeft + offset, halfAmplitude + y, lineLeft + waveLength + offset, y);
                            offset += waveLength;
                        }
                        canvas.drawPath(path, paint);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    // 根据ANR优化开关决定是否异步执行
    public static void runOnAnrSafeThread(Runnable runnable) {
        // Deferral depends on the ANR setting from the push service's configuration; a missing
        // service or configuration counts as off.
        PushService service = PushServiceLocator.getInstance().getPushService();
        PushCommonConfiguration configuration;
        boolean optAnr;
        if (service != null && (configuration = service.getConfiguration()) != null) {
            optAnr = configuration.settings.optAnr();
        } else {
            optAnr = false;
        }
        if (optAnr) {
            // With the setting on, the runnable is posted with no delay to HandlerFactory's
            // handler, so it runs later on that handler's thread and the caller does not wait for
            // it.
            HandlerFactory.getInstance().postDelayed(runnable, 0L);
            return;
        }
        runnable.run();
    }

    // 绘制带标签文本的装饰线，嵌套在首个span内的子span会覆盖首个span的装饰
    public static void drawSpans(Canvas canvas, Layout layout) {
        // The layout's text must be Spanned, or the cast throws. Spans are handled in the order
        // getSpans returns them.
        Spanned text = (Spanned) layout.getText();
        TextDecorationSpan[] spans = text.getSpans(0, text.length(), TextDecorationSpan.class);

        if (spans != null && spans.length != 0) {
            int spanStart = text.getSpanStart(spans[0]);
            int spanEnd = text.getSpanEnd(spans[0]);
            int textSize = (int) layout.getPaint().getTextSize();
            // A first span starting at 0 is treated as the outer decoration, and later spans
            // inside its remaining range take over their own stretch of text.
            if (spanStart == 0) {
                for (int i = 1; i < spans.length; i++) {
                    int childStart = text.getSpanStart(spans[i]);
                    int childEnd = text.getSpanEnd(spans[i]);
                    AbsoluteSizeSpan[] sizeSpans = text.getSpans(childStart, childEnd, AbsoluteSizeSpan.class);
                    int size;
                    if (sizeSpans.length != 0) {
                        size = sizeSpans[0].getSize();
                    } else {
                        size = textSize;
                    }
                    drawTextDecoration(canvas, layout, spans[i].style, spans[i].color, spans[i].underline, spans[i].lineThrough, childStart, childEnd, size);
                    // For a nested span, the outer style is drawn on the tail after it, and on the
                    // nested range only for lines the inner span does not draw; spanEnd then
                    // shrinks to the inner start. For example, outer 0–10 underline and inner 3–6
                    // line-through give strike 3–6, underline 6–10, underline 3–6, and finally
                    // underline 0–3.
                    if (childStart >= spanStart && childEnd <= spanEnd) {
                        drawTextDecoration(canvas, layout, spans[0].style, spans[0].color, spans[0].underline, spans[0].lineThrough, childEnd, spanEnd, textSize);
                        boolean underline = spans[0].underline && !spans[i].underline;
                        boolean lineThrough = spans[0].lineThrough && !spans[i].lineThrough;
                        drawTextDecoration(canvas, layout, spans[0].style, spans[0].color, underline, lineThrough, childStart, childEnd, size);
                        spanEnd = childStart;
                    }
                }
                drawTextDecoration(canvas, layout, spans[0].style, spans[0].color, spans[0].underline, spans[0].lineThrough, spanStart, spanEnd, textSize);
            } else {
                // When the first span does not start at 0, every span is drawn on its own, with no
                // nesting.
                for (int i = 0; i < spans.length; i++) {
                    int childStart = text.getSpanStart(spans[i]);
                    int childEnd = text.getSpanEnd(spans[i]);
                    AbsoluteSizeSpan[] sizeSpans = text.getSpans(childStart, childEnd, AbsoluteSizeSpan.class);
                    // The size comes from the first AbsoluteSizeSpan over the range, or else the
                    // paint's text size, so decorations scale with locally resized text.
                    int size = sizeSpans.length != 0 ? sizeSpans[0].getSize() : textSize;
                    drawTextDecoration(canvas, layout, spans[i].style, spans[i].color, spans[i].underline, spans[i].lineThrough, childStart, childEnd, size);
                }
            }
        }
    }

    // 写入下载状态
    public static void putDownloadStatus(int status, JSONObject json, DownloadInfo info) throws JSONException
    {
        String statusName;

        if (status == -5)
        {
            statusName = "download_uncomplete";
        }
        else if (status == -4)
        {
            statusName = "download_cancel";
        }
        else if (status == -3)
        {
            // Speed in MiB per second: 10485760 bytes over 4000000000 ns give 10 MiB in 4 s, so
            // 2.5. The time is truncated to milliseconds first, and no speed is written when
            // either value is zero.
            double sizeMb = info.s() / 1.048576E06;
            double seconds = TimeUnit.NANOSECONDS.toMillis(info.t0) / 1000.0;
            double speed;

            if (sizeMb > 0.0 && seconds > 0.0)
            {
                speed = sizeMb / seconds;
            }
            else
            {
                speed = -1.0;
            }

            if (speed >= 0.0)
            {
                json.put("download_speed", speed);
            }

            json.put("throttle_speed", info.N0);
            statusName = "download_success";
        }
        else if (status == -2)
        {
            statusName = "download_pause";
        }
        else if (status == 0)
        {
            statusName = "download_create";
        }
        else if (status == 2)
        {
            statusName = "download_start";
        }
        else if (status == 6)
        {
            statusName = "download_first_start";
        }
        else
        {
            // Statuses without a name get an empty string, so the status key is present even when
            // the status is not recognized.
            statusName = "";
        }

        json.put("status", statusName);
    }

    // 绘制九宫格图片
    public static boolean drawNinePatch(int dstWidth, int dstHeight, int imageWidth, int imageHeight, ImageScaleMode mode, String capInsets, String capInsetsScale, Canvas canvas, Bitmap bitmap)
    {
        TraceEvent.beginSection(0L, "image.NinePatchHelper.drawNinePatch");
        boolean success;

        try
        {
            success = true;
            // A null or invalid insets string makes parseCornerValues return null, which
            // parseCornerRadii passes on as null, leading to the plain scaled draw below.
            float[] insets = parseCornerRadii(parseCornerValues(capInsets), imageWidth, imageHeight);
            float scale;

            // An empty or missing scale means 1; an unparseable scale is logged and also falls
            // back to 1.
            if (capInsetsScale != null && !capInsetsScale.equalsIgnoreCase(""))
            {
                try
                {
                    scale = Float.parseFloat(capInsetsScale);
                }
                catch (Throwable e)
                {
                    LLog.log(3, "BaseRoundedCornerPostprocessor", "initCapInsetsScale error " + e.getMessage());
                    scale = 1.0F;
                }
            }
            else
            {
                scale = 1.0F;
            }

            // Insets that are all zero also take the plain path, since nine slices with empty
            // borders would only stretch the center.
            boolean hasInsets = insets != null && insets.length == 4
                    && (insets[0] != 0.0F || insets[1] != 0.0F || insets[2] != 0.0F || insets[3] != 0.0F);

            if (!hasInsets)
            {
                canvas.drawBitmap(bitmap, getScaleMatrix(dstWidth, dstHeight, imageWidth, imageHeight, mode), null);
            }
            else
            {
                drawNinePatchWithCapInsets(dstWidth, dstHeight, imageWidth, imageHeight, mode, insets, scale, canvas, bitmap);
            }
        }
        catch (Throwable e)
        {
            // Any failure, including a NumberFormatException from the insets, is logged and
            // returns false, while the trace section is still ended below.
            LLog.log(3, "BaseRoundedCornerPostprocessor", AppUtils.newBuilderWithText("process customDraw warn ").append(e.getMessage()).toString());
            success = false;
        }

        TraceEvent.endSection(0L, "image.NinePatchHelper.drawNinePatch");
        return success;
    }

    // 发起后台任务
    public static void startBackgroundTask(Context context, String url, boolean force, boolean skipInDebug)
    {
        // Skips the report in debug mode when asked to, and otherwise starts a ReportThread with
        // an empty callback, so nothing is done on completion.
        if (skipInDebug && debugMode)
        {
            return;
        }
        new ReportThread(context, url, force, !debugMode, new ReportCallback() {}).start();
    }

    // 按拉伸区域 [上, 右, 下, 左] 把图片分成九块分别绘制
    public static void drawNinePatchWithCapInsets(int dstWidth, int dstHeight, int imageWidth, int imageHeight, ImageScaleMode mode, float[] insets, float scale, Canvas canvas, Bitmap bitmap) {
        // Slices the bitmap into nine rectangles using insets ordered top, right, bottom, left.
        // Source edges are bitmap pixels times scale: image 100x100, insets 10 and scale 2 give
        // 20-pixel corners and a center from 20 to 80.
        TraceEvent.beginSection(0L, "image.NinePatchHelper.drawWithCapInsets");
        Rect srcTopLeft = new Rect(0, 0, (int) (insets[3] * scale), (int) (insets[0] * scale));
        float imageWidthValue = imageWidth;
        Rect srcTop = new Rect(srcTopLeft.right, srcTopLeft.top, (int) (imageWidthValue - insets[1] * scale), srcTopLeft.bottom);
        Rect srcTopRight = new Rect(srcTop.right, srcTopLeft.top, imageWidth, srcTopLeft.bottom);
        float imageHeightValue = imageHeight;
        Rect srcLeft = new Rect(srcTopLeft.left, srcTopLeft.bottom, srcTopLeft.right, (int) (imageHeightValue - insets[2] * scale));
        Rect srcCenter = new Rect(srcLeft.right, srcLeft.top, srcTop.right, srcLeft.bottom);
        Rect srcRight = new Rect(srcCenter.right, srcLeft.top, srcTopRight.right, srcLeft.bottom);
        Rect srcBottomLeft = new Rect(srcLeft.left, srcLeft.bottom, srcLeft.right, imageHeight);
        Rect srcBottom = new Rect(srcBottomLeft.right, srcBottomLeft.top, srcCenter.right, srcBottomLeft.bottom);
        Rect srcBottomRight = new Rect(srcBottom.right, srcBottomLeft.top, srcRight.right, srcBottomLeft.bottom);
        Rect dstTopLeft = new Rect();
        Rect dstTop = new Rect();
        Rect dstTopRight = new Rect();
        Rect dstLeft = new Rect();
        Rect dstCenter = new Rect();
        Rect dstRight = new Rect();
        Rect dstBottomLeft = new Rect();
        Rect dstBottom = new Rect();
        Rect dstBottomRight = new Rect();
        float drawHeight = dstHeight;
        float drawWidth = dstWidth;
        float widthRatio = (float) dstWidth / imageWidth;
        float heightRatio = (float) dstHeight / imageHeight;
        float left;
        float top;
        // Aspect-fit when the width is the tighter ratio, or aspect-fill when it is the looser
        // one, scales by widthRatio; the frame height becomes imageHeight times that ratio, and
        // the top offset comes from AppUtils.subtractDivideAdd.
        if ((mode == ImageScaleMode.ASPECT_FIT && !(widthRatio > heightRatio))
                || (mode == ImageScaleMode.ASPECT_FILL && widthRatio > heightRatio)) {
            // 按宽度比例缩放，垂直居中
            float scaledHeight = imageHeightValue * widthRatio;
            top = AppUtils.subtractDivideAdd(drawHeight, scaledHeight, 2.0F, 0.0F);
            left = 0.0F;
            drawHeight = scaledHeight;
        } else if (mode == ImageScaleMode.ASPECT_FIT || mode == ImageScaleMode.ASPECT_FILL) {
            // 按高度比例缩放，水平居中
            float scaledWidth = imageWidthValue * heightRatio;
            left = AppUtils.subtractDivideAdd(drawWidth, scaledWidth, 2.0F, 0.0F);
            top = 0.0F;
            drawWidth = scaledWidth;
        } else if (mode == ImageScaleMode.CENTER) {
            float density = PixelUtils.dipToPx(1.0F);
            int scaledWidth = (int) (imageWidthValue * density);
            int scaledHeight = (int) (imageHeightValue * density);
            left = Math.round((dstWidth - scaledWidth) * 0.5F);
            top = Math.round((dstHeight - scaledHeight) * 0.5F);
            drawWidth = scaledWidth;
            drawHeight = scaledHeight;
        } else {
            left = 0.0F;
            top = 0.0F;
        }
        // Destination corners keep the inset sizes converted by PixelUtils.dipToPx, independent of
        // scale; top and bottom edges stretch horizontally, left and right edges vertically, and
        // the center both ways.
        int originLeft = dstTopLeft.left = (int) left;
        int originTop = dstTopLeft.top = (int) top;
        dstTopLeft.right = (int) (PixelUtils.dipToPx(insets[3]) + left);
        dstTopLeft.bottom = (int) (PixelUtils.dipToPx(insets[0]) + top);
        dstTop.left = dstTopLeft.right;
        dstTop.top = dstTopLeft.top;
        dstTop.right = (int) (left + drawWidth - PixelUtils.dipToPx(insets[1]));
        dstTop.bottom = dstTopLeft.bottom;
        dstTopRight.left = dstTop.right;
        dstTopRight.top = dstTopLeft.top;
        // The right and bottom edges are the origin plus the truncated frame size, so all three
        // slices in a row or column end on the same pixel.
        dstTopRight.right = originLeft + (int) drawWidth;
        dstTopRight.bottom = dstTopLeft.bottom;
        dstLeft.left = dstTopLeft.left;
        dstLeft.top = dstTopLeft.bottom;
        dstLeft.right = dstTopLeft.right;
        dstLeft.bottom = (int) (top + drawHeight - PixelUtils.dipToPx(insets[2]));
        dstCenter.left = dstLeft.right;
        dstCenter.top = dstLeft.top;
        dstCenter.right = dstTop.right;
        dstCenter.bottom = dstLeft.bottom;
        dstRight.left = dstCenter.right;
        dstRight.top = dstTopRight.bottom;
        dstRight.right = dstTopRight.right;
        dstRight.bottom = dstLeft.bottom;
        dstBottomLeft.left = dstTopLeft.left;
        dstBottomLeft.top = dstLeft.bottom;
        dstBottomLeft.right = dstLeft.right;
        int bottom = originTop + (int) drawHeight;
        dstBottomLeft.bottom = bottom;
        dstBottom.left = dstBottomLeft.right;
        dstBottom.top = dstCenter.bottom;
        dstBottom.right = dstCenter.right;
        dstBottom.bottom = bottom;
        dstBottomRight.left = dstBottom.right;
        dstBottomRight.top = dstRight.bottom;
        dstBottomRight.right = dstRight.right;
        dstBottomRight.bottom = bottom;
        Paint paint = new Paint(1);
        // Draw order does not affect the result, since the nine destinations are laid out next to
        // each other without overlapping.
        canvas.drawBitmap(bitmap, srcTopLeft, dstTopLeft, paint);
        canvas.drawBitmap(bitmap, srcTop, dstTop, paint);
        canvas.drawBitmap(bitmap, srcTopRight, dstTopRight, paint);
        canvas.drawBitmap(bitmap, srcLeft, dstLeft, paint);
        canvas.drawBitmap(bitmap, srcCenter, dstCenter, paint);
        canvas.drawBitmap(bitmap, srcRight, dstRight, paint);
        canvas.drawBitmap(bitmap, srcBottomLeft, dstBottomLeft, paint);
        canvas.drawBitmap(bitmap, srcBottom, dstBottom, paint);
        canvas.drawBitmap(bitmap, srcBottomRight, dstBottomRight, paint);
        TraceEvent.endSection(0L, "image.NinePatchHelper.drawWithCapInsets");
    }

    public static boolean shouldResize(ImageSource source, ResizeMode mode) {
        // AUTO resizes when the source format supports resizing or downsampling; RESIZE always
        // does; other modes and a null source do not.
        if (source == null) {
            return false;
        }
        if (mode == ResizeMode.AUTO) {
            return ImageFormatChecker.supportsResize(source.getFormat()) || ImageFormatChecker.supportsDownsample(source.getFormat());
        }
        return mode == ResizeMode.RESIZE;
    }

    public static void logError(String message, Throwable th) {
        AppLogLogger current = logger;
        if (current != null) {
            current.error(message, th);
        } else {
            Log.e("AppLog", message, th);
        }
    }

    @Nullable
    public static String readStreamAsString(InputStream stream) {
        byte[] bytes;
        // Reads to the end in 2048-byte chunks; an IOException discards the partial data and
        // returns null. The stream is not closed here.
        if (stream != null) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[2048];
            try {
                while (true) {
                    int read = stream.read(buffer, 0, 2048);
                    if (read == -1) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                bytes = output.toByteArray();
            } catch (IOException e) {
                bytes = null;
            }
        } else {
            bytes = null;
        }
        // Decoded with the platform default charset, which is UTF-8 on Android.
        return bytes != null ? new String(bytes) : null;
    }

    // 获取HTTP错误信息
    public static String getHttpReasonPhrase(int statusCode) {
        // Five codes outside the contiguous ranges are checked first; others go through the nested
        // switches, and unknown codes give "": 404 gives "Not Found", 308 gives "".
        if (statusCode != 449) {
            if (statusCode != 451) {
                if (statusCode != 600) {
                    if (statusCode != 509) {
                        if (statusCode != 510) {
                            switch (statusCode) {
                                case 100:
                                    return "Continue";
                                case 101:
                                    return "Switching Protocols";
                                case 102:
                                    return "Processing";
                                default:
                                    switch (statusCode) {
                                        case 200:
                                            return "OK";
                                        case 201:
                                            return "Created";
                                        case 202:
                                            return "Accepted";
                                        case 203:
                                            return "Non-Authoritative Information";
                                        case 204:
                                            return "No Content";
                                        case 205:
                                            return "Reset Content";
                                        case 206:
                                            return "Partial Content";
                                        case 207:
                                            return "Multi-Status";
                                        default:
                                            switch (statusCode) {
                                                case 300:
                                                    return "Multiple Choices";
                                                case 301:
                                                    return "Moved Permanently";
                                                case 302:
                                                    return "Move Temporarily";
                                                case 303:
                                                    return "See Other";
                                                case 304:
                                                    return "Not Modified";
                                                case 305:
                                                    return "Use Proxy";
                                                case 306:
                                                    return "Switch Proxy";
                                                case 307:
                                                    return "Temporary Redirect";
                                                default:
                                                    switch (statusCode) {
                                                        case 400:
                                                            return "Bad Request";
                                                        case 401:
                                                            return "Unauthorized";
                                                        case 402:
                                                            return "Payment Required";
                                                        case 403:
                                                            return "Forbidden";
                                                        case 404:
                                                            return "Not Found";
                                                        case 405:
                                                            return "Method Not Allowed";
                                                        case 406:
                                                            return "Not Acceptable";
                                                        case 407:
                                                            return "Proxy Authentication Required";
                                                        case 408:
                                                            return "Request Timeout";
                                                        case 409:
                                                            return "Conflict";
                                                        case 410:
                                                            return "Gone";
                                                        case 411:
                                                            return "Length Required";
                                                        case 412:
                                                            return "Precondition Failed";
                                                        case 413:
                                                            return "Request Entity Too Large";
                                                        case 414:
                                                            return "Request-URI Too Long";
                                                        case 415:
                                                            return "Unsupported Media Type";
                                                        case 416:
                                                            return "Requested Range Not Satisfiable";
                                                        case 417:
                                                            return "Expectation Failed";
                                                        case 418:
                                                            return "I'm a teapot";
                                                        default:
                                                            switch (statusCode) {
                                                                case 421:
                                                                    return "Too Many Connections";
                                                                case 422:
                                                                    return "Unprocessable Entity";
                                                                case 423:
                                                                    return "Locked";
                                                                case 424:
                                                                    return "Failed Dependency";
                                                                case 425:
                                                                    return "Unordered Collection";
                                                                case 426:
                                                                    return "Upgrade Required";
                                                                default:
                                                                    switch (statusCode) {
                                                                        case 500:
                                                                            return "Internal Server Error";
                                                                        case 501:
                                                                            return "Not Implemented";
                                                                        case 502:
                                                                            return "Bad Gateway";
                                                                        case 503:
                                                                            return "Service Unavailable";
                                                                        case 504:
                                                                            return "Gateway Timeout";
                                                                        case 505:
                                                                            return "HTTP Version Not Supported";
                                                                        case 506:
                                                                            return "Variant Also Negotiates";
                                                                        case 507:
                                                                            return "Insufficient Storage";
                                                                        default:
                                                                            return "";
                                                                    }
                                                            }
                                                    }
                                            }
                                    }
                            }
                        }
                        return "Not Extended";
                    }
                    return "Bandwidth Limit Exceeded";
                }
                return "Unparseable Response Headers";
            }
            return "Unavailable For Legal Reasons";
        }
        return "Retry With";
    }

    public static boolean isValidState(int state) {
        // Positive states count, except 7, 8 and 10: 1 and 9 are true, while 0 and 7 are false.
        return state > 0 && state != 7 && state != 8 && state != 10;
    }

    // 将错误码归类
    public static int mapErrorCategory(int code) {
        // 1000–1099, such as the 1001 and 1002 from mapNetworkErrorCode, give 2102; 1200–1299 give
        // 2101; everything else, including 1100–1199, gives 2199.
        int category = 2199;
        if (code >= 1000 && code < 1100) {
            category = 2102;
        } else if ((code < 1100 || code >= 1200) && code >= 1200 && code < 1300) {
            category = 2101;
        }
        return category;
    }

    public static StringBuilder newBuilderPair(String str, String str2) {
        // StringBuilder.append writes "null" for a null String, so null arguments appear as that
        // text.
        return new StringBuilder().append(str).append(str2);
    }

    public static StringBuilder newBuilderThree(String str, String str2, String str3) {
        // Same null handling as newBuilderPair; the strings are appended in argument order.
        return new StringBuilder().append(str).append(str2).append(str3);
    }

    public static void appendFourStrings(StringBuilder sb, String str, String str2, String str3, String str4) {
        // Appends to the caller's builder in argument order, returning nothing.
        sb.append(str).append(str2).append(str3).append(str4);
    }

    public static android.content.SharedPreferences getSharedPreferences(android.content.Context context, String name) {
        // MODE_PRIVATE limits the preferences file to this app.
        return context.getSharedPreferences(name, android.content.Context.MODE_PRIVATE);
    }

    /**
     * Whether the soft keyboard takes part of the activity's window (more than a sixth of it).
     */
    public static boolean isKeyboardShown(android.app.Activity activity) {
        if (activity == null) {
            return false;
        }
        android.view.View root = activity.getWindow().getDecorView();
        android.graphics.Rect visible = new android.graphics.Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // The hidden height is the decor height minus the bottom of the visible frame: 1920 and
        // 1100 give 820, above 1920 / 6 = 320, so the keyboard counts as shown.
        int hidden = root.getHeight() - visible.bottom;
        return hidden > root.getHeight() / 6;
    }

    public static void showSoftInput(android.view.View view) {
        if (view == null) {
            return;
        }
        // Focus is requested first because the input method shows for the focused view;
        // SHOW_IMPLICIT marks the request as not made explicitly by the user.
        view.requestFocus();
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                view.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Hides the soft keyboard that view brought up and gives up its focus.
     */
    public static void restoreSoftInput(android.view.View view) {
        if (view == null) {
            return;
        }
        // The keyboard is hidden through the view's window token before focus is cleared, while
        // the view still holds focus.
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                view.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        view.clearFocus();
    }

    /**
     * Removes the elements that predicate holds for; returns how many went.
     */
    public static <T> int removeMatching(java.util.List<T> list, kotlin.jvm.functions.Function1<? super T, Boolean> predicate) {
        // A null list removes nothing. Removal goes through the iterator, which avoids a
        // ConcurrentModificationException. A list that cannot remove, such as one from
        // Arrays.asList, throws UnsupportedOperationException.
        if (list == null) {
            return 0;
        }
        int removed = 0;
        java.util.Iterator<T> iterator = list.iterator();
        while (iterator.hasNext()) {
            // A predicate that returns null counts as false. For example, [1, 2, 3, 4] with an
            // even test leaves [1, 3] and returns 2.
            if (Boolean.TRUE.equals(predicate.invoke(iterator.next()))) {
                iterator.remove();
                removed++;
            }
        }
        return removed;
    }
}
