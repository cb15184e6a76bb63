package app.play.service;

import android.app.Application;

import com.xs.fm.player.sdk.component.service.FMPlayService;

/**
 * Starts the play service for the application (posted off the caller's thread).
 */
public final class StartServiceTask implements Runnable {
    public final Application application;

    public StartServiceTask(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        FMPlayService.handler.post(FMPlayService::startService);
    }
}
