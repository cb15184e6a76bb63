/*
 * Stores one series' play progress as a Room row keyed by series_id. Every field's initializer
 * matches its column defaultValue, so a new object holds what a default row holds. Positions and
 * times are kept as strings, and readers parse them themselves.
 */
package app.progress;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(primaryKeys = {"series_id"}, tableName = "t_video_serial_progress")
public final class VideoSeriesProgress {
    // Primary key, so there is one row per series; NonNull forbids a null key.
    @NonNull
    @ColumnInfo(name = "series_id", defaultValue = "")
    public String seriesId = "";
    @ColumnInfo(name = "series_name", defaultValue = "")
    public String seriesName = "";
    @ColumnInfo(name = "series_cnt", defaultValue = "0")
    public int seriesCount = 0;
    @ColumnInfo(name = "current_play_video_index", defaultValue = "0")
    public int currentEpisodeIndex = 0;
    @ColumnInfo(name = "current_play_video_id", defaultValue = "")
    public String currentPlayVideoId = "";
    @ColumnInfo(name = "current_video_title", defaultValue = "")
    public String currentVideoTitle = "";
    // Unlike the other time strings, totalTime defaults to "" rather than "0", so calling
    // Long.parseLong on it for a default row throws NumberFormatException.
    @ColumnInfo(name = "total_time", defaultValue = "")
    public String totalTime = "";
    @ColumnInfo(name = "current_play_position", defaultValue = "0")
    public String currentPlayPosition = "0";
    @ColumnInfo(name = "current_video_total_time", defaultValue = "0")
    public String currentVideoTotalTime = "0";
    @ColumnInfo(name = "last_video_vid", defaultValue = "")
    public String lastVideoVid = "";
    @ColumnInfo(name = "update_time", defaultValue = "0")
    public long updateTime = 0;
    @ColumnInfo(name = "player_accumulate_total_time", defaultValue = "0")
    public String playerAccumulateTotalTime = "0";

    @Override
    public String toString() {
        // Only seriesId and currentPlayVideoId are wrapped in quotes.
        return "VideoSeriesProgress(seriesId='" + seriesId + "',seriesName=" + seriesName + ",seriesCount=" + seriesCount
                + ",currentEpisodeIndex=" + currentEpisodeIndex + ",currentPlayVideoId='" + currentPlayVideoId
                + "',currentVideoTitle=" + currentVideoTitle + ", totalTime=" + totalTime + ",currentPlayPosition="
                + currentPlayPosition + ",currentVideoTotalTime=" + currentVideoTotalTime + ", lastVideoVid="
                + lastVideoVid + ", updateTime=" + updateTime + ", playerAccumulateTotalTime="
                + playerAccumulateTotalTime + ")";
    }
}
