package b.c.g1.c;

import android.graphics.drawable.Animatable;

import com.facebook.imagepipeline.request.ImageRequest;

import java.util.Map;

/**
 * Stands in for the image library fork's global controller listener (no published Fresco has one):
 * told of every drawee's failure (h), final image (i) and release (k) by request id.
 */
public interface f {
    void h(String id, ImageRequest imageRequest, Throwable throwable);

    void i(String id, Object info, Animatable animatable, ImageRequest imageRequest, Map<Object, Object> map);

    void k(String id, ImageRequest imageRequest);
}
