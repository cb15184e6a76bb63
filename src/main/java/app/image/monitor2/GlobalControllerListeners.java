/*
 * Fans Fresco drawee events out to a global listener set: install makes INSTANCE the only
 * ControllerListener2 of the drawee controllers, and each callback copies the set and forwards the
 * event to every entry in insertion order. The set is public, so listeners may be added or removed
 * while events arrive.
 */
package app.image.monitor2;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.DraweeConfig;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.ui.common.BaseControllerListener2;
import com.facebook.fresco.ui.common.ControllerListener2;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import b.c.g1.c.f;

/**
 * The global controller listeners (told of every drawee's final image, failure and release),
 * handed to the drawee controllers as one bound ControllerListener2.
 */
public final class GlobalControllerListeners extends BaseControllerListener2<Object> {
    /**
     * A listener is kept once however often it is added, and is notified in the order it was first
     * added.
     */
    public static final Set<f> listeners = Collections.synchronizedSet(new LinkedHashSet<>());
    public static final GlobalControllerListeners INSTANCE = new GlobalControllerListeners();

    /** Installs the drawee controllers with the global listeners bound; call after Fresco.initialize. */
    public static void install(Context context, DraweeConfig draweeConfig) {
        SimpleDraweeView.initialize(new PipelineDraweeControllerBuilderSupplier(context,
                ImagePipelineFactory.getInstance(), Collections.<ControllerListener>emptySet(),
                Collections.<ControllerListener2>singleton(INSTANCE), draweeConfig));
    }

    private static ArrayList<f> snapshot() {
        // Iterating a synchronized set needs its lock; copying here lets listener calls run
        // outside the lock, so one may change the set without a ConcurrentModificationException.
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }

    private static ImageRequest request(Extras extras) {
        // Builds a fresh ImageRequest from the main URI alone, so listeners get default options,
        // not the drawee's own request; null when extras or the URI is missing.
        return extras != null && extras.mainUri != null ? ImageRequest.fromUri(extras.mainUri) : null;
    }

    @Override
    public void onFinalImageSet(String id, Object info, Extras extras) {
        HashMap<Object, Object> map = new HashMap<>();
        if (extras != null && extras.datasourceExtras != null) {
            map.putAll(extras.datasourceExtras);
        }
        for (f listener : snapshot()) {
            listener.i(id, info, null, request(extras), map);
        }
    }

    @Override
    public void onFailure(String id, Throwable throwable, Extras extras) {
        for (f listener : snapshot()) {
            listener.h(id, request(extras), throwable);
        }
    }

    @Override
    public void onRelease(String id, Extras extras) {
        for (f listener : snapshot()) {
            listener.k(id, request(extras));
        }
    }
}
