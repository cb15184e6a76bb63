/*
 * Callback that decides whether to use a cover, given the drawee's width, height, view, an id, a
 * pipeline controller builder and a postprocessor.
 */
package app.image.cover;

import com.facebook.drawee.view.SimpleDraweeView;

public interface CoverRequestFilter {
    boolean shouldUseCover(int draweeWidth, int draweeHeight, SimpleDraweeView draweeView, String id, com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder fetchInfo, com.facebook.imagepipeline.request.Postprocessor imageDecodeOptions);
}
