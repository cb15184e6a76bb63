/*
 * Turns an experiment report string into a ReportInfo and sends it through the AbTestService taken
 * from ServiceRegistry, running as an RxJava Consumer. accept gathers device data from Build, the
 * user id from PiaInitInfo.userIdAction, and the channel and update version code from AppInfo. It
 * builds the report only when the input is non-empty and the version code matches
 * ReportInfo.VERSION_PATTERN; otherwise nothing is sent.
 */
package app.pia.init;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.channel.ChannelChecker;
import app.lifecycle2.AppInfo;
import app.runtime.core.ReportInfo;
import app.runtime.core.ServiceRegistry;
import app.runtime.core.service.AbTestService;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.functions.Consumer;

public final class AbTestReporter<T> implements Consumer<T> {

    public final PiaInitInfo initInfo;
    public final Context context;

    public AbTestReporter(PiaInitInfo initInfo, Context context) {
        this.initInfo = initInfo;
        this.context = context;
    }

    @Override
    public void accept(T t) {
        // The element is cast to String, so a stream of any other type fails here with
        // ClassCastException.
        String experimentReport = (String) t;
        String product = Build.PRODUCT;
        String systemVersion = Build.VERSION.RELEASE;
        // userIdAction is called on each report, so a changed host user id is picked up without
        // rebuilding this consumer.
        String userId = initInfo.userIdAction.invoke();
        Objects.requireNonNull(AppInfo.getInstance(context));
        long aid = 8481;
        Objects.requireNonNull(AppInfo.getInstance(context));
        String channel = AppInfo.getInstance(context).channel;
        String deviceModel = Build.MODEL;
        String versionCode = String.valueOf(AppInfo.getInstance(context).updateVersionCode);
        boolean isLocalOrDebug = ChannelChecker.isDebugOrLocalChannel(context);
        ReportInfo reportInfo = null;
        // An empty or null report skips sending; aid is a fixed nonzero constant, so that half of
        // the test always passes.
        if (aid != 0L && !TextUtils.isEmpty(experimentReport)) {
            Pattern versionPattern = ReportInfo.VERSION_PATTERN;
            Matcher versionMatcher = versionPattern.matcher(versionCode);
            // The app version is the first substring of the update version code that matches
            // VERSION_PATTERN; with no match reportInfo stays null and nothing is reported.
            if (versionMatcher.find() && versionMatcher.group(0) != null) {
                String appVersion = versionMatcher.group(0);
                Matcher systemMatcher = versionPattern.matcher(systemVersion);
                // Unlike the app version, a system version with no match does not cancel the
                // report but falls back to the raw Build.VERSION.RELEASE string.
                String osVersion = systemMatcher.find() && systemMatcher.group(0) != null
                        ? systemMatcher.group(0)
                        : systemVersion;
                reportInfo = new ReportInfo(userId,experimentReport,"demoapp_m",channel,deviceModel,osVersion,appVersion,null,isLocalOrDebug,aid,-1L,null);
            }
        }

        if (reportInfo != null) {
            ServiceRegistry.get(AbTestService.class).report(reportInfo, "abtest-sg.example");
        }
    }
}
