package app.image.fresco.option;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;

/**
 * Image options for Fresco views.
 */
public final class FrescoImageOptions {
    /** Fresco's own default scale type for the actual image (center crop). */
    public static final ScalingUtils.ScaleType DEFAULT_SCALE_TYPE = GenericDraweeHierarchyBuilder.DEFAULT_ACTUAL_IMAGE_SCALE_TYPE;

    private FrescoImageOptions() {
    }
}
