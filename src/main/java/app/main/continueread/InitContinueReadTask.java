/*
 * Observer named initContinueReadDelay. When onEmpty is called, it initializes the continue-read
 * service; ContinueReadCheckAction schedules it with an 800 ms delay.
 */
package app.main.continueread;

import com.fenrivel.novel.feature.continueread.IContinueRead;

import app.widget.scheme.ServiceLocator;
import app.rx.main.FallbackObserver;

public final class InitContinueReadTask extends FallbackObserver<String> {

    public InitContinueReadTask() {
        super("initContinueReadDelay");
    }

    @Override
    public void onEmpty() {
        ServiceLocator.getService(IContinueRead.class).initialize();
    }
}
