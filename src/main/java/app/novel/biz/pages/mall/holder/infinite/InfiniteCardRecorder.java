package app.novel.biz.pages.mall.holder.infinite;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The ids of the unlimited-feed cards recorded in the novel tab; a fresh first page starts the
 * record again.
 */
public final class InfiniteCardRecorder {
    public static final Companion Companion = new Companion();
    public static final Set<String> recordedCells = new LinkedHashSet<>();

    public static final class Companion {
        private Companion() {
        }
    }
}
