/*
 * In onEmpty, starts SmFakeNameHandler with the stored application; nothing else is done.
 */
package app.praise2;

import android.app.Application;

import com.bytedance.sysoptimizer.fake.name.SmFakeNameHandler;

import app.rx.main.FallbackObserver;

public final class FakeNameTask extends FallbackObserver<String> {
    public final Application application;

    public FakeNameTask(Application application) {
        super("SmFakeNameHandler");
        this.application = application;
    }

    @Override
    public void onEmpty() {
        SmFakeNameHandler.start(this.application);
    }
}
