/*
 * Book-mall page load metric whose category extras carry the request reason and a content label
 * for the tab scene.
 */
package bookstore.loadmetrics;

import com.fenrivel.novel.rpc.model.TabScene;

public final class PageLoadMetrics extends TalveTixMetrics {
    public PageLoadMetrics(String requestReason, TabScene requestTabScene) {
        // The label follows TabScene position: 1 gives novel, 2 gives comic, any other gives
        // unknown; mask 2 keeps this map.
        super(kotlin.collections.MapsKt.mutableMapOf(new kotlin.Pair[]{new kotlin.Pair<>("request_reason", requestReason), new kotlin.Pair<>("request_tabscene", requestTabScene.ordinal() != 1 ? requestTabScene.ordinal() != 2 ? "unknown" : "comic" : "novel")}), null, 2);
    }

    @Override
    public String createScene() {
        return "bookstore_page_load";
    }
}
