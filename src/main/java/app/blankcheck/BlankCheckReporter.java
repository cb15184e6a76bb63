/*
 * Turns one finished blank check into a BlankReport. It merges the check result with the
 * LynxView's size and alpha, the current network quality, and the channel and url from the
 * navigation fragment. It sends a blank_result event carrying the scaled percentage and stores the
 * report on the monitor session. Finally it hands that session to the context's navigation. Total
 * elapsed time is measured from the start time passed in at construction.
 */
package app.blankcheck;

import apm.util.ApmUtils;
import app.hybrid.kit.lynx.HybridMonitor;
import app.hybrid.kit.lynx.debug.DebugTools;
import app.hybrid.kit.lynx.log.Logger;
import app.hybrid.kit.lynx.session.MonitorSession;
import app.hybrid.kit.lynx.settings.Switches;
import app.hybrid.kit.lynx.view.monitor.model.BlankReport;
import app.hybrid.kit.lynx.view.navigation.QuestionnaireFragment;
import app.shared.base.util.AppUtils;

import com.bytedance.ttnet.TTNetInit;
import com.lynx.tasm.LynxView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.math.MathKt;

public final class BlankCheckReporter extends BlankCheckCallback {

    public final QuestionnaireFragment navigation;

    /**
     * 扫描开始时间，用来计算总耗时
     */
    public final long startTime;

    public final BlankCheckContext context;

    public final LynxView view;

    public final MonitorSession holder;

    @Override
    public void onCheckResult(BlankCheck check) {

        BlankReport report;
        Map meta;
        report = new BlankReport();
        report.type = 2;
        report.effectivePercentage = check.checkResult.effectivePercentage;
        // lynx 基于 dp
        report.height = MathKt.roundToInt(view.getHeight() / view.getResources().getDisplayMetrics().density);
        report.width = MathKt.roundToInt(view.getWidth() / view.getResources().getDisplayMetrics().density);
        // Alpha in 0..1 becomes a whole percentage, so 0.5 is stored as 50.
        report.alpha = MathKt.roundToInt(view.getAlpha() * 100);
        report.elementCount = check.checkResult.elementCount;
        // If reading network quality fails, the error goes to the internal-error reporter and both
        // network fields stay unset by this method, so the rest of the report still goes out.
        try {
            report.networkQuality = TTNetInit.getNetworkQuality().b;
            report.networkSpeed = TTNetInit.getNetworkQuality().a;
        } catch (Throwable throwable) {
            ApmUtils.reportInternalError("default_handle", throwable);
        }

        report.channel = navigation.params.channel;
        meta = new LinkedHashMap();
        // The event carries the percentage multiplied by 10000 and truncated to int, so 0.25f is
        // sent as 2500.
        meta.put("effective_percentage", (int) (check.checkResult.effectivePercentage * 10000));
        HybridMonitor.reporter.reportEvent(navigation.getBid(), "blank_result", null, meta);
        report.blankRatio = check.checkResult.blankRatio;
        // Measured at callback time against the startTime given to the constructor, not taken from
        // the check itself.
        report.totalElapse = System.currentTimeMillis() - startTime;
        report.detectElapse = check.detectElapse;
        report.checkElapse = check.checkElapse;
        report.url = navigation.params.url;
        report.startTime = startTime;
        // The session holds this same report object, so the bitmap fields set below still end up
        // in what the session carries.
        holder.blankReport = report;
        Logger.info(context.tag, AppUtils.newBuilderWithText("effectivePercentage: ").append(report.effectivePercentage).append(", height: ").append(report.height).append(", width: ").append(report.width).append(", alpha: ").append(report.alpha).append(", elementCount: ").append(report.elementCount).toString());
        // Bitmap path and size are copied only while the blankBitmap switch is on; otherwise the
        // report has no bitmap data from this check.
        if (Switches.blankBitmap.isEnabled()) {
            report.bitmapPath = check.checkResult.bitmapPath;
            report.bitmapWidth = check.checkResult.bitmapWidth;
            report.bitmapHeight = check.checkResult.bitmapHeight;
        }
        // 调试结果
        DebugTools.instance.execute(() -> {
            Objects.requireNonNull(navigation.containerContext.debugListener);
            return Unit.INSTANCE;
        });
        // Reporting goes through the context's navigation, a separate reference from the
        // navigation field that supplied channel and url.
        context.navigation.reportBlank(holder);
    }

    public BlankCheckReporter(QuestionnaireFragment navigation, long startTime, BlankCheckContext context, LynxView view, MonitorSession holder) {
        super();
        this.navigation = navigation;
        this.startTime = startTime;
        this.context = context;
        this.view = view;
        this.holder = holder;
    }
}
