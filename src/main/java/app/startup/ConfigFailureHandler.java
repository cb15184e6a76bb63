/*
 * Error consumer for the getConfig request built in BusinessInitHelper.requestConfig. It acts only
 * when no config has been received yet and the shared flag says the last listen was over 15
 * minutes ago. In that case it logs the error, asks the audio controller, if one exists, to show
 * continue-read, and runs the queued init tasks.
 */
package app.startup;

import reader.audio.AudioPlaybackChecker;
import app.image.LogUtils2;
import app.util2.StringBuilderUtils;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.audio.IAudio;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Ref;

public final class ConfigFailureHandler<T> implements Consumer {
    public final Ref.BooleanRef continueReadRef;

    public ConfigFailureHandler(Ref.BooleanRef continueReadRef) {
        this.continueReadRef = continueReadRef;
    }

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        if (BusinessInitHelper.latestConfig == null && this.continueReadRef.element) {
            LogUtils2.errorLogAlt("BusinessInitHelper", StringBuilderUtils.concatThrowable("request getConfig fail, showContinueRead!, ", throwable));
            AudioPlaybackChecker controller = ServiceLocator.getService(IAudio.class).getController();
            if (controller != null) {
                controller.showContinueRead();
            }

            BusinessInitHelper.INSTANCE.runInitTasks();
        }

    }
}
