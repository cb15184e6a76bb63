/*
 * Network service stub. Release and handleResult do nothing, the retry count is -1, and every
 * throwable maps to code 0.
 */
package app.player.stub;

import app.player.api.NetworkGradeService;

/** 异常处理器 */
public final class StubExceptionHandler implements NetworkGradeService {

    @Override
    public void onRelease() {
    }

    @Override
    public void handleResult(Object rawData) throws Exception {
    }

    @Override
    public int getRetryCount() {
        return -1;
    }

    @Override
    public int getErrorCode(Throwable e) {
        return 0;
    }
}
