/*
 * Error half of the bitmap subscription that PreviewAttachListener makes for each preview page. It
 * logs the URL with the stack trace, puts the loading layout into status 2, makes the page fully
 * opaque and installs a retry listener. Pressing retry closes the preview instead of loading
 * again.
 */
package app.preview;

import android.view.View;

import app.media.viewer.ImageData;

import com.belnevio.lorviren.base.viewer.LoadingImageLayout;
import com.fenrivel.novel.preview.NormalPreviewImageActivity;

import java.util.Arrays;

import io.reactivex.functions.Consumer;

public class BitmapErrorConsumer implements Consumer {

    public final NormalPreviewImageActivity activity;
    public final ImageData item;
    public final LoadingImageLayout layout;
    public final View rootView;

    public BitmapErrorConsumer(NormalPreviewImageActivity activity, ImageData item, LoadingImageLayout layout, View rootView) {
        this.activity = activity;
        this.item = item;
        this.layout = layout;
        this.rootView = rootView;
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable tr = (Throwable) o;
        NormalPreviewImageActivity.LOGGER.log(6, "fetch bitmap url=%s fail. Error track=%s", item.url, Arrays.toString(tr.getStackTrace()));
        // Status 2 is the one set on failure, as against 1 at view creation and 3 on success.
        layout.setStatus(2);
        rootView.setAlpha(1.0F);
        layout.setOnErrorClickListener(new RetryClickListener(activity));
    }
}
