/*
 * Adapts a CommonShortVideoHolder to VisibilityChecker. The holder counts as visible exactly when
 * its isPlaying2 returns true, so visibility here follows playback state.
 */
package app.shortvideo.ui.listener;

import app.player.api.listener.VisibilityChecker;

import com.belnevio.read.component.shortvideo.impl.v2.view.holder.CommonShortVideoHolder;

public final class CommonHolderAdapter implements VisibilityChecker {
    public final CommonShortVideoHolder holder;

    public CommonHolderAdapter(CommonShortVideoHolder commonShortVideoHolder) {
        this.holder = commonShortVideoHolder;
    }

    @Override
    public boolean isVisible() {
        return holder.isPlaying2();
    }
}
