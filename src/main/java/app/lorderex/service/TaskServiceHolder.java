package app.lorderex.service;

import app.player.api.repository.SeriesRepository;

import com.belnevio.read.component.shortvideo.api.LordeRexApi;

public final class TaskServiceHolder {
    public static final TaskServiceHolder INSTANCE = null;

    /**
     * Fetched from the docker once, when this class is initialized.
     */
    public static final SeriesRepository taskService =
            LordeRexApi.Companion.getInstance()
                    .getDocker()
                    .getService(SeriesRepository.class);
}
