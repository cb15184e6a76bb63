package app.image;

public class ImageResultMapper implements io.reactivex.functions.Function<com.facebook.common.references.CloseableReference, com.facebook.imagepipeline.image.EncodedImage> {
    @Override
    public com.facebook.imagepipeline.image.EncodedImage apply(com.facebook.common.references.CloseableReference imageReference) throws Exception {
        // Maps each reference one-to-one to a new com.facebook.imagepipeline.image.EncodedImage, with no filtering or null check.
        // The image holds its own clone, so the reference passed in is closed here.
        try {
            return new com.facebook.imagepipeline.image.EncodedImage(imageReference);
        } finally {
            imageReference.close();
        }
    }
}
