/*
 * Gathers static helpers so callers avoid writing the same steps inline. They cover string and
 * StringBuilder assembly, log and analytics calls, Params building with ReportManager events, and
 * preference writes. They also cover dp/px and screen metrics, keyboard hiding, click throttling
 * with press feedback, and page-record lookup from activities, fragments, views and contexts. The
 * class has no fields; the only state is in the click listeners' closures, each with its own
 * last-click time. Many helpers first pass a value and a name string to Kotlin's Intrinsics
 * checks, which throw when the value is null, and only then do their work.
 */
package app.util2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.inputmethod.InputMethodManager;
import app.report2.PageRecorder;
import app.report2.PageRecorderFactory;
import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import app.image.LogUtils2;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.events.sdk.core.model.IntEvent;
import app.events.sdk.core.send.api.EventSender;
import billing.BillingResult.ResponseCode;
import app.lib.billing.state.analytics.Analytics;
import dorveza.log.HybridLogger;
import dorveza.log.LogLevel;
import app.lib.runtime.bridge.core.event.EventConsumer;
import app.lib.runtime.bridge.core.method.impl.BridgeEvent;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.task.model.TaskRecord;
import app.jalrimex.PelneFenDialog;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.OptEnableConfig;
import app.main.biz.feature.picker.TimeWheelAdapter;
import app.ui.category.prefer.CategoryPreferDialog;
import app.trace.scene.DataScene;
import app.trace.scene.NetworkQualityTracer;
import appwidget.GuideType;
import app.report2.ReportManager;
import analytics.event.Params;
import app.measure.internal.util.ArgumentChecks;
import app.xml.parser.core.model.attr.AttributeType;

import com.bytedance.common.utility.Logger;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.google.android.gms.internal.measurement.zzbl;
import com.ss.android.ugc.bytex.pthread.base.PThreadExecutorsUtils;
import com.ss.android.ugc.bytex.thread_rename.base.DefaultThreadFactory;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.widget.timepicker.WheelView;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;
import org.xml.sax.Attributes;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Small static helpers for string building, logging, preferences,
 * event reporting, collections and views.
 */
public class AppUtils {

    /** Runs init on a new AnimatorBuilder and returns its starter (as the AppUtils object does). */
    public static app.anim.AnimatorBuilder.Starter buildConfig(kotlin.jvm.functions.Function1<app.anim.AnimatorBuilder, kotlin.Unit> init) {
        // Only forwards to app.player.callback.AppUtils, so how the starter is built is decided
        // there and nowhere in this class.
        return app.player.callback.AppUtils.buildConfig(init);
    }

    /**
     * Appends in place and returns nothing, so the caller reads the result from sb; for example 3,
     * "x", 4, "!" adds "3x4!" after whatever sb already held.
     */
    public static void appendIntStrIntStr(StringBuilder sb, int num1, String str1, int num2, String str2) {
        sb.append(num1).append(str1).append(num2).append(str2);
    }

    public static String concatTwo(String s1, String s2) {
        // Plain + concatenation turns a null argument into the text "null" instead of throwing.
        return s1 + s2;
    }

    public static JSONObject newJsonPair(String key, String value) {
        // A fresh JSONObject per call, holding exactly the one pair.
        try {
            JSONObject object = new JSONObject();
            // JSONObject.put declares JSONException, for example for a null key; the catch below
            // rethrows it unchanged through sneakyThrow, so callers need no checked throws clause.
            object.put(key, value);
            return object;
        } catch (Throwable throwable) {
            // sneakyThrow itself throws, so this throw only satisfies the compiler that the branch
            // ends; the exception seen by callers is the same throwable caught above.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Mutates sb; with "a", '=', "b" it adds "a=b".
     */
    public static void appendStrCharStr(StringBuilder sb, String str, char c, String str2) {
        sb.append(str).append(c).append(str2);
    }

    /**
     * Integer arithmetic: the product can overflow int and the division truncates toward zero,
     * e.g. (10 - 2 * 3) / 3 = 1; a num4 of 0 throws ArithmeticException.
     */
    public static int solveLinearOffset(int num1, int num2, int num3, int num4) {
        return (num3 - (num1 * num2)) / num4;
    }

    /**
     * Each call replaces the wheel's adapter with a new TimeWheelAdapter built from num1 and num2.
     */
    public static void setWheelAdapter(int num1, int num2, WheelView wheelView) {
        wheelView.setAdapter(new TimeWheelAdapter(num1, num2));
    }

    /**
     * Adds str, the decimal digits of num, then str2; e.g. "t=", 15L, "ms" adds "t=15ms".
     */
    public static void appendStrLongStr(StringBuilder sb, String str, long num, String str2) {
        sb.append(str).append(num).append(str2);
    }

    /**
     * Because the left operands are strings, c is appended as a character, not as its numeric
     * code: "a", "b", 'c' gives "abc".
     */
    public static String concatWithChar(String s1, String s2, char c) {
        return s1 + s2 + c;
    }

    /**
     * Each call wraps num in a new IntEvent and hands it to eventSender; when and how it is
     * delivered is up to the sender.
     */
    public static void dispatchIntEvent(int num, EventSender eventSender) {
        eventSender.send(new IntEvent(num));
    }

    /**
     * str is appended before logging, so the logged message is the builder's whole content and sb
     * keeps the added text after the call; str2 goes in the third slot of HybridLogger.log.
     */
    public static void dispatchBuilderMessage(StringBuilder sb, String str, HybridLogger hybridLogger, LogLevel logLevel, String str2) {
        sb.append(str);
        hybridLogger.log(sb.toString(), logLevel, str2);
    }

    public static String concatThree(String s1, String s2, String s3) {
        return s1 + s2 + s3;
    }

    /**
     * The int goes into params, while the reported event carries params2; they are the same object
     * only when the caller passes it twice.
     */
    public static void storeIntEntries(int num, Params params, String str, String str2, Params params2) {
        params.put(str, num);
        ReportManager.reportEvent(str2, params2);
    }

    /**
     * The builder's whole content after text becomes the debug message under tag.
     */
    public static void logDebugBuilder(StringBuilder sb, String text, String tag) {
        sb.append(text);
        Logger.d(tag, sb.toString());
    }

    public static String concatFour(String s1, String s2, String s3, String s4) {
        return s1 + s2 + s3 + s4;
    }

    /**
     * Same steps as logDebugBuilder, but the message goes to TTVideoEngineLog at debug level.
     */
    public static void logTtDebugBuilder(StringBuilder sb, String text, String tag) {
        sb.append(text);
        TTVideoEngineLog.d(tag, sb.toString());
    }

    public static String concatFive(String s1, String s2, String s3, String s4, String s5) {
        return s1 + s2 + s3 + s4 + s5;
    }

    /**
     * Same steps again, written at info level through TTVideoEngineLog.
     */
    public static void logTtInfoBuilder(StringBuilder sb, String text, String tag) {
        sb.append(text);
        TTVideoEngineLog.i(tag, sb.toString());
    }

    /**
     * Uses the throwable's toString: its class name, then ": " and the message when there is one;
     * a null throwable gives "null".
     */
    public static String concatThrowable(String str, Throwable throwable) {
        return str + throwable;
    }

    public static void appendThreeStrings(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str).append(str2).append(str3);
    }

    /**
     * Type.toString for a Class is "class " or "interface " followed by the full name.
     */
    public static String concatType(String str, Type type) {
        return str + type;
    }

    public static void appendFourStrings(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str).append(str2).append(str3).append(str4);
    }

    /**
     * JSONObject.toString gives compact JSON, so "data=" with an object holding a:1 yields
     * data={"a":1}.
     */
    public static String concatJson(String str, JSONObject jSONObject) {
        return str + jSONObject;
    }

