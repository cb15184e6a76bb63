/*
 * Adds two static shadow images over the video, one pinned to the top and one to the bottom, and
 * takes no player events. Both heights are converted from dp once, when the layer is constructed,
 * using the application context.
 */
package app.feature.videorec.layer.shadow;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.cdn.CdnImageLoader;
import app.feature.videorec.layer.VideoRecBookBaseLayer;
import app.sdk.core.ImageLoadOptions2;
import app.player.callback.AppUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.base.BaseApplication;

import ebooks.reader.mytopia.social.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class VideoRecBookShadowLayer extends VideoRecBookBaseLayer {
    public final int topShadowHeight = AppUtils.dpToPx(BaseApplication.getAppContext(), 94.0f);
    public final int bottomShadowHeight = AppUtils.dpToPx(BaseApplication.getAppContext(), 200.0f);

    @Override
    public ArrayList<Integer> getEventTypes() {
        // Returns no event types, so this layer subscribes to nothing and only supplies views.
        return new ArrayList<>();
    }

    @Override
    public List<Pair<View, RelativeLayout.LayoutParams>> createViews(Context context, LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.bg_video_rec_top_shadow);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, this.topShadowHeight);
        // 10 is ALIGN_PARENT_TOP and -1 is RelativeLayout.TRUE, which anchors the 94 dp shadow to
        // the top edge.
        layoutParams.addRule(10, -1);
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
        // The bottom shadow is loaded from the CDN by file name rather than from a bundled
        // drawable, so it appears only once the image has loaded.
        CdnImageLoader.INSTANCE.displayImage(simpleDraweeView, "img_415_bg_video_bottom_shadow.webp", ImageLoadOptions2.DEFAULT);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, this.bottomShadowHeight);
        // 12 is ALIGN_PARENT_BOTTOM, which pins the 200 dp shadow to the bottom edge.
        layoutParams2.addRule(12, -1);
        return CollectionsKt.listOf(new Pair[]{new Pair<>(imageView, layoutParams), new Pair<>(simpleDraweeView, layoutParams2)});
    }

    @Override
    public int getLayerId() {
        return 2008;
    }
}
