/*
 * Reporter that ignores every result list and reports an empty message.
 */
package app.praise2;

import java.util.List;

import reporting.Reporter;

public final class NoopPraiseCallback implements Reporter {
    @Override
    public void onResult(List<String> list) {

    }

    @Override
    public String getMessage() {
        return "";
    }
}
