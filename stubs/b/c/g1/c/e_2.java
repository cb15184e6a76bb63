package b.c.g1.c;

import android.graphics.drawable.Animatable;

import com.facebook.imagepipeline.request.ImageRequest;

import java.util.Map;

/**
 * Stands in for the image library fork's global controller listener base class: every callback
 * of f does nothing until a subclass overrides it.
 */
public abstract class e_2 implements f {
    @Override
    public void h(String id, ImageRequest imageRequest, Throwable throwable) {
    }

    @Override
    public void i(String id, Object info, Animatable animatable, ImageRequest imageRequest, Map<Object, Object> map) {
    }

    @Override
    public void k(String id, ImageRequest imageRequest) {
    }
}
