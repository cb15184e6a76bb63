package app.comic.ugevent.callback;

import app.comic.ugevent.BaseUgSceneEvent;

/**
 * 加载合并 UG 信息
 */
public final class LoadMergeUgInfoEvent extends BaseUgSceneEvent {

    /**
     * Scene key sent under the shared UG service name.
     */
    @Override
    public String createScene() {
        return "load_merge_ug_info";
    }

    /** Where the load was asked from (as "from_bs_fallback" for the fallback request), sent with the event. */
    public void setFrom(String from) {
        putCategoryExtra("from", from);
    }

    /** Reports the load as done with the given status code (0 on success). */
    public void setStatusCode(int statusCode) {
        reportResult(statusCode);
    }

    /** Reports the load as failed with error. */
    public void setError(Throwable error) {
        reportError(error);
    }
}
