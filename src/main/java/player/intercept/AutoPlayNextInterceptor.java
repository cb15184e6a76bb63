/*
 * PlayInterceptors.interceptAutoPlayNext resets it first, then polls shouldIntercept, and logs
 * getName when it intercepts.
 */
package player.intercept;

import player.core.tip.model.PlayTipInfo;

public interface AutoPlayNextInterceptor {

    boolean shouldIntercept();

    PlayTipInfo getTip();

    void reset();

    String getName();

}
