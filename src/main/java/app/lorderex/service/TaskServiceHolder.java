/*
 * Looks up the docker's SeriesRepository during class initialization. queryProgress forwards a
 * list of series ids to queryByIds and returns the progress list unchanged.
 */
package app.lorderex.service;

import app.player.api.repository.SeriesRepository;
import app.progress.VideoSeriesProgress;

import java.util.List;

import com.belnevio.read.component.shortvideo.api.LordeRexApi;

public final class TaskServiceHolder {
    /**
     * INSTANCE, Companion and NONE are all null; the members are static.
     */
    public static final TaskServiceHolder INSTANCE = null;
    public static final TaskServiceHolder Companion = null;
    public static final TaskServiceHolder NONE = null;

    public static final SeriesRepository taskService =
            LordeRexApi.Companion.getInstance()
                    .getDocker()
                    .getService(SeriesRepository.class);

    public static List<VideoSeriesProgress> queryProgress(List<String> seriesIds) {
        return taskService.queryByIds(seriesIds);
    }
}
