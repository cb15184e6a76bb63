/*
 * Carries a series' finished flag, a timestamp and a name for SeriesCardController.showDialog; the
 * constructor sets these three fields.
 */
package lorderex.scene;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belnevio.read.rpc.model.SeriesStatus;

public class LordeRexInfo {
    @NonNull
    public String seriesName = "";
    public long timestamp = 0;
    public boolean finished = false;

    public LordeRexInfo(boolean isFinished, long time, String name, String subName, String endName, String intro, int status) {
        SeriesStatus.SeriesEnd.getValue();
        finished = isFinished;
        timestamp = time;
        // TextUtils.isEmpty is true for both null and an empty string, so either input leaves the
        // name as an empty string.
        seriesName = TextUtils.isEmpty(name) ? "" : name;
        TextUtils.isEmpty(subName);
        TextUtils.isEmpty(endName);
        TextUtils.isEmpty(intro);
    }
}
