/*
 * Controller list stub that keeps no controllers.
 */
package app.player.stub;

import app.player.api.CollectionUtils;
import app.player.api.ControllerCallback;

import java.util.ArrayList;
import java.util.List;

/** 控制器列表提供者 */
public final class StubListProvider implements CollectionUtils {

    @Override
    public void onRelease() {
    }

    @Override
    public List<ControllerCallback<?>> getControllers() {
        // A new empty, mutable list on each call, so adding to it affects no later call.
        return new ArrayList<>();
    }
}
