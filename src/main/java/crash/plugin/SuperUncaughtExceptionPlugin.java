/*
 * Checks an uncaught throwable against crash filter rules read from settings. On the first rule
 * that matches, it sends one event through the reporter with a CrashPluginFetcher carrying that
 * rule, and returns true. A rule matches on the exception class name and a full regex match on the
 * message. When the rule gives a stack class or method name, at least one stack frame must also
 * match it.
 */
package crash.plugin;

import android.text.TextUtils;

import b.a.h0.a.f.e_2;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.CrashFilterConfig;
import app.config.model.ExceptionReportModel;
import app.reader.report2.SlardarEventReporter;

import com.fenrivel.novel.ssconfig.settings.ICrashPortraitConfigV350Config;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 自定义业务的uncatch上报
 */
public class SuperUncaughtExceptionPlugin extends e_2 {

    static final String TAG = "NovelSuperUncaughtExceptionPlugin";

    // 异常命中配置的规则时上报并返回 true
    @Override
    public boolean a(Thread t, Throwable e) {
        // A missing settings object falls back to a default config, so the list below is read from
        // that default.
        CrashFilterConfig config = (CrashFilterConfig) SsConfigManager.getSettings(ICrashPortraitConfigV350Config.class);
        if (config == null) {
            config =  new CrashFilterConfig();
        }
        List<ExceptionReportModel> exceptionReportModelList = config.getList();
        if (exceptionReportModelList.isEmpty()) return false;
        for (ExceptionReportModel rule : exceptionReportModelList) {
            // Rules without a class name or a message pattern are skipped, since the match below
            // needs both.
            if (TextUtils.isEmpty(rule.exceptionClassName) || TextUtils.isEmpty(rule.exceptionMessage)) {
                continue;
            }
            // Class names compare case-insensitively. Pattern.matches needs the whole message to
            // match, and a null message is tested as an empty string.
            if (rule.exceptionClassName.equalsIgnoreCase(e.getClass().getName())
                    && Pattern.matches(rule.exceptionMessage, e.getMessage() == null ? "" : e.getMessage())) {
                // With neither stack field set, the class and message alone are enough.
                if (TextUtils.isEmpty(rule.stackClassName) && TextUtils.isEmpty(rule.stackMethodName)) {
                    SlardarEventReporter.reportEvent(new CrashPluginFetcher(this, rule), false);
                    return true;
                }

                for (StackTraceElement stackTraceElement : e.getStackTrace()) {
                    // A frame is skipped when a set stack field differs from it, so an empty field
                    // acts as a wildcard. For example, stackMethodName onDraw with no
                    // stackClassName accepts the first frame whose method is onDraw, in any class.
                    if ((!TextUtils.isEmpty(rule.stackClassName) && !rule.stackClassName.equalsIgnoreCase(stackTraceElement.getClassName()))
                            || (!TextUtils.isEmpty(rule.stackMethodName) && !rule.stackMethodName.equalsIgnoreCase(stackTraceElement.getMethodName()))) {
                        continue;
                    }
                    SlardarEventReporter.reportEvent(new CrashPluginFetcher(this, rule), false);
                    return true;
                }
            }

        }
        // No rule matched, or the rule list was empty.
        return false;
    }

    // 插件名称
    @Override
    public String b() {
        return TAG;
    }

    @Override
    public boolean f() {
        return true;
    }
}
