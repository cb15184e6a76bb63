package core.image.loader.request;

import com.facebook.imagepipeline.request.BasePostprocessor;

/**
 * What a cover bind hands to the image pipeline to see the decoded bitmap: a Fresco postprocessor.
 */
public abstract class ImageDecodeOptions extends BasePostprocessor {
}
