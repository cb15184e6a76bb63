/*
 * PlayInterceptors gathers getTip from it before a manual change, then resets it and polls
 * shouldIntercept.
 */
package player.intercept;

import player.core.tip.model.PlayTipInfo;

public interface ManualChangeInterceptor {
    boolean shouldIntercept();

    PlayTipInfo getTip();

    void reset();

    String getName();
}
