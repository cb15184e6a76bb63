/*
 * Builds one preview page view per ImageData for the pager. Each view gets a PreviewListener on
 * its photo viewer and a loading layout set to status 1 with a transparent background. A
 * PreviewAttachListener is also registered, so no bitmap is fetched until the view is attached to
 * a window, and each new attach fetches again.
 */
package app.preview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.media.viewer.ImageData;
import app.media.viewer.ViewFactory;

import com.belnevio.lorviren.base.viewer.LoadingImageLayout;
import com.belnevio.lorviren.base.viewer.PhotoViewer;
import com.fenrivel.novel.preview.NormalPreviewImageActivity;

import ebooks.reader.mytopia.R;

/**
 * Factory for creating the image item used by ViewPager.
 */
public class PreviewViewFactory implements ViewFactory {

    public final NormalPreviewImageActivity activity;

    public PreviewViewFactory(NormalPreviewImageActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public View createView(@NonNull ViewGroup container, @NonNull Object imageData) {
        ImageData data = (ImageData) imageData;
        // Inflated without being attached, so the caller adds it to the container.
        View v = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_preview_image_normal, container, false);
        PhotoViewer photoViewer = v.findViewById(R.id.photo_view);
        photoViewer.setPhotoViewListener(new PreviewListener(activity));

        LoadingImageLayout loadingImageLayout = v.findViewById(R.id.loading_image_layout);
        loadingImageLayout.setContentBackground(R.color.transparent);
        loadingImageLayout.setTextColor(R.color.white);
        loadingImageLayout.setStatus(1);

        // loadUrlImage async
        PreviewAttachListener previewAttachListener = new PreviewAttachListener(this, data);
        // The load starts in onViewAttachedToWindow, not here, and is cancelled when the view
        // detaches.
        v.addOnAttachStateChangeListener(previewAttachListener);

        return v;
    }
}
