/*
 * Lets a web page report its audio-reading status through the asynchronous
 * "alvenixSetAudioReadingStatus" bridge call. The arguments are parsed into ReadingStatusBean.
 * When the status equals ReadingStatus.CLOSE's value, the player view of the audio service's
 * current play list is hidden; any other status does nothing. Parse or service failures are logged
 * and swallowed, so the page gets a success callback on every path.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.fenrivel.novel.feature.audio.IAudio;

import app.image.LogUtils2;
import app.util2.AppUtils;
import app.widget.scheme.ServiceLocator;
import kotlin.jvm.internal.Intrinsics;
import reader.audio.AudioPlayer;

import org.json.JSONObject;

public final class AlvenixAudioStatusModule {

    public static final AlvenixAudioStatusModule instance = new AlvenixAudioStatusModule();

    @BridgeMethod(value = "alvenixSetAudioReadingStatus", privilege = "protected", sync = "ASYNC")
    public final void alvenixSetAudioReadingStatus(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) {
        LogUtils2.debugLog("audio_reading", "AlvenixSetAudioReadingStatusModule.alvenixSetAudioReadingStatus: content=" + content + " ");
        try {
            // Gson leaves fields that are absent from the JSON at their Java defaults, so a
            // payload without "status" reads as 0, matches CLOSE and hides the player.
            ReadingStatusBean status = new Gson().fromJson(content.toString(), ReadingStatusBean.class);
            bridgeContext.getActivity();
            if (status.getStatus2() == ReadingStatus.CLOSE.getStatus() ) {
                LogUtils2.debugLog("audio_reading", "alvenixSetAudioReadingStatusModule.alvenixSetAudioReadingStatus: close reading ");
                // A null play list leaves nothing to hide, and the call still ends in success.
                AudioPlayer playList = ServiceLocator.getApi(IAudio.class).getPlayList();
                if (playList != null) {
                    playList.hidePlayerView();
                }
            }
        } catch (Throwable e) {
            LogUtils2.errorLogThrowable("audio_reading", "AlvenixSetAudioReadingStatusModule.alvenixSetAudioReadingStatus: ", e);
        }
        bridgeContext.callback(BridgeResult.Companion.createSuccessResult(null, "success"));
    }

    /**
     * Maps reading states to the integer codes the page sends; this class compares only against
     * CLOSE.
     */
    public enum ReadingStatus {
        OPEN(1), CLOSE(0);

        private final int status;

        ReadingStatus(int status) {
            this.status = status;
        }

        public final int getStatus() {
            return this.status;
        }
    }
    /**
     * Gson target for the call's arguments: each field is bound by its SerializedName key, and the
     * module reads only status.
     */
    public static final class ReadingStatusBean {
        @SerializedName("taskId")
        private long taskId;
        @SerializedName("taskKey")
        private String taskKey;
        @SerializedName("status")
        private int status;

        public final int getStatus2() {
            return status;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof ReadingStatusBean)) {
                return false;
            } else {
                ReadingStatusBean other = (ReadingStatusBean) obj;
                if (this.taskId != other.taskId) {
                    return false;
                } else if (!Intrinsics.areEqual(this.taskKey, other.taskKey)) {
                    return false;
                } else {
                    return this.status == other.status;
                }
            }
        }

        @Override
        public int hashCode() {
            // Hashes the same three fields that equals compares, so equal beans produce equal
            // hashes.
            int taskIdHash = Long.hashCode(this.taskId);
            int result = taskIdHash * 31;
            result = AppUtils.hashScaled(this.taskKey, result, 31) + this.status;
            return result;
        }

        @Override
        public String toString() {
            return AppUtils.buildIntChar(AppUtils.newBuilderWithText("alvenixSetAudioReadingStatusBean(taskId=").append(this.taskId).append(", taskKey=").append(this.taskKey).append(", status="), this.status, ')');
        }
    }
}
