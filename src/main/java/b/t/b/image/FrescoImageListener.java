/*
 * Turns Fresco controller results into success or failure reports on a book cover request. A
 * failure reports false together with the error. A final image reports true with no error. When
 * the request is null, neither callback does anything.
 */
package b.t.b.image;

import android.graphics.drawable.Animatable;

import app.image.cover.BookCoverRequest;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import kotlin.jvm.internal.Intrinsics;

public final class FrescoImageListener extends BaseControllerListener<ImageInfo> {
    /**
     * May be null; each callback checks it before reporting.
     */
    public final BookCoverRequest listener;

    public FrescoImageListener(BookCoverRequest bookCoverRequest) {
        this.listener = bookCoverRequest;
    }

    @Override // com.facebook.drawee.controller.BaseControllerListener
    public void onFailure(String id, Throwable throwable) {
        BookCoverRequest bookCoverRequest = this.listener;
        if (bookCoverRequest != null) {
            bookCoverRequest.reportEvent(false, id, throwable);
        }
    }

    @Override // com.facebook.drawee.controller.BaseControllerListener
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        // Here the Fresco id must be non-null, while onFailure passes its id on without checking
        // it.
        Intrinsics.checkNotNullParameter(id, "id");
        BookCoverRequest bookCoverRequest = this.listener;
        if (bookCoverRequest != null) {
            Intrinsics.checkNotNullParameter(id, "id");
            bookCoverRequest.reportEvent(true, id, null);
        }
    }
}
