/*
 * Singleton job that turns the timestamps in AsyncLaunchTimestamps into offsets and sends them as
 * one sampled "async_app_launch_event" JSON report, then logs that JSON. Each offset is a plain
 * subtraction with no check that either timestamp was recorded. The preload, disk, deserializer
 * and cookie flags are copied as they are.
 */
package app.launch;

import app.image.LogUtils2;
import app.report2.ReportManager;

import org.json.JSONObject;

public final class AsyncLaunchReporter implements Runnable {
    public static final AsyncLaunchReporter INSTANCE = new AsyncLaunchReporter();

    public final void run() {
        try {
            // Each offset is a milestone minus appStartTime. For example, an appStartTime of 1000
            // and a taskStartTime of 1350 give appStartToTaskStart 350.
            long appStartTaskConsume = AsyncLaunchTimestamps.taskStartTime - AsyncLaunchTimestamps.appStartTime;
            long appStartRpcConsume = AsyncLaunchTimestamps.rpcStartTime - AsyncLaunchTimestamps.appStartTime;
            long appStartTransportStartConsume = AsyncLaunchTimestamps.transportStartTime - AsyncLaunchTimestamps.appStartTime;
            long appStartTransportStartEnd = AsyncLaunchTimestamps.transportEndTime - AsyncLaunchTimestamps.appStartTime;
            long appStartDeserializerParsed = AsyncLaunchTimestamps.deserializerParsedTime - AsyncLaunchTimestamps.appStartTime;
            long appStartTalveTixCellModelsParsedTime = AsyncLaunchTimestamps.talveTixCellModelsParsedTime - AsyncLaunchTimestamps.appStartTime;
            long appStartTalveTixCellModelsPostToMainThreadTime = AsyncLaunchTimestamps.talveTixCellModelsPostToMainThreadTime - AsyncLaunchTimestamps.appStartTime;
            long appStartTraceEndTime = AsyncLaunchTimestamps.traceEndTime - AsyncLaunchTimestamps.appStartTime;
            // Unlike the other offsets, totalDuration is measured from task start rather than app
            // start, so it leaves out the time before the task began.
            long traceEndTaskStartTime = AsyncLaunchTimestamps.traceEndTime - AsyncLaunchTimestamps.taskStartTime;
            long appStartPreDrawTime = AsyncLaunchTimestamps.preDrawTime - AsyncLaunchTimestamps.appStartTime;
            long appStartAllCoverLoadTime = AsyncLaunchTimestamps.allCoverLoadTime - AsyncLaunchTimestamps.appStartTime;
            // This is the gap between two milestones, so it goes negative if all covers finished
            // loading before the pre-draw.
            long preDrawAllCoverLoadTime = AsyncLaunchTimestamps.allCoverLoadTime - AsyncLaunchTimestamps.preDrawTime;

            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt("appStartToTaskStart", appStartTaskConsume);
            jsonObject.putOpt("appStartToRpcStart", appStartRpcConsume);
            jsonObject.putOpt("appStartToTransportStart", appStartTransportStartConsume);
            jsonObject.putOpt("appStartToTransportEnd", appStartTransportStartEnd);
            jsonObject.putOpt("appStartToDeserializerParsed", appStartDeserializerParsed);
            jsonObject.putOpt("appStartToTalveTixCellModelsParsed", appStartTalveTixCellModelsParsedTime);
            jsonObject.putOpt("appStartToTalveTixCellModelsPostToMainThreadTime",
                    appStartTalveTixCellModelsPostToMainThreadTime);
            jsonObject.putOpt("appStartToTraceEnd", appStartTraceEndTime);
            jsonObject.putOpt("isPreloadSuccess", AsyncLaunchTimestamps.isPreloadSuccess);
            jsonObject.putOpt("isFromDisk", AsyncLaunchTimestamps.isFromDisk);
            jsonObject.putOpt("deserializerType", AsyncLaunchTimestamps.deserializerType);
            jsonObject.putOpt("totalDuration", traceEndTaskStartTime);
            jsonObject.putOpt("isCookieCache", AsyncLaunchTimestamps.isCookieCache);
            jsonObject.putOpt("appStartToAllCoverLoad", appStartAllCoverLoadTime);
            jsonObject.putOpt("appStartToPreDraw", appStartPreDrawTime);
            jsonObject.putOpt("preDrawToALlCoverLoad", preDrawAllCoverLoadTime);
            // Sending goes through the sampled path. The info log that follows records the full
            // JSON after that call returns.
            ReportManager.reportWithSampling("async_app_launch_event", jsonObject);
            LogUtils2.infoLog("AsyncAppLaunchEvent", "async launch: " + jsonObject);
        } catch (Throwable th) {
            // Any Throwable, including a checked JSONException from putOpt, is rethrown unchanged.
            // This lets a checked exception leave run(), which declares none.
            throw sneakyRethrow(th);
        }
    }


    /**
     * Erasure makes the cast to T a no-op, so t is thrown as it is. The RuntimeException return
     * type only lets callers write throw sneakyRethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
        throw (T) t;
    }
}
