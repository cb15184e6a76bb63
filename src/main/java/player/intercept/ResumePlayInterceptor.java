package player.intercept;

import player.core.tip.model.PlayTipInfo;

/**
 * Offers a tip to play before the same item resumes playing.
 */
public interface ResumePlayInterceptor {
    PlayTipInfo getTip();

    String getName();
}
