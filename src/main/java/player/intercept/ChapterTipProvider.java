/*
 * Pairs a play tip with a name; PlayInterceptors keeps instances in its chapterTipProviders list.
 */
package player.intercept;

import player.core.tip.model.PlayTipInfo;

public interface ChapterTipProvider {
    PlayTipInfo getTip();

    String getName();
}