    /**
     * Alpha runs from 0 (transparent) to 1 (opaque); only the duration is set, so interpolator and
     * fill behaviour stay at AlphaAnimation's defaults and the caller must start it.
     */
    public static AlphaAnimation createFadeAnimation(float from, float to, long duration) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(from, to);
        alphaAnimation.setDuration(duration);
        return alphaAnimation;
    }

    /**
     * Appends the text "true" or "false".
     */
    public static String concatBoolean(String str, boolean flag) {
        return str + flag;
    }

    /**
     * Adds the four strings in order at the end; the raw ArrayList type accepts them without any
     * generic check.
     */
    public static void addFourToList(ArrayList arrayList, String s1, String s2, String s3, String s4) {
        arrayList.add(s1);
        arrayList.add(s2);
        arrayList.add(s3);
        arrayList.add(s4);
    }

    /**
     * Returns the builder's whole content after the append, not only the two new parts, and sb
     * keeps them.
     */
    public static String buildIntChar(StringBuilder sb, int num, char c) {
        sb.append(num).append(c);
        return sb.toString();
    }

    /**
     * The event with flag is logged first, so a null throwable throws on toString only after the
     * event already went out.
     */
    public static void logErrorWithFlag(boolean flag, Analytics analytics, String str, String str2, Throwable throwable) {
        analytics.logEvent(str, str2, flag);
        analytics.logError(throwable.toString());
    }

    /**
     * StringBuilder.replace clamps end to the length: replacing 2..99 in "abcd" with "X" gives
     * "abX", then c is appended; a start past the length throws StringIndexOutOfBoundsException.
     */
    public static String replaceRangeAppend(StringBuilder sb, int start, int end, String str, char c) {
        return sb.replace(start, end, str).append(c).toString();
    }

    /**
     * A relative path resolves against the process's working directory.
     */
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * Multiplying before dividing keeps precision: 7 * 3 / 2 + 1 = 11, where dividing first would
     * give 7 * 1 + 1 = 8; the product can overflow int.
     */
    public static int scaleAndOffset(int num1, int num2, int num3, int num4) {
        return (num1 * num2 / num3) + num4;
    }

    public static boolean containsIgnoreCase(String str, String str2) {
        return str.toLowerCase(Locale.getDefault()).contains(str2);
    }

    public static String buildIntString(StringBuilder sb, int num, String str) {
        sb.append(num).append(str);
        return sb.toString();
    }

    /**
     * getInstance is called with the app-wide context from AppContextProvider on each call, so
     * whether the loader is shared is decided by DefaultSettingsLoader.
     */
    public static SettingsUpdate getCacheEntry(String key) {
        return DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load(key);
    }

    /**
     * e.g. 2, "x", 3 appends "2x3" and the builder's whole content is returned.
     */
    public static String buildIntStrInt(StringBuilder sb, int num1, String str, int num2) {
        sb.append(num1).append(str).append(num2);
        return sb.toString();
    }

    /**
     * A fresh Params per call, holding one pair.
     */
    public static Params newPairEntry(String key, String str) {
        Params params = new Params();
        params.put(key, str);
        return params;
    }

    public static String buildLongChar(StringBuilder sb, long num, char c) {
        sb.append(num).append(c);
        return sb.toString();
    }

    /**
     * Pairs are put in order, so when s3 equals s1 the second put lands on the same key and Params
     * decides what is kept.
     */
    public static Params newTwoPairEntry(String s1, String s2, String s3, String s4) {
        Params params = new Params();
        params.put(s1, s2);
        params.put(s3, s4);
        return params;
    }

    public static String buildLongString(StringBuilder sb, long num, String str) {
        sb.append(num).append(str);
        return sb.toString();
    }

    /**
     * Only the k2 and k3 pairs end up in the returned Params. skey and sval are passed to
     * Intrinsics.checkNotNullParameter and nothing else.
     */
    public static Params newThreePairEntry(String skey, String sval, String k2, String v2, String k3, String v3) {
        Intrinsics.checkNotNullParameter(skey, sval);
        Params params = new Params();
        params.put(k2, v2);
        params.put(k3, v3);
        return params;
    }

    public static String buildStringChar(StringBuilder sb, String str, char num) {
        sb.append(str).append(num);
        return sb.toString();
    }

    public static Params newFourPairEntry(String k1, String v1, String k2, String v2, String k3, String v3, String k4, String v4) {
        // Only the k3 and k4 pairs are stored. The first two pairs only go to Intrinsics.checkNotNullParameter.
        Intrinsics.checkNotNullParameter(k1, v1);
        Intrinsics.checkNotNullParameter(k2, v2);
        Params params = new Params();
        params.put(k3, v3);
        params.put(k4, v4);
        return params;
    }

    /**
     * Both chars are appended as characters: "v", '1', '2' adds "v12".
     */
    public static String buildStringTwoChars(StringBuilder sb, String str, char num1, char num2) {
        sb.append(str).append(num1).append(num2);
        return sb.toString();
    }

    /**
     * A null dataScene or dataScene2 throws with str or str2 in the message; the tracer is built
     * only from the marker, not from the scenes.
     */
    public static NetworkQualityTracer newTypedWrapper(DataScene dataScene, String str, DataScene dataScene2, String str2, DefaultConstructorMarker defaultConstructorMarker) {
        Intrinsics.checkNotNullParameter(dataScene, str);
        Intrinsics.checkNotNullParameter(dataScene2, str2);
        return new NetworkQualityTracer(defaultConstructorMarker);
    }

    /**
     * Returns the builder's whole content, including anything sb held before.
     */
    public static String buildTwoStrings(StringBuilder sb, String str, String str2) {
        sb.append(str).append(str2);
        return sb.toString();
    }

    /**
     * (num - num2) * num3 + num4; e.g. (10 - 4) * 0.5 + 4 = 7, halfway from 4 toward 10 when num4
     * equals num2.
     */
    public static float lerpFloat(float num, float num2, float num3, float num4) {
        return ((num - num2) * num3) + num4;
    }

    /**
     * StringBuilder.toString never returns null, so the check with str2 only carries the Kotlin
     * null contract along.
     */
    public static String buildAndCheck(StringBuilder sb, String str, String str2) {
        sb.append(str);
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, str2);
        return result;
    }

    /**
     * If getAnimatedValue returns null, checkNotNull throws with msg instead of handing null on to
     * the caller.
     */
    public static Object getAnimatedValueChecked(ValueAnimator valueAnimator, String name, String msg) {
        Intrinsics.checkNotNullParameter(valueAnimator, name);
        Object animatedValue = valueAnimator.getAnimatedValue();
        Intrinsics.checkNotNull(animatedValue, msg);
        return animatedValue;
    }

    /**
     * obj.getClass() prints as "class " plus the full name; a null obj throws
     * NullPointerException.
     */
    public static String buildWithClassName(StringBuilder sb, String str, String str2, Object obj) {
        sb.append(str).append(str2).append(obj.getClass());
        return sb.toString();
    }

    public static Object getListItemChecked(zzbl command, int index, List list, int i2) {
        ArgumentChecks.checkRange(command.name(), index, list);
        return list.get(i2);
    }

    public static String buildThreeStrings(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str).append(str2).append(str3);
        return sb.toString();
    }

    /**
     * A negative offset counts from the end: with five items -1 reads index 4; a position outside
     * 0..size-1 throws IndexOutOfBoundsException.
     */
    public static Object getAtOffset(List list, int offset) {
        return list.get(list.size() + offset);
    }

    /**
     * (hash + num1) * num2 with int overflow wrapping; str must be non-null.
     */
    public static int hashScaled(String str, int num1, int num2) {
        return (str.hashCode() + num1) * num2;
    }

    /**
     * One step of a message's hash: (result + value's hash) * factor, where null adds 0.
     */
    public static int accumulateHash(Object value, int result, int factor) {
        // With result 1, a value hashing to 5 and factor 31 this gives (1 + 5) * 31 = 186; a null
        // value gives 31.
        return (result + (value != null ? value.hashCode() : 0)) * factor;
    }

    /**
     * index counts back from size: 1 reads the last element and 0 asks for index size, which
     * throws.
     */
    public static Object getReverseItem(List list, int index) {
        return list.get(list.size() - index);
    }

    public static String buildFourStrings(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str).append(str2).append(str3).append(str4);
        return sb.toString();
    }

    /**
     * key and a new OptEnableConfig(flag, num) go to SsConfigManager.getValue; a null result
     * throws with name in the message, the same steps as getAbValue.
     */
    public static Object getBridgeValue(boolean flag, int num, String key, String name) {
        Object value = SsConfigManager.getValue(key, new OptEnableConfig(flag, num));
        Intrinsics.checkNotNullExpressionValue(value, name);
        return value;
    }

    public static String buildBoolChar(StringBuilder sb, boolean flag, char c) {
        sb.append(flag).append(c);
        return sb.toString();
    }

    /**
     * Double arithmetic: (2 * 3 + 4) / 5 = 2.0; a zero num4 gives infinity or NaN rather than an
     * exception.
     */
    public static double computeRatio(double num1, double num2, double num3, double num4) {
        return ((num1 * num2) + num3) / num4;
    }

    /**
     * Reads through the application context from BaseApplication; an unknown resId throws
     * Resources.NotFoundException.
     */
    public static String getAppString(int resId, String name) {
        String string = BaseApplication.getAppContext().getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, name);
        return string;
    }

    /**
     * The logged message and the returned text are both the throwable's toString, so callers can
     * reuse the text they logged.
     */
    public static String logThrowableMessage(Throwable throwable, Analytics analytics) {
        analytics.logMessage(throwable.toString());
        return throwable.toString();
    }

    /**
     * Solves num1 * num2 + x * num4 = num3 for x in doubles: (10 - 2 * 3) / 2 = 2.0.
     */
    public static double computeInverseRatio(double num1, double num2, double num3, double num4) {
        return (num3 - (num1 * num2)) / num4;
    }

    /**
     * size only presizes the builder, which grows past it as needed; str2 is an int and is
     * appended as decimal digits.
     */
    public static String buildWithCapacity(int size, String str, int str2) {
        return new StringBuilder(size).append(str).append(str2).toString();
    }

    /**
     * The event carries str, str2 and the throwable's toString as value; the same text is
     * returned.
     */
    public static String logThrowableWithTag(Throwable throwable, Analytics analytics, String str, String str2) {
        analytics.logEvent(str, str2, throwable.toString());
        return throwable.toString();
    }

    /**
     * The filter holds just this action, with no categories or data types.
     */
    public static IntentFilter createActionFilter(String str) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(str);
        return intentFilter;
    }

    public static String appendPackageName(Context context, StringBuilder sb, String str) {
        sb.append(context.getPackageName()).append(str);
        return sb.toString();
    }

    /**
     * Log.getStackTraceString returns an empty string for a null throwable and also when the cause
     * chain holds an UnknownHostException.
     */
    public static String appendStackTrace(Throwable th, StringBuilder sb) {
        sb.append(Log.getStackTraceString(th));
        return sb.toString();
    }

    public static void checkContextAndMap(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, str);
        new LinkedHashMap();
    }

    /**
     * Builds " <class>@<hex hash>, adapter:..., layout:..., context:..."; an unset adapter or
     * layout manager prints as "null", so this works on a RecyclerView that is not set up yet.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(" ").append(recyclerView.getClass().getName()).append('@').append(Integer.toHexString(recyclerView.hashCode())).append(", adapter:").append(recyclerView.getAdapter()).append(", layout:").append(recyclerView.getLayoutManager()).append(", context:").append(recyclerView.getContext());
        return sb.toString();
    }

    /**
     * getMessage may be null, which appends the text "null".
     */
    public static String appendErrorMessage(Throwable th, StringBuilder sb) {
        sb.append(th.getMessage());
        return sb.toString();
    }

    /**
     * apply writes asynchronously: the in-memory value changes at once, the disk write follows,
     * and a write failure is not reported.
     */
    public static void putIntPref(SharedPreferences sp, String key, int val) {
        sp.edit().putInt(key, val).apply();
    }

    /**
     * The event carries the response code's value while the returned text is the throwable's
     * toString.
     */
    public static String logCodeValue(ResponseCode responseCode, Analytics analytics, String str, String str2, Throwable th) {
        analytics.logEvent(str, str2, responseCode.getValue());
        return th.toString();
    }

    public static String appendListSize(List list, StringBuilder sb) {
        sb.append(list.size());
        return sb.toString();
    }

    /**
     * A null val is treated by Editor.putString like a remove of key; the write is asynchronous as
     * in putIntPref.
     */
    public static void putStringPref(SharedPreferences sp, String key, String val) {
        sp.edit().putString(key, val).apply();
    }

    /**
     * (10 - 4) / 2 + 1 = 4.0; a zero num3 gives infinity or NaN rather than an exception.
     */
    public static float scaleFloat(float num1, float num2, float num3, float num4) {
        return ((num1 - num2) / num3) + num4;
    }

    public static String toLowerCaseChecked(Locale locale, String localeName, String sval, Locale locale2, String result) {
        Intrinsics.checkNotNullExpressionValue(locale, localeName);
        // Lowercasing uses locale2. The locale argument only reaches Intrinsics.checkNotNullExpressionValue.
        String s = sval.toLowerCase(locale2);
        Intrinsics.checkNotNullExpressionValue(s, result);
        return s;
    }

    /**
     * Each call opens its own editor, so two calls make two separate asynchronous apply writes.
     */
    public static void putBoolPref(SharedPreferences sp, String key, boolean val) {
        sp.edit().putBoolean(key, val).apply();
    }

    /**
     * Both null checks run before the read; optString gives an empty string, not null, for a
     * missing key.
     */
    public static String optStringFromBridge(IBridgeContext iBridgeContext, String contextName, JSONObject jSONObject, String str, String result) {
        Intrinsics.checkNotNullParameter(iBridgeContext, contextName);
        Intrinsics.checkNotNullParameter(jSONObject, str);
        return jSONObject.optString(result);
    }

    /**
     * Arrays.copyOf trims args to the first size entries, or pads with nulls when size is larger;
     * too few arguments for fmt throw MissingFormatArgumentException, extra ones are ignored, and
     * numbers follow the default locale.
     */
    public static String formatArgs(Object[] args, int size, String fmt, String name) {
        String formatted = String.format(fmt, Arrays.copyOf(args, size));
        Intrinsics.checkNotNullExpressionValue(formatted, name);
        return formatted;
    }

    /**
     * The string pair goes in first, then n under k2, so with equal keys the int is put last.
     */
    public static void putTwoValues(Params params, String k1, String v1, int n, String k2) {
        params.put(k1, v1);
        params.put(k2, n);
    }

    /**
     * name() is the declared constant name, whatever toString the enum overrides.
     */
    public static String appendEnumName(GuideType guideType, StringBuilder sb) {
        sb.append(guideType.name());
        return sb.toString();
    }

    /**
     * append adds c as a character; passing a char to the StringBuilder constructor would instead
     * widen it to an int capacity.
     */
    public static StringBuilder newBuilderWithChar(char c) {
        return new StringBuilder().append(c);
    }

    /**
     * n is appended in decimal after str, with no separator.
     */
    public static void logDebugConcat(String str, int n, String tag) {
        TTVideoEngineLog.d(tag, str + n);
    }

    /**
     * Reads through the dialog's context; an unknown resId throws Resources.NotFoundException.
     */
    public static String getContextString(PelneFenDialog pelneFenDialog, int resId, String name) {
        String string = pelneFenDialog.getContext().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, name);
        return string;
    }

    /**
     * List.hashCode depends on every element in order, so the result changes whenever the list's
     * contents do.
     */
    public static int hashListScaled(List list, int n1, int n2) {
        return (list.hashCode() + n1) * n2;
    }

    public static void logInfoConcat(String str, int n, String tag) {
        TTVideoEngineLog.i(tag, str + n);
    }

    public static String getFragmentString(CategoryPreferDialog categoryDialog, int resId, String name) {
        String string = categoryDialog.getContext().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, name);
        return string;
    }

    public static StringBuilder newBuilderWithText(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * Returns the Observable from RpcUtils as is; subscribing and threading are left to the
     * caller.
     */
    public static io.reactivex.Observable<com.fenrivel.novel.rpc.model.GetCommonPlanResponse> getCommonPlan(com.fenrivel.novel.rpc.model.GetCommonPlanRequest request) {
        return app.net.rpc.api.util.RpcUtils.getCommonPlan(request);
    }

    public static StringBuilder newBuilderWithText(String str, String str2, String str3) {
        return new StringBuilder().append(str).append(str2).append(str3);
    }

    /**
     * Each call builds a new BridgeEvent from str.
     */
    public static void acceptNewEvent(String str, EventConsumer eventConsumer) {
        eventConsumer.accept(new BridgeEvent(str));
    }

    /**
     * getSimpleName is empty for anonymous classes, so nothing is appended for them.
     */
    public static String appendSimpleName(Class cls, StringBuilder sb) {
        sb.append(cls.getSimpleName());
        return sb.toString();
    }

    public static StringBuilder newBuilderStrChar(String str, char c) {
        return new StringBuilder().append(str).append(c);
    }

    /**
     * s1 + s2 goes in the third slot of log, after str and the level, while dispatchBuilderMessage
     * puts its built text in the first.
     */
    public static void dispatchConcat(String s1, String s2, HybridLogger hybridLogger, String str, LogLevel logLevel) {
        hybridLogger.log(str, logLevel, s1 + s2);
    }

    /**
     * The simple name appears twice: Foo, " -> ", "!" gives "Foo -> Foo!".
     */
    public static String appendClassNames(Class cls, StringBuilder sb, String str, String str4) {
        sb.append(cls.getSimpleName()).append(str).append(cls.getSimpleName()).append(str4);
        return sb.toString();
    }

    public static StringBuilder newBuilderStrIntStr(String s1, int inta, String str2) {
        return new StringBuilder().append(s1).append(inta).append(str2);
    }

    /**
     * Each call reports a fresh Params holding only this pair under tag.
     */
    public static void putPairAndSend(String k, String v, String tag) {
        Params params = new Params();
        params.put(k, v);
        ReportManager.reportEvent(tag, params);
    }

    public static String appendExceptionMessage(Exception exc, StringBuilder sb) {
        sb.append(exc.getMessage());
        return sb.toString();
    }

    /**
     * e.g. "(", 3, ",", 4, ")" gives a builder holding "(3,4)".
     */
    public static StringBuilder newBuilderFiveParts(String str, int inta, String str2, int intb, String str3) {
        return new StringBuilder().append(str).append(inta).append(str2).append(intb).append(str3);
    }

    public static Bundle newBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * The string on the left makes c append as a character: "a", '-', "b" gives "a-b".
     */
    public static String concatStrCharStr(String s1, char c, String s3) {
        return s1 + c + s3;
    }

    public static StringBuilder newBuilderStrLongStr(String part1, long num, String part2) {
        return new StringBuilder().append(part1).append(num).append(part2);
    }

    /**
     * str and str2 are joined with no separator and logged at debug under tag.
     */
    public static void logDebugPlain(String str, String str2, String tag) {
        Log.d(tag, str + str2);
    }

    /**
     * e.g. "1", '.', "2", '.', "3" gives "1.2.3".
     */
    public static String concatCharMix(String s1, char c1, String s2, char c2, String s3) {
        return s1 + c1 + s2 + c2 + s3;
    }

    /**
     * The StringBuilder(String) constructor throws NullPointerException for a null str, while
     * append would add "null".
     */
    public static StringBuilder newBuilderCopy(String str, String str2) {
        return new StringBuilder(str).append(str2);
    }

    public static void logWarnPlain(String str, String str2, String tag) {
        Log.w(tag, str + str2);
    }

    /**
     * Float's string form: 1.5f gives "1.5" and 2f gives "2.0".
     */
    public static String concatFloat(String str, float num) {
        return str + num;
    }

    public static StringBuilder newBuilderPair(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    public static void logDebugCompat(String str, String str2, String tag) {
        Logger.d(tag, str + str2);
    }

    /**
     * Integer division truncates toward zero: (7 - 2) / 2 + 1 = 3, while (2 - 7) / 2 + 1 = -1.
     */
    public static int scaleDifference(int n1, int n2, int n3, int n4) {
        return ((n1 - n2) / n3) + n4;
    }

    public static StringBuilder newBuilderThree(String str, String str2, String str3) {
        return new StringBuilder().append(str).append(str2).append(str3);
    }

    public static void logInfoPlain(String str, String str2, String tag) {
        TTVideoEngineLog.i(tag, str + str2);
    }

    public static String concatInt(String str, int n) {
        return str + n;
    }

    /**
     * Appends all five strings in order.
     */
    public static StringBuilder newBuilderFour(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder().append(str).append(str2).append(str3).append(str4).append(str5);
    }

    public static void putPairAndSendTwo(String k1, String v1, String k2, String v2, String tag) {
        // Only k2 and v2 are reported. k1 and v1 only reach Intrinsics.checkNotNullParameter.
        Intrinsics.checkNotNullParameter(k1, v1);
        Params params = new Params();
        params.put(k2, v2);
        ReportManager.reportEvent(tag, params);
    }

    public static String concatIntStr(String s1, int n, String s2) {
        return s1 + n + s2;
    }

    public static StringBuilder newBuilderBoolStr(String str, boolean flag, String str4) {
        return new StringBuilder().append(str).append(flag).append(str4);
    }

    /**
     * Both pairs go into one fresh Params, reported as a single event under tag.
     */
    public static void putTwoPairsAndSend(String k1, String v1, String k2, String v2, String tag) {
        Params params = new Params();
        params.put(k1, v1);
        params.put(k2, v2);
        ReportManager.reportEvent(tag, params);
    }

    /**
     * e.g. "w", 3, "h", 4 gives "w3h4".
     */
    public static String concatIntStrInt(String s1, int n1, String s2, int n2) {
        return s1 + n1 + s2 + n2;
    }

    /**
     * The result is the enum's ordinal, so it shifts when AttributeType's constants are reordered;
     * an unknown local name is handled by AttributeType.fromString.
     */
    public static int parseAttributeOrdinal(Attributes attributes, int index) {
        return AttributeType.fromString(attributes.getLocalName(index)).ordinal();
    }

    /**
     * Both checks run before logging, so a null value throws and nothing is logged.
     */
    public static void logInfoChecked(String value1, String name1, String value2, String name2, String tag, String msg) {
        Intrinsics.checkNotNullParameter(value1, name1);
        Intrinsics.checkNotNullParameter(value2, name2);
        Log.i(tag, msg);
    }

    public static String concatIntStrIntStr(String s1, int n1, String s2, int n2, String s3) {
        return s1 + n1 + s2 + n2 + s3;
    }

    public static ArrayList addToTwoLists(ArrayList arrayList, String str, ArrayList arrayList2, String str2) {
        ArrayList arrayList3 = new ArrayList();
        arrayList.add(str);
        arrayList2.add(str2);
        return arrayList3;
    }

    public static void logErrorThrowable(String str, String str2, String tag, Throwable tr) {
        Log.e(str + str2, tag, tr);
    }

    public static String concatLong(String str, long num) {
        return str + num;
    }

    public static ArrayList addToTwoListsTwo(ArrayList arrayList, String str, ArrayList arrayList2, String str2, String str3) {
        ArrayList arrayList3 = new ArrayList();
        arrayList.add(str);
        arrayList2.add(str2);
        arrayList2.add(str3);
        return arrayList3;
    }

    public static void logErrorBuilder(StringBuilder sb, char c, String str2, String tag) {
        sb.append(c).append(str2);
        Log.e(tag, sb.toString());
    }

    /**
     * Uri.toString gives the full encoded form; a null uri gives "null".
     */
    public static String concatUri(String str, Uri uri) {
        return str + uri;
    }

    /**
     * Stores record under path, replacing any earlier entry, and returns a new empty list.
     */
    public static ArrayList putAndReturnList(Map map, String path, TaskRecord record) {
        map.put(path, record);
        return new ArrayList();
    }

    public static void logDebugIntBuilder(StringBuilder sb, int n, String tag) {
        sb.append(n);
        TTVideoEngineLog.d(tag, sb.toString());
    }

    /**
     * Fragment.toString includes the class name, an identity hash and the fragment's id and tag.
     */
    public static String concatFragment(String header, Fragment fragment, String footer) {
        return header + fragment + footer;
    }

    public static HashMap newHashMapPair(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /**
     * Inflates with warmupView's context, so the view takes that context's theme; with
     * attachToRoot true and a non-null container, inflate returns container rather than the new
     * view.
     */
    public static View inflateView(ViewGroup warmupView, String name, int layoutId, ViewGroup container, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(warmupView, name);
        return LayoutInflater.from(warmupView.getContext()).inflate(layoutId, container, attachToRoot);
    }

    public static String concatException(String str, Exception exc) {
        return str + exc;
    }

    /**
     * Copying first means later changes to source don't show in the result, and any write through
     * the result throws UnsupportedOperationException.
     */
    public static Map unmodifiableCopy(HashMap source) {
        return Collections.unmodifiableMap(new HashMap(source));
    }

    public static void logInfoIntBuilder(StringBuilder sb, int n, String tag) {
        sb.append(n);
        TTVideoEngineLog.i(tag, sb.toString());
    }

    public static String concatObject(String str, Object obj) {
        return str + obj;
    }

    /**
     * Each call makes a new executor with one worker, its threads named through
     * DefaultThreadFactory from threadName; the returned executor is not kept here, so the caller
     * must shut it down.
     */
    public static ExecutorService newSingleThreadExecutor(String threadName) {
        return PThreadExecutorsUtils.newSingleThreadExecutor(new DefaultThreadFactory(threadName));
    }

    // Rethrows the original throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown with its real type and
        // the compiler asks for no throws clause.
        throw (T) thrown;
    }

    // ---- Helpers that the callers name through AppUtils (also under app.player.callback). ----

    /** Asks the attribution state for the cold-start info again (its fallback request), as after the age gate. */
    public static void refreshData(app.attribution.UgSettings settings) {
        // Only settings that also implement UgStateProvider are acted on; any other UgSettings, or
        // null, makes the call do nothing.
        if (settings instanceof app.attribution.UgStateProvider) {
            ((app.attribution.UgStateProvider) settings).startElberiaFallback(false);
        }
    }

    /**
     * Both dpToPx overloads go through dp2px, so its null-context fallback and truncation apply to
     * them.
     */
    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    /**
     * Without a context a density of 2 is assumed; the result is truncated.
     */
    public static int dp2px(Context context, float dp) {
        if (context == null) {
            return (int) (dp * 2.0f);
        }
        // applyDimension multiplies by the display density and the cast truncates: 1.5 dp at
        // density 2.75 is 4.125 and becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Uses the scaled density, so the result follows the user's font size setting; unlike dp2px it
     * is not truncated and needs a non-null context.
     */
    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * Adding 0.5 before the cast rounds to nearest for positive values: 100 px at density 3 is
     * 33.3 and becomes 33, while 101 px gives 33.7 and becomes 34.
     */
    public static int pxToDp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newStringBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder builderOf(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder builderOf(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    public static StringBuilder newBuilderWithIntAndText(String str, int num, String str2) {
        return new StringBuilder().append(str).append(num).append(str2);
    }

    /**
     * obj is appended through String.valueOf, so null appends "null"; the builder's whole content
     * is returned.
     */
    public static String appendAndBuild(StringBuilder sb, Object obj, char c) {
        return sb.append(obj).append(c).toString();
    }

    public static String appendAndBuild(StringBuilder sb, Object obj, String str) {
        return sb.append(obj).append(str).toString();
    }

    public static String appendAndToString(StringBuilder sb, Object obj, char c) {
        return sb.append(obj).append(c).toString();
    }

    public static String appendAndToString(StringBuilder sb, Object obj, String str) {
        return sb.append(obj).append(str).toString();
    }

    public static String appendToString(StringBuilder sb, Object obj, char c) {
        return sb.append(obj).append(c).toString();
    }

    public static String appendToString(StringBuilder sb, Object obj, String str) {
        return sb.append(obj).append(str).toString();
    }

    public static String appendAndFinish(StringBuilder sb, Object obj, char c) {
        return sb.append(obj).append(c).toString();
    }

    /**
     * flag is appended as "true" or "false" before c.
     */
    public static String appendBoolAndFinish(StringBuilder sb, boolean flag, char c) {
        return sb.append(flag).append(c).toString();
    }

    public static String appendWithSuffix(StringBuilder sb, String str, char c) {
        return sb.append(str).append(c).toString();
    }

    /**
     * Appends the throwable's toString (class name and message).
     */
    public static String appendThrowable(Throwable throwable, StringBuilder sb) {
        return sb.append(throwable).toString();
    }

    /**
     * The ternary keeps a null throwable from throwing; that case and a null message both append
     * "null".
     */
    public static String appendError(Throwable throwable, StringBuilder sb) {
        return sb.append(throwable == null ? null : throwable.getMessage()).toString();
    }

    /**
     * Gives the same text as appendError and appendException.
     */
    public static String buildErrorMessage(Throwable throwable, StringBuilder sb) {
        return sb.append(throwable == null ? null : throwable.getMessage()).toString();
    }

    /**
     * Returns the builder's whole content after both appends.
     */
    public static String concat(StringBuilder sb, String str, String str2) {
        return sb.append(str).append(str2).toString();
    }

    /** concatFloat and concatIntStrInt under the name the store page's log lines call. */
    public static String concat(String str, float value) {
        return concatFloat(str, value);
    }

    public static String concat(String s1, int n1, String s2, int n2) {
        return concatIntStrInt(s1, n1, s2, n2);
    }

    public static String concat(String str, int value) {
        return concatInt(str, value);
    }

    public static String concat(String str, long value) {
        return concatLong(str, value);
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }

    public static String concatWithInt(String str, int num, String str2) {
        return str + num + str2;
    }

    /**
     * Returns defaultValue instead of throwing for any value that does not parse.
     */
    public static int parseIntOr(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            // trim lets " 42 " parse as 42; "4.2", "abc" or a number beyond int range throw
            // NumberFormatException and fall back to defaultValue.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * The short-circuit keeps isEmpty from being called on null.
     */
    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNullOrEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * Whitespace counts as content, so " " is not empty here.
     */
    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Same test as the Collection overload.
     */
    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * The element index places from the end: -1 is the last one; null when out of range.
     */
    public static Object getFromEnd(List<?> list, int index) {
        // For three items -3 reads index 0, while -4 and 0 give positions -1 and 3, both outside,
        // so null; a null list throws.
        int position = list.size() + index;
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    /**
     * (a - b) * c + d, the step between b and a at fraction c, from d.
     */
    public static float lerp(float a, float b, float c, float d) {
        // e.g. a 10, b 4, c 0.25, d 4 gives 6 * 0.25 + 4 = 5.5.
        return (a - b) * c + d;
    }

    /**
     * (a - b) / c + d: with c = 2 the point halfway from b to a, when d is b.
     */
    public static float bisect(float a, float b, float c, float d) {
        // e.g. a 10, b 4, c 2, d 4 gives 6 / 2 + 4 = 7.
        return (a - b) / c + d;
    }

    /**
     * Same formula as bisect.
     */
    public static float subtractDivideAdd(float a, float b, float c, float d) {
        return (a - b) / c + d;
    }

    /**
     * Same formula as bisect and subtractDivideAdd.
     */
    public static float divideDiffFloat(float a, float b, float c, float d) {
        return (a - b) / c + d;
    }

    /**
     * (hash + hashCode of obj, 0 for null) * factor, one step of a hashCode.
     */
    public static int hashAndMultiply(Object obj, int hash, int factor) {
        // e.g. hash 7, obj hashing to 3 and factor 31 give (7 + 3) * 31 = 310.
        return (hash + (obj == null ? 0 : obj.hashCode())) * factor;
    }

    /**
     * The chain relies on Params.put returning the Params, so the one new instance comes back.
     */
    public static Params newParams(String key, Object value) {
        return new Params().put(key, value);
    }

    /**
     * Pairs go in the given order; a key2 equal to key puts twice on one key.
     */
    public static Params paramsOf(String key, Object value, String key2, Object value2) {
        return new Params().put(key, value).put(key2, value2);
    }

    /**
     * The first value (named name) must be non-null; the params hold the two pairs after it.
     */
    public static Params newEventParams(Object value, String name, String key, Object value1, String key2, Object value2) {
        Intrinsics.checkNotNullParameter(value, name);
        return new Params().put(key, value1).put(key2, value2);
    }

    /**
     * Forwards every argument to newEventParams, so its null check and pairs apply unchanged.
     */
    public static Params newSixStringEntry(Object value, String name, String key, Object value1, String key2, Object value2) {
        return newEventParams(value, name, key, value1, key2, value2);
    }

    /**
     * Same forwarding to newEventParams as newSixStringEntry.
     */
    public static Params newModuleToBookParams(Object value, String name, String key, Object value1, String key2, Object value2) {
        return newEventParams(value, name, key, value1, key2, value2);
    }

    /**
     * Same forwarding to newEventParams as newSixStringEntry.
     */
    public static Params createSixPairParams(Object value, String name, String key, Object value1, String key2, Object value2) {
        return newEventParams(value, name, key, value1, key2, value2);
    }

    /**
     * Both checks come before the Params is built, so a null value or value2 throws and no Params
     * is made.
     */
    public static Params newParamsWithChecks(Object value, String name, Object value2, String name2, String key, Object value1, String key2, Object value3) {
        Intrinsics.checkNotNullParameter(value, name);
        Intrinsics.checkNotNullParameter(value2, name2);
        return new Params().put(key, value1).put(key2, value3);
    }

    /**
     * Puts in place into the caller's params in order: key first, then key2.
     */
    public static void putTwoParams(Params params, String key, Object value, Object value2, String key2) {
        params.put(key, value);
        params.put(key2, value2);
    }

    public static void putStrStrIntStr(Params params, String key, String value, int num, String key2) {
        params.put(key, value);
        params.put(key2, num);
    }

    /**
     * JSONObject.put throws JSONException, e.g. for a null key; it is logged and swallowed here,
     * so json may hold the first pair without the second.
     */
    public static void putStrStrIntStr(JSONObject json, String key, String value, int num, String key2) {
        try {
            json.put(key, value);
            json.put(key2, num);
        } catch (org.json.JSONException e) {
            Log.e("AppUtils", "putStrStrIntStr", e);
        }
    }

    /**
     * Reports event with the two pairs.
     */
    public static void newPairAndSend(String key, Object value, String key2, Object value2, String event) {
        ReportManager.reportEvent(event, new Params().put(key, value).put(key2, value2));
    }

    /**
     * The first value (named name) must be non-null; event is reported with the one pair.
     */
    public static void reportTextEvent(Object value, String name, String key, Object value1, String event) {
        Intrinsics.checkNotNullParameter(value, name);
        ReportManager.reportEvent(event, new Params().put(key, value1));
    }

    /**
     * Forwards to reportTextEvent, so the same null check runs before reporting.
     */
    public static void reportClickEvent(Object value, String name, String key, Object value1, String event) {
        reportTextEvent(value, name, key, value1, event);
    }

    /**
     * Forwards to reportTextEvent like reportClickEvent.
     */
    public static void reportSceneEvent(Object value, String name, String key, Object value1, String event) {
        reportTextEvent(value, name, key, value1, event);
    }

    /**
     * The recorder's values under keys (an empty Params without a recorder).
     */
    public static Params getFilteredExtras(PageRecorder recorder, String... keys) {
        return recorder != null ? recorder.toTrackEvent(keys) : new Params();
    }

    /**
     * The recorder that the activity was started with (extra "enter_from"), or an empty one.
     */
    public static PageRecorder getPageRecordFromIntent(Activity activity) {
        // A null activity, or one with no intent, gets no extra and so ends with a new
        // PageRecorder.
        Intent intent = activity != null ? activity.getIntent() : null;
        Serializable extra = null;
        try {
            // Reading a Serializable extra unparcels the intent's extras, which can throw a
            // RuntimeException such as BadParcelableException; that is logged and treated as no
            // extra.
            extra = intent != null ? intent.getSerializableExtra("enter_from") : null;
        } catch (RuntimeException e) {
            Log.w("AppUtils", "getPageRecordFromIntent", e);
        }
        // instanceof is false for null and for any other Serializable type, so the result is never
        // null.
        return extra instanceof PageRecorder ? (PageRecorder) extra : new PageRecorder();
    }

    /**
     * The recorder of a page object: its own when it makes one, that of its activity otherwise.
     */
    public static PageRecorder getPageRecordFromObject(Object source) {
        PageRecorder recorder = null;
        // The order of these tests matters: an Activity that also implements PageRecorderFactory
        // uses its own recorder, not its intent's.
        if (source instanceof PageRecorderFactory) {
            recorder = ((PageRecorderFactory) source).createPageRecorder(source);
        } else if (source instanceof Activity) {
            recorder = getPageRecordFromIntent((Activity) source);
        } else if (source instanceof Fragment) {
            // A detached fragment has no activity; the recursive call with null matches no branch
            // and ends in a new PageRecorder.
            recorder = getPageRecordFromObject(((Fragment) source).getActivity());
        } else if (source instanceof View) {
            // A view's context is often a ContextWrapper, so getActivity unwraps it first; no
            // activity again ends in a new PageRecorder.
            recorder = getPageRecordFromObject(getActivity(((View) source).getContext()));
        } else if (source instanceof Context) {
            // Only contexts that are not an Activity reach this branch, such as wrappers or the
            // application context.
            Activity activity = getActivity((Context) source);
            recorder = activity != null ? getPageRecordFromObject(activity) : null;
        }
        // Covers a factory that returned null and every type not tested above, so callers always
        // get a recorder.
        return recorder != null ? recorder : new PageRecorder();
    }

    public static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // Follows getBaseContext down the wrapper chain until an Activity or a context that is no
        // wrapper; an application context ends in null.
        if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public static void finishIfAlive(Activity activity) {
        // Skips activities already finishing or destroyed, so finish is not called on them again.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    /**
     * Needs an activity to find the focused view; a context that unwraps to none does nothing.
     */
    public static void hideKeyboard(Context context) {
        Activity activity = getActivity(context);
        if (activity != null) {
            hideKeyboardForActivity(activity);
        }
    }

    /** Hides the soft keyboard of the window that windowToken belongs to. */
    public static void hideKeyboard(Context context, android.os.IBinder windowToken) {
        // The manager comes from context and the token picks the window whose input is hidden, so
        // both are required.
        if (context == null || windowToken == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // With flags 0 the hide is not limited to implicitly shown keyboards.
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    public static void hideKeyboardForActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view attached to a window there is no token to pass, so nothing is
        // hidden.
        if (imm != null && focus != null && focus.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Returns 0 for a null context; otherwise heightPixels from the context's display metrics.
     */
    public static int getScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the framework has no such dimen, so an absent resource
        // gives 0 rather than an exception; a null context throws.
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        return identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
    }

    /**
     * The navigation bar height when the activity's window shows one, else 0.
     */
    public static int getNavBarHeightIfVisible(Activity activity) {
        if (activity == null) {
            return 0;
        }
        View decorView = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        // The visible frame is the part of the window not covered by system windows; the strip
        // below visible.bottom is what the bars or the keyboard cover.
        decorView.getWindowVisibleDisplayFrame(visible);
        int hidden = decorView.getHeight() - visible.bottom;
        // No covered strip at the bottom means no visible navigation bar.
        if (hidden <= 0) {
            return 0;
        }
        Resources resources = activity.getResources();
        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // min caps the result at the framework's bar height, so a taller covered strip such as an
        // open keyboard counts only as much as the bar: 900 px covered with a 126 px dimen returns
        // 126.
        return identifier > 0 ? Math.min(hidden, resources.getDimensionPixelSize(identifier)) : 0;
    }

    /**
     * Only a ViewGroup parent can remove children; a detached view, or one whose parent is no
     * ViewGroup, is left as it is.
     */
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * The "prefix_public_" prefix keeps this file apart from one opened with the bare name or
     * through getPrivatePrefs; both use MODE_PRIVATE, so only the prefix separates them.
     */
    public static SharedPreferences getPublicPrefs(Context context, String name) {
        return context.getSharedPreferences("prefix_public_" + name, Context.MODE_PRIVATE);
    }

    /**
     * Same as getPublicPrefs but under "prefix_private_".
     */
    public static SharedPreferences getPrivatePrefs(Context context, String name) {
        return context.getSharedPreferences("prefix_private_" + name, Context.MODE_PRIVATE);
    }

    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // When the list is null, or no entry matches this pid, the package name is returned, which
        // is the main process's name unless the manifest sets another.
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }

    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    /**
     * The url without its query and fragment.
     */
    public static String getUrlWithoutQuery(String url) {
        if (url == null) {
            return null;
        }
        int end = url.length();
        int query = url.indexOf('?');
        int fragment = url.indexOf('#');
        // The '?' cuts first, and a '#' only cuts where it comes earlier, which covers a '#' with
        // no '?' and a '?' inside the fragment.
        if (query >= 0) {
            end = query;
        }
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        // e.g. "a/b?c#d" and "a/b#c?d" both give "a/b"; a url with neither mark comes back whole.
        return url.substring(0, end);
    }

    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        // Each closeable is closed on its own, so a failure in one does not stop the rest, and
        // null entries are skipped.
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Exception ignored) {
                    // closing is best effort
                }
            }
        }
    }

    public static void copyStreamToFile(InputStream input, File target) throws IOException {
        File parent = target.getParentFile();
        // If the directory cannot be made, the FileOutputStream below throws
        // FileNotFoundException, which reaches the caller.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // try-with-resources closes the file output even when a read or write throws, and that
        // exception still reaches the caller.
        try (OutputStream output = new FileOutputStream(target)) {
            // Only the count read in each pass is written, since a read may fill the 8192-byte
            // buffer partly.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        } finally {
            // The input is closed in every case, so callers hand its ownership to this method and
            // must not read it afterwards.
            closeQuietly(input);
        }
    }

    /**
     * Whole years from birthday to today.
     */
    public static int ageForBirthday(Date birthday) {
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        Calendar now = Calendar.getInstance();
        // Starts from the difference in years and takes one off below while this year's birthday
        // is still ahead.
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // A year difference of 10 with the birthday's month after the current month gives 9, and
        // the same month and day keeps 10; Calendar uses the default time zone, and a future
        // birthday gives a negative age.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * str and str2 are joined with no separator before LogUtils2.debugLog.
     */
    public static void logDebug(String str, String str2, String tag) {
        LogUtils2.debugLog(tag, str + str2);
    }

    /**
     * Both values (named name and name2) must be non-null; msg is logged under tag.
     */
    public static void logInfo(String value, String name, String value2, String name2, String tag, String msg) {
        Intrinsics.checkNotNullParameter(value, name);
        Intrinsics.checkNotNullParameter(value2, name2);
        LogUtils2.infoLog(tag, msg);
    }

    /**
     * The fixed "reader" tag groups these lines under one filter.
     */
    public static void logReaderDebug(String msg) {
        LogUtils2.debugLog("reader", msg);
    }

    /**
     * format and args go to LogUtils2.warnLog unformatted, so the formatting is done there.
     */
    public static void logReaderWarn(String format, Object... args) {
        LogUtils2.warnLog("reader", format, args);
    }

    /**
     * Runs action on click at most once per 500 ms.
     */
    public static void setThrottledClickListener(View view, View.OnClickListener action) {
        if (view == null) {
            return;
        }
        // A one-element array gives the lambda a mutable last-click time; each call makes its own,
        // so views are throttled separately and setting the listener again starts afresh.
        final long[] last = {0L};
        view.setOnClickListener(v -> {
            // elapsedRealtime is monotonic, so changing the wall clock can neither block nor
            // release clicks.
            long now = SystemClock.elapsedRealtime();
            // Starting from 0, the first click passes once the device has been up 500 ms; a click
            // 300 ms after an accepted one is dropped, while one 500 ms later runs.
            if (now - last[0] >= 500L) {
                last[0] = now;
                action.onClick(v);
            }
        });
    }

    public static void setThrottledClickListener(View view, Runnable action) {
        // The cast picks the OnClickListener overload, so action gets the same 500 ms throttle
        // instead of this method calling itself.
        setThrottledClickListener(view, (View.OnClickListener) v -> action.run());
    }

    public static void setThrottledClickListener(View view, kotlin.jvm.functions.Function0<kotlin.Unit> action) {
        // Same cast to the OnClickListener overload, wrapping the Kotlin function.
        setThrottledClickListener(view, (View.OnClickListener) v -> action.invoke());
    }

    /**
     * app.player.callback's bindPressFeedback in the form with a defaults mask (bit 2 type, bit 3
     * alpha, bit 4 colorRes, bit 5 onPressDown, bit 6 onPressUpCancel).
     */
    public static void bindPressFeedback(View view, kotlin.jvm.functions.Function0<?> action, int type, float alpha, int colorRes,
            kotlin.jvm.functions.Function0<?> onPressDown, kotlin.jvm.functions.Function0<?> onPressUpCancel, int mask) {
        // Each set bit swaps its argument for the value the callee treats as unset: null type, -1
        // alpha, -1 colorRes, or no callback; mask 12 sends null type and -1 alpha but keeps
        // colorRes, and a null callback is passed as null too.
        app.player.callback.AppUtilsKt.bindPressFeedback(view, () -> { action.invoke(); return kotlin.Unit.INSTANCE; },
                (mask & 4) != 0 ? null : Integer.valueOf(type), (mask & 8) != 0 ? -1f : alpha, (mask & 16) != 0 ? -1 : colorRes,
                (mask & 32) != 0 || onPressDown == null ? null : () -> { onPressDown.invoke(); return kotlin.Unit.INSTANCE; },
                (mask & 64) != 0 || onPressUpCancel == null ? null : () -> { onPressUpCancel.invoke(); return kotlin.Unit.INSTANCE; });
    }

    /**
     * The comment holders' ten-argument form of opening a user's profile page; the page record,
     * isSaved, fromProfile, flags and marker are the defaults those callers pass.
     */
    public static void openMinePage(com.fenrivel.novel.feature.mine.IMine mine, Context context, String encryptedUserId, String userId,
            String from, PageRecorder extra, boolean isSaved, Integer fromProfile, int flags, Object marker) {
        // Only the first five arguments are forwarded; extra, isSaved, fromProfile, flags and
        // marker do not reach the call.
        app.player.callback.AppUtils.openMinePage(mine, context, encryptedUserId, userId, from);
    }

    public static void bindPressFeedback$default(View view, kotlin.jvm.functions.Function0<?> action, int type, float alpha, int colorRes,
            kotlin.jvm.functions.Function0<?> onPressDown, kotlin.jvm.functions.Function0<?> onPressUpCancel, int mask) {
        // Forwards every argument, mask included, to bindPressFeedback.
        bindPressFeedback(view, action, type, alpha, colorRes, onPressDown, onPressUpCancel, mask);
    }

    /** Runs action on each click of view. */
    public static void setClickListener(View view, final kotlin.jvm.functions.Function0<?> action) {
        // Unlike setThrottledClickListener there is no throttle, and any earlier click listener on
        // view is replaced.
        view.setOnClickListener(v -> action.invoke());
    }

    /** Width of the screen in pixels; 0 without an activity. */
    public static int getScreenWidth(Activity activity) {
        // Without an activity there are no metrics to read, so 0 comes back.
        return activity == null ? 0 : app.ui.base.util.DensityUtils.getScreenWidth(activity);
    }

    /**
     * Same text as appendError: the message, or "null" for a null throwable or message.
     */
    public static String appendException(Throwable throwable, StringBuilder sb) {
        return sb.append(throwable == null ? null : throwable.getMessage()).toString();
    }

    /**
     * Puts content into the swipe-back layout (given the id the activities look it up by). A host
     * activity may have the content's missing background filled and its top padded below the
     * status bar.
     */
    public static View attachSwipeBack(com.fenrivel.baselib.widget.swipeback.SwipeBackLayout layout, View content) {
        layout.setId(com.bytedance.baselib.R.id.swipe_back_layout_auto);
        Context context = layout.getContext();
        // The host is the layout's own context only when that implements ISwipeBackHost; a wrapped
        // context is not unwrapped here.
        app.novel.base.widget.swipe.ISwipeBackHost host = context instanceof app.novel.base.widget.swipe.ISwipeBackHost
                ? (app.novel.base.widget.swipe.ISwipeBackHost) context : null;
        if (content != null) {
            // Only a content without a background gets colorPrimary, so a background it set itself
            // is kept.
            if (content.getBackground() == null && host != null && host.shouldFillBackground()) {
                content.setBackgroundColor(androidx.core.content.ContextCompat.getColor(content.getContext(), com.bytedance.baselib.R.color.colorPrimary));
            }
            // Padding only a content with zero top padding avoids adding the status bar height
            // twice; setPadding also sets the other three sides to 0.
            if (content.getPaddingTop() == 0 && host != null && host.shouldFitStatusBar()) {
                content.setPadding(0, getStatusBarHeight(context), 0, 0);
            }
        }
        layout.addView(content);
        return layout;
    }

    /**
     * Gives textView the text appearance style and the color colorRes, as the application defines.
     */
    public static void applyTextStyle(android.widget.TextView textView, int style, int colorRes) {
        BaseApplication.getInstance().applyTextStyle(textView, style, colorRes);
    }

    /**
     * The A/B switch stored under key (ab_reversal_2023 and the like), else an OptEnableConfig
     * built from optEnable and mask; message names the value in the null check.
     */
    public static Object getAbValue(boolean optEnable, int mask, String key, String message) {
        Object config = SsConfigManager.getValue(key, new OptEnableConfig(optEnable, mask));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(config, message);
        return config;
    }

    /**
     * The implementation of the service interface kClass: what the application registered, else
     * the one its service proxy names; null when there is none.
     */
    @SuppressWarnings("unchecked")
    public static <T> T createModelInstance(kotlin.reflect.KClass<?> kClass) {
        // The cast to Class<T> is unchecked, so a caller expecting the wrong type fails with
        // ClassCastException where the result is assigned.
        Class<T> cls = (Class<T>) kotlin.jvm.JvmClassMappingKt.getJavaClass(kClass);
        T service = app.service.ServiceRegistry.getService(cls);
        return service != null ? service : app.service.ServiceLocator.getService(cls);
    }

    // The form with every feedback argument at its default.
    public static void setClickWithFeedback(View view, View.OnClickListener listener) {
        setClickWithFeedback(view, listener, null, -1.0f, -1, null, null, 0);
    }

    /**
     * Sets a throttled click listener with press feedback: type 0 dims the view to 0.3 while it is
     * pressed, type 1 to 0.6, other types to alpha (none when alpha is not positive). Bits of mask
     * drop arguments to their defaults: 8 alpha, 16 colorRes, 32 onPressDown, 64 onPressUpCancel.
     */
    @android.annotation.SuppressLint("ClickableViewAccessibility")
    public static void setClickWithFeedback(View view, View.OnClickListener listener, Integer type, float alpha, int colorRes,
                                            kotlin.jvm.functions.Function0<?> onPressDown, kotlin.jvm.functions.Function0<?> onPressUpCancel, int mask) {
        // A null view gets neither the touch listener nor the click listener.
        if (view == null) {
            return;
        }
        // Mask bit 8 turns alpha into -1, which the pressedAlpha test below treats as no dimming.
        float fallbackAlpha = (mask & 8) != 0 ? -1.0f : alpha;
        kotlin.jvm.functions.Function0<?> down = (mask & 32) != 0 ? null : onPressDown;
        kotlin.jvm.functions.Function0<?> up = (mask & 64) != 0 ? null : onPressUpCancel;
        // A null type becomes -1, which matches neither 0 nor 1, so fallbackAlpha applies: type
        // null with alpha 0.5 dims to 0.5, while type 1 dims to 0.6 whatever alpha is.
        int kind = type == null ? -1 : type;
        float pressedAlpha = kind == 0 ? 0.3f : kind == 1 ? 0.6f : fallbackAlpha;
        // Setting a touch listener replaces any earlier one on view.
        view.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (action == android.view.MotionEvent.ACTION_DOWN) {
                if (pressedAlpha > 0) {
                    v.setAlpha(pressedAlpha);
                }
                if (down != null) {
                    down.invoke();
                }
            } else if (action == android.view.MotionEvent.ACTION_UP || action == android.view.MotionEvent.ACTION_CANCEL) {
                // Alpha returns to 1 on up or cancel even when no dimming happened, so a view that
                // had another alpha is left opaque.
                v.setAlpha(1.0f);
                if (up != null) {
                    up.invoke();
                }
            }
            // Returning false leaves the event unconsumed, so the view's own handling still runs
            // and produces the click the throttled listener receives.
            return false;
        });
        // A null listener leaves any click listener already on view in place while still adding
        // the press feedback.
        if (listener != null) {
            setThrottledClickListener(view, listener);
        }
    }

    /**
     * Puts the app's current locale into the activity's resources, when the system gave it another.
     */
    public static void fixAppLocale(Activity activity) {
        if (activity == null) {
            return;
        }
        java.util.Locale locale = app.locale.LocaleManager2.companion.getInstance().getCurrentLocale();
        android.content.res.Resources resources = activity.getResources();
        android.content.res.Configuration configuration = resources.getConfiguration();
        // Comparing first skips updateConfiguration when nothing differs, and a null current
        // locale leaves the resources unchanged.
        if (locale != null && !locale.equals(configuration.locale)) {
            configuration.setLocale(locale);
            // updateConfiguration changes these Resources in place, so strings read through this
            // activity afterwards use the locale.
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    /**
     * Adds the app's split APKs (installed feature modules) to assets, so their assets and resources
     * resolve through this context; an app without splits needs nothing.
     */
    public static void attachAssets(Context context, android.content.res.AssetManager assets) {
        if (context == null || assets == null) {
            return;
        }
        String[] splits = context.getApplicationInfo().splitSourceDirs;
        if (splits == null) {
            return;
        }
        try {
            // addAssetPath is hidden from the public API and reached only through reflection;
            // getMethod finds it only while it is public.
            java.lang.reflect.Method addAssetPath = android.content.res.AssetManager.class.getMethod("addAssetPath", String.class);
            for (String split : splits) {
                addAssetPath.invoke(assets, split);
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.w("AppUtils", "attachAssets failed", e);
        }
    }

    /**
     * attachAssets with the application's assets when bit 1 of mask drops the given ones (the
     * application's, so that an activity's own getAssets or getResources is not called back).
     */
    public static void attachAssetsDefault(Context context, android.content.res.AssetManager assets, int mask) {
        if (context == null) {
            return;
        }
        // The application context is preferred; a context whose getApplicationContext is null is
        // used as it is.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Mask 1 takes the application's assets even when assets is given, and mask 0 with null
        // assets falls back to them as well.
        android.content.res.AssetManager target = (mask & 1) != 0 || assets == null ? app.getAssets() : assets;
        attachAssets(context, target);
    }

    /**
     * Whether the bridge call comes from a page hosted in a SparkActivity.
     */
    /** The container view of the page a bridge call came from; null outside a hybrid container. */
    public static dorveza.view.KitView getJsBridgeHelper(com.bytedance.sdk.bridge.model.IBridgeContext bridgeContext) {
        // Only a BridgeContextImpl carries a hybrid context; any other IBridgeContext, or null,
        // gives null.
        return bridgeContext instanceof app.bridge.jsb.BridgeContextImpl
                ? ((app.bridge.jsb.BridgeContextImpl) bridgeContext).hybridContext.getKitView() : null;
    }

    public static boolean isSparkActivity(IBridgeContext bridgeContext) {
        // A null bridge context or activity gives false, since instanceof is false for null.
        return bridgeContext != null && bridgeContext.getActivity() instanceof com.bytedance.hybrid.spark.page.SparkActivity;
    }

    /** Starts the billing error event for throwable in analytics; answers its key. */
    public static String startThrowableEvent(Throwable throwable, app.billing.state.analytics.Analytics analytics) {
        // identityHashCode ties the key to this throwable object, so separate error objects get
        // separate keys.
        String key = "dev_bytebilling_error_" + System.identityHashCode(throwable);
        // start opens the event under key; putResponseCode and putThrowableMessage add fields to
        // it, and putFlagAndReport finishes it.
        analytics.start(key);
        return key;
    }

    /** Puts the response code's value under name in the event key; answers the key. */
    public static String putResponseCode(billing.BillingResult.ResponseCode code, app.billing.state.analytics.Analytics analytics, String key, String name, Throwable throwable) {
        // The value is put under name in the event opened for key.
        analytics.put(key, name, code.getValue());
        return key;
    }

    /** Puts throwable's message under name in the event key; answers the key. */
    public static String putThrowableMessage(Throwable throwable, app.billing.state.analytics.Analytics analytics, String key, String name) {
        // String.valueOf turns a null throwable or message into "null", so the field is set in
        // every case.
        analytics.put(key, name, String.valueOf(throwable != null ? throwable.getMessage() : null));
        return key;
    }

    /** Puts flag under name in the event key and sends the event. */
    public static void putFlagAndReport(boolean flag, app.billing.state.analytics.Analytics analytics, String key, String name, Throwable throwable) {
        // The flag is put before finish, so it is part of what finish sends.
        analytics.put(key, name, flag);
        analytics.finish(key);
    }

    // Helpers that callers reach under this name; each hands on to the one that does the work.

    /**
     * sendJsEvent with a mask of the arguments left at their defaults: bit 1 leaves params null,
     * bit 2 sends with the default "private" privilege.
     */
    public static void sendJsEvent(IBridgeContext context, String event, JSONObject params, String privilege, int mask) {
        // mask 2 sends null params, and mask 4 or a null privilege sends "private"; mask 6 does
        // both.
        app.player.callback.AppUtilsKt.sendJsEvent(context, event, (mask & 2) != 0 ? null : params,
                (mask & 4) != 0 || privilege == null ? "private" : privilege);
    }

    /** Shows the soft keyboard if hidden, hides it if shown. */
    public static void toggleKeyboard(Context context) {
        // Forwards to AppUtilsKt.toggleSoftInput.
        app.player.callback.AppUtilsKt.toggleSoftInput(context);
    }

    /** The kit context of the bridge's hybrid page, whose services (PageCallback, ...) it hands out. */
    public static app.common.kit.KitContext getBridgeRouter(IBridgeContext context) {
        // Forwards to AppUtilsKt.getKitContext.
        return app.player.callback.AppUtilsKt.getKitContext(context);
    }

    /** The lifecycle listeners among the kit plugins of a spark page: they hold its subscribed events. */
    public static List<app.spark.navigator.SparkLifecycleListener> getBridgeMethods(com.bytedance.hybrid.spark.page.SparkActivity activity) {
        List<app.spark.navigator.SparkLifecycleListener> listeners = new ArrayList<>();
        app.common.kit.KitContext kitContext = activity.getKitContext();
        // A page without a kit context or plugin list yields an empty list, never null.
        if (kitContext != null) {
            app.common.kit.plugin.KitPluginList pluginList = kitContext.getService(app.common.kit.plugin.KitPluginList.class);
            if (pluginList != null && pluginList.getPlugins() != null) {
                for (Object plugin : pluginList.getPlugins()) {
                    // Plugins of other types are skipped, and the order follows the plugin list.
                    if (plugin instanceof app.spark.navigator.SparkLifecycleListener) {
                        listeners.add((app.spark.navigator.SparkLifecycleListener) plugin);
                    }
                }
            }
        }
        return listeners;
    }

    /**
     * Places the line at the top of bounds, below its top padding and across its width, and moves
     * bounds.top past the line and its bottom padding.
     */
    public static void layoutRect(app.ui.span.render.BasePage line, android.graphics.RectF bounds) {
        // e.g. bounds.top 100 and paddingTop 8 start the line at 108; if its bounds then end at
        // 140 and paddingBottom is 4, bounds.top becomes 144 for the next line.
        line.setBounds(bounds.left, bounds.top + line.paddingTop, bounds.width());
        bounds.top = line.bounds.bottom + line.paddingBottom;
    }

    /** Records on the line the index of the page it is laid out on (extra "tag_page_index"). */
    public static void setPageIndex(app.ui.span.render.BasePage line, int pageIndex) {
        // Stored as an extra on the line under "tag_page_index".
        line.putExtra("tag_page_index", pageIndex);
    }

    /** The search service of the app's server (app.rpc.RpcService). */
    public static app.rpc.api.SearchApi getStatsService() {
        // createService is called on each call; whether it reuses instances is up to RpcService.
        return app.rpc.RpcService.createService(app.rpc.api.SearchApi.class);
    }

    /** Adds the line's fragment id (extra "tag_fragment_id") to fragmentIds, once each, in the order first seen. */
    public static void collectFragmentIds(app.ui.span.render.BasePage line, int pageIndex, List<String> fragmentIds) {
        Object fragmentId = line.getExtra("tag_fragment_id");
        // contains keeps each id once; an extra that is empty or not a String is ignored.
        if (fragmentId instanceof String && !((String) fragmentId).isEmpty() && !fragmentIds.contains(fragmentId)) {
            fragmentIds.add((String) fragmentId);
        }
    }

    /**
     * Runs action on the main thread, through proxy, as a task with the given name.
     */
    public static void postTask(app.task.TaskExecutor proxy, String name, final kotlin.jvm.functions.Function0<?> action) {
        // The action runs in the observer's onEmpty; the FallbackObserver's other callbacks keep
        // their own behaviour.
        proxy.executeOnMainThread(new app.rx.main.FallbackObserver<Object>(name) {
            @Override
            public void onEmpty() {
                action.invoke();
            }
        });
    }

    /**
     * Renders text as HTML after replacing each key of tagMap by its value, so that renamed tags
     * reach the handler, which gives them their spans.
     */
    public static android.text.Spanned formatHtmlText(String text, Map<String, String> tagMap, app.image.HtmlTagHandler tagHandler) {
        // Null text renders as empty text.
        String html = text == null ? "" : text;
        if (tagMap != null) {
            for (Map.Entry<String, String> entry : tagMap.entrySet()) {
                // Replacements run in the map's iteration order, so with an unordered map a key
                // found inside another key's value may or may not be replaced again.
                html = html.replace(entry.getKey(), entry.getValue());
            }
        }
        // A null ImageGetter means images get no loaded drawable, and tags Html does not know go
        // to tagHandler.
        return android.text.Html.fromHtml(html, null, tagHandler);
    }

    /**
     * BookDetailReporter.reportBookOpen, called with default-argument bits (mask); the callers pass
     * the defaulted book status and type as null themselves, so they go on as given.
     */
    public static void reportBookOpenWithDefaults(app.book.detail.data.BookDetailReporter reporter, String bookId, boolean isInterFeed, String clickedEvent, String bookStatus, String genre, String bookType, android.content.Intent extraDetailData, String detailCategory, int mask, Object marker) {
        // mask and marker are not forwarded; every other argument goes on in order.
        reporter.reportBookOpen(bookId, isInterFeed, clickedEvent, bookStatus, genre, bookType, extraDetailData, detailCategory);
    }

    /** The view's tag under key; null for a null view. */
    public static Object getTagSafely(android.view.View view, int key) {
        // A view without a tag for key also gives null, so callers cannot tell that case from a
        // null view.
        return view == null ? null : view.getTag(key);
    }

    /** TaskUtils.postIdleTask under the helper name the store page posts its idle work by. */
    public static void postIdleTask(app.task.TaskCenterProxy proxy, String name, kotlin.jvm.functions.Function0<?> action) {
        // Forwards proxy, name and action unchanged to TaskUtils.postIdleTask.
        app.task.util.TaskUtils.postIdleTask(proxy, name, action);
    }
}
