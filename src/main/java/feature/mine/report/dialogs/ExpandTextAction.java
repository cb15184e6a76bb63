/*
 * Toggle action for an ExtendTextView that does nothing unless extendEnabled is true. When
 * expanded is already true, it hands off to the view's own collapse(). Otherwise it changes the
 * cached child views itself and then sets expanded, so the next call takes the collapse branch.
 */
package feature.mine.report.dialogs;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenrivel.novel.feature.mine.R;
import com.fenrivel.novel.feature.mine.profile.customview.ExtendTextView;

import kotlin.Unit;

public final class ExpandTextAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ExtendTextView view;

    public ExpandTextAction(ExtendTextView view) {
        super(0);
        this.view = view;
    }

    @Override
    public Object invoke() {
        if (this.view.extendEnabled) {
            if (this.view.expanded) {
                this.view.collapse();
            } else {

                // Otherwise the content is limited to two lines with an end ellipsis. The right
                // shadow is removed, the icon is turned 180 degrees, and the view
                // is marked expanded.
                AppCompatTextView find = (AppCompatTextView) this.view.findCachedView(R.id.content);
                // Each cached view is null-checked, so a layout missing one of these ids skips
                // only that step, and expanded is still set at the end.
                if (find != null) {
                    find.setMaxLines(2);
                }

                find = (AppCompatTextView) this.view.findCachedView(R.id.content);
                if (find != null) {
                    find.setEllipsize(TextUtils.TruncateAt.END);
                }

                View view = this.view.findCachedView(R.id.content_right_shadow);
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                ImageView img = (ImageView)this.view.findCachedView(R.id.extend_icon);
                if (img != null) {
                    img.setRotation(180.0f);
                }
                // Set last, so that the next invocation goes to collapse().
                this.view.expanded = true;
            }
        }

        return Unit.INSTANCE;
    }
}
