/*
 * Acts on a boolean result. True schedules InitContinueReadTask to run after 800 ms on the task
 * center executor. False shows the audio player on the activity unless the continue-read window is
 * already showing.
 */
package app.main.continueread;

import com.fenrivel.novel.feature.continueread.IContinueRead;
import com.fenrivel.novel.pages.main.MainFragmentActivity;

import reader.audio.AudioPlayer;
import app.widget.scheme.ServiceLocator;
import app.task.TaskCenterProxy;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContinueReadCheckAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final MainFragmentActivity activity;
    public final AudioPlayer listener;

    public ContinueReadCheckAction(MainFragmentActivity activity, AudioPlayer audioPlayer) {
        super(1);
        this.activity = activity;
        this.listener = audioPlayer;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Boolean bool) {
        if (bool.booleanValue()) {
            MainFragmentActivity mainFragmentActivity = this.activity;
            // A null activity throws here before anything is scheduled.
            Objects.requireNonNull(mainFragmentActivity);
            TaskCenterProxy.Holder.INSTANCE.executor.executeDelayed(new InitContinueReadTask(), 800L);
        } else if (!ServiceLocator.getService(IContinueRead.class).isWindowShowing()) {
            AudioPlayer audioPlayer = this.listener;
            // With no player passed, the false branch does nothing.
            if (audioPlayer != null) {
                audioPlayer.show(this.activity);
            }
        }
        return Unit.INSTANCE;
    }
}
