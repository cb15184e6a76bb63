/*
 * Returns null for any supplier and media parameter, as the @Nullable mark allows, so callers must
 * check the map for null before using it.
 */
package app.strategy.center;

import androidx.annotation.Nullable;

import com.ss.ttvideoengine.strategrycenter.IStrategyStateSupplier;
import com.ss.ttvideoengine.strategrycenter.StrategyMediaParam;

import java.util.Map;

public final class StrategyStateHelper {
    @Nullable
    public static Map getStrategyState(
            IStrategyStateSupplier supplier,
            StrategyMediaParam param) {
        return null;
    }
}
