/*
 * Sets the toolbar's collect text to 0.88 alpha when that view is found, returning Unit as a
 * zero-argument Kotlin function.
 */
package series.toolbar;

import android.widget.TextView;

import com.fenrivel.novel.feature.series.R;
import com.fenrivel.novel.feature.series.layer.righttoolbar.SeriesRightToolbarView;
import com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CollectTextAlphaLambda extends Lambda implements Function0 {
    public final SeriesRightToolbarView $toolbar;

    public CollectTextAlphaLambda(SeriesRightToolbarView toolbar) {
        super(0);
        this.$toolbar = toolbar;
    }

    @Override
    public Object invoke() {
        SeriesRightToolbarView toolbar = this.$toolbar;
        int viewId = R.id.collect_text;
        // Looked up through the toolbar's view cache; an id that is not found yields null and
        // skips the alpha step, while a view of another type fails the cast.
        TextView collectText = (TypefaceTextView)toolbar.findViewCached(viewId);
        if (collectText != null) {
            collectText.setAlpha(0.88F);
        }

        return Unit.INSTANCE;
    }
}
