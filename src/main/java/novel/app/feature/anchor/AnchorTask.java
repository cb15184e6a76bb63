package novel.app.feature.anchor;

import app.rx.main.FallbackObserver;

/**
 * The background task queued on each activity resume; it has no work of its own.
 */
public final class AnchorTask extends FallbackObserver<Object> {
    public AnchorTask() {
        super("AnchorTask");
    }

    @Override
    public void onEmpty() {
    }
}
