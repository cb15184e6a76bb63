/*
 * Success half of the bitmap subscription made in PreviewAttachListener. It shows the bitmap,
 * applies the crop geometry stored on the ImageData, sets the loading layout to status 3, may run
 * the one-time entry animation and records the viewer in the activity's per-index cache.
 */
package app.preview;

import android.graphics.Bitmap;

import app.media.viewer.ImageData;

import com.belnevio.lorviren.base.viewer.LoadingImageLayout;
import com.belnevio.lorviren.base.viewer.PhotoViewer;
import com.fenrivel.novel.preview.NormalPreviewImageActivity;

import io.reactivex.functions.Consumer;

public class BitmapSuccessConsumer implements Consumer {

    public final NormalPreviewImageActivity activity;
    public final ImageData item;
    public final PhotoViewer viewer;
    public final LoadingImageLayout layout;

    public BitmapSuccessConsumer(NormalPreviewImageActivity activity, ImageData item, PhotoViewer viewer, LoadingImageLayout layout) {
        this.activity = activity;
        this.item = item;
        this.viewer = viewer;
        this.layout = layout;
    }

    @Override
    public void accept(Object o) throws Exception {
        Bitmap bitmap = (Bitmap) o;
        NormalPreviewImageActivity.LOGGER.log(4, "fetch bitmap url=%s success.", item.url);
        ImageData imageData = item;
        viewer.setImageBitmap(bitmap);

        // Position, size and load state come from the ImageData given at construction, not from
        // the bitmap.
        viewer.setCropParams(imageData.xPosition, imageData.yPosition, imageData.viewWidth, imageData.viewHeight, imageData.loadState);

        layout.setStatus(3);
        // Runs the crop-out entry animation only for the page the viewer opened at, and only while
        // it is still shown; clearing animateEnter keeps later loads from animating again.
        if (activity.photoViewPager.getCurrentItem() == imageData.arrayIndex && activity.animateEnter && activity.photoViewPager.getCurrentItem() == activity.startIndex) {
            viewer.animateCropOut();
            activity.animateEnter = false;
        }
        // Only the first viewer stored for an index is kept; later loads for the same index leave
        // it in place.
        if (activity.viewerCache.get(imageData.arrayIndex) == null) {
            activity.viewerCache.put(imageData.arrayIndex, viewer);
        }
    }
}
