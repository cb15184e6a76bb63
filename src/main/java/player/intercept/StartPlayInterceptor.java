/*
 * PlayInterceptors.interceptStartPlay resets it first, then polls shouldIntercept, and logs
 * getName when it intercepts.
 */
package player.intercept;

import player.core.tip.model.PlayTipInfo;

public interface StartPlayInterceptor {

    boolean shouldIntercept();

    PlayTipInfo getTip();

    void reset();

    String getName();
}
