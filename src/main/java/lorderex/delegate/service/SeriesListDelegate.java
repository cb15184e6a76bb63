/*
 * Forwards the controller-list query and onRelease to the CollectionUtils located in the
 * LordeRexApi docker during class initialization; INSTANCE holds no state.
 */
package lorderex.delegate.service;

import com.belnevio.read.component.shortvideo.api.LordeRexApi;

import java.util.List;

import app.player.api.CollectionUtils;
import app.player.api.ControllerCallback;

public final class SeriesListDelegate implements CollectionUtils {
    public static final SeriesListDelegate INSTANCE = new SeriesListDelegate();
    public static final CollectionUtils delegate = LordeRexApi.Companion.get().getDocker().locate(CollectionUtils.class);

    @Override // app.player.api.CollectionUtils
    public List<ControllerCallback<?>> getControllers() {
        // Returns the provider's list without copying or filtering it here.
        return this.delegate.getControllers();
    }

    @Override // app.player.api.CollectionUtils
    public void onRelease() {
        this.delegate.onRelease();
    }
}
