/*
 * Init task that, when run, removes itself from BusinessInitHelper's shared initTasks collection,
 * logs, and calls showContinueRead with the activity and player it was built with.
 */
package app.main.continueread;

import com.fenrivel.novel.pages.main.MainFragmentActivity;

import reader.audio.AudioPlayer;
import app.startup.BusinessInitHelper;
import app.image.LogUtils2;

import kotlin.jvm.internal.Intrinsics;

public final class ShowContinueReadCallback implements BusinessInitHelper.InitTask {
    public final MainFragmentActivity activity;
    public final AudioPlayer listener;

    public ShowContinueReadCallback(MainFragmentActivity activity, AudioPlayer audioPlayer) {
        this.activity = activity;
        this.listener = audioPlayer;
    }

    @Override
    public void run() {
        BusinessInitHelper.InitTask initTask = this;
        Intrinsics.checkNotNullParameter(initTask, "callback");
        // Removed before acting, so the collection no longer holds this task when showContinueRead
        // runs.
        BusinessInitHelper.initTasks.remove(initTask);
        LogUtils2.infoLogAlt("NewMainFragmentActivity", "onShowContinueRead!");
        MainFragmentActivity.showContinueRead(this.activity, this.listener);
    }
}
