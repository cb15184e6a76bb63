/*
 * Receives the failure of a preview bitmap fetch. It logs the request URL with the throwable's
 * stack frames at error level, sets the LoadingImageLayout to status 2, makes the view fully
 * opaque again, and installs FinishOnErrorClickListener so a tap on the error closes the activity.
 */
package app.media.preview2;

import android.view.View;

import com.belnevio.lorviren.base.viewer.LoadingImageLayout;
import com.belnevio.lorviren.ui.MediaPreviewActivity;

import app.util2.AppUtils;
import app.media.viewer.ImageData;
import app.media.preview.PreviewMediaData;
import app.media.log.MediaLog;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;

public final class PreviewBitmapErrorConsumer<T> implements Consumer {
    public final MediaPreviewActivity activity;
    public final LoadingImageLayout loadingLayout;
    public final ImageData request;
    public final View view;

    public PreviewBitmapErrorConsumer(MediaPreviewActivity mediaPreviewActivity, ImageData imageData, LoadingImageLayout loadingImageLayout, View view) {
        this.activity = mediaPreviewActivity;
        this.request = imageData;
        this.loadingLayout = loadingImageLayout;
        this.view = view;
    }

    @Override
    public void accept(Object value) {
        // The value is cast without a check, so any non-Throwable value throws ClassCastException.
        Throwable th = (Throwable) value;
        StringBuilder insert = AppUtils.newBuilderWithText("fetch bitmap url = ").append(this.request.url).append(" fail. Error track = ");
        Intrinsics.checkNotNullExpressionValue(th, "throwable");
        // Arrays.toString lists the stack frames as "[frame, frame, ...]" and leaves out the
        // throwable's message.
        MediaLog.logError(insert.append(Arrays.toString(th.getStackTrace())).toString());
        MediaPreviewActivity mediaPreviewActivity = this.activity;
        LoadingImageLayout loadingImageLayout = this.loadingLayout;
        View view = this.view;
        List<PreviewMediaData> list = MediaPreviewActivity.pendingMediaList;
        loadingImageLayout.setStatus(2);
        // Resets alpha to 1.0 so the view shows fully over the error state.
        view.setAlpha(1.0F);
        loadingImageLayout.setOnErrorClickListener(new FinishOnErrorClickListener(mediaPreviewActivity));
    }
}
