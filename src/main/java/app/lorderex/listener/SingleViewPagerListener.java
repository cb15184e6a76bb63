/*
 * Relays pager drags from ViewPager2Container to the player. On drag start it calls onStart on
 * each of the fragment's dockerPlugins, then prepare. Each drag step passes the drag value and the
 * fragment's seriesSession to setSpeed, and drag end passes that session to detachLayer. All
 * player calls go through the static PlayerControllerDelegate.current.
 */
package app.lorderex.listener;

import app.player.api.ControllerCallback;
import lorderex.delegate.service.PlayerControllerDelegate;
import video.player.view.ViewBundle;

import com.belnevio.read.component.shortvideo.impl.v2.LordeRexSingleFragment;
import com.belnevio.read.component.shortvideo.impl.v2.ViewPager2Container;

public final class SingleViewPagerListener implements ViewPager2Container.DraggedCallback {

    public SingleViewPagerListener(LordeRexSingleFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onDragStart() {
        for (ControllerCallback preparable : fragment.dockerPlugins) {
            preparable.onStart();
        }
        PlayerControllerDelegate.current.delegate.prepare();
    }


    @Override
    public void onDrag(float f) {
        PlayerControllerDelegate current = PlayerControllerDelegate.current;
        ViewBundle currentSeriesSession = fragment.seriesSession;
        current.delegate.setSpeed(f, currentSeriesSession);
    }


    @Override
    public void onDragEnd() {
        PlayerControllerDelegate current = PlayerControllerDelegate.current;
        ViewBundle currentSeriesSession = fragment.seriesSession;
        current.delegate.detachLayer(currentSeriesSession);
    }

    public final LordeRexSingleFragment fragment;
}
