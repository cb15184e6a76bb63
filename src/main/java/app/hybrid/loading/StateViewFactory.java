/*
 * Produces the loading and network-error views for a hybrid page container, using the context
 * stored by attachContext. createErrorView inflates a hint layout, optionally colors its
 * background based on a page query flag, sets the error text and a looping Lottie animation, and
 * makes a tap dismiss the refresher. createLoadingView returns a visible loading view. Both return
 * null before attachContext is called and after release clears the context.
 */
package app.hybrid.loading;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.sdk.container.core.view.BaseViewFactory;
import app.spark.lifecycle.Dismissable;
import app.sdk.hybrid.core.param.ScreenInfoProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkView;
import com.fenrivel.novel.hybrid.R;
import com.fenrivel.novel.hybrid.widget.SparkLoadingView;

import java.util.Map;

import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.Intrinsics;

public final class StateViewFactory extends BaseViewFactory {
    /**
     * This is null before attachContext runs and after release, and both view builders check it
     * first.
     */
    public Context context;

    @Override
    public void attachContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public View createErrorView(Dismissable refresher) {
        Intrinsics.checkNotNullParameter(refresher, "refresher");
        Context context = this.context;
        if (context == null) return null;
        View errorView =
                LayoutInflater.from(context).inflate(R.layout.layout_web_view_hint_image_text, null);
        if (errorView == null) return null;
        boolean showBg;
        // Only a SparkView refresher carries page parameters, so any other Dismissable gets no
        // background.
        if (refresher instanceof SparkView sparkView) {
            SparkContext sparkContext = sparkView.getSparkContext();
            ScreenInfoProvider params = sparkContext != null ? sparkContext.B : null;
            Object queryItemsValue = params != null ? params.get("queryItems") : null;
            // Only a map of query items is read; anything else counts as absent
            Map queryItems = TypeIntrinsics.isMutableMap(queryItemsValue) ? (Map) queryItemsValue : null;
            // The background is set only when the query item novel_need_error_view_bg equals the
            // string "1"; values such as "true" or "0" leave it off.
            showBg = Intrinsics.areEqual(queryItems != null ? (String) queryItems.get("novel_need_error_view_bg") : null, "1");
        } else {
            showBg = false;
        }
        if (showBg) {
            errorView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_loading_view));
        }
        // -1 is MATCH_PARENT in both dimensions, so the error view fills its container.
        errorView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        TextView text = (TextView) errorView.findViewById(R.id.text);
        if (text != null) {
            text.setText(R.string.common_errors_network);
        }
        LottieAnimationView lottieView = (LottieAnimationView) errorView.findViewById(R.id.reader_lottie);
        if (lottieView != null) {
            lottieView.setImageAssetsFolder("lottie_img/book_network/");
            lottieView.setAnimation("book_network.json");
            // -1 is Lottie's infinite repeat count. Playback is not started here; the attach
            // listener plays and pauses it as the view enters and leaves a window.
            lottieView.setRepeatCount(-1);
            errorView.addOnAttachStateChangeListener(new LottieAttachListener(lottieView));
        }
        errorView.setOnClickListener(new RetryClickListener(refresher));
        return errorView;
    }

    @Override
    public View createLoadingView() {
        Context context = this.context;
        if (context == null) return null;
        SparkLoadingView loadingView = new SparkLoadingView(context);
        loadingView.setVisibility(View.VISIBLE);
        return loadingView;
    }

    @Override
    public void release() {
        this.context = null;
    }
}
