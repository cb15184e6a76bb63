package app.support.outline.helper;

import app.trace.scene.DataScene;
import app.trace.scene.NetworkQualityTracer;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Makes the network quality tracer of a data load, as the category list asks for it
 * (app.util2.AppUtils.newTypedWrapper).
 */
public final class OutlineHelper {

    private OutlineHelper() {
    }

    public static NetworkQualityTracer createTracer(DataScene dataScene, String name, DataScene dataScene2,
                                                    String name2, DefaultConstructorMarker marker) {
        return app.util2.AppUtils.newTypedWrapper(dataScene, name, dataScene2, name2, marker);
    }
}
