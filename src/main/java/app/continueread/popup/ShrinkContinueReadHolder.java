/*
 * Collapsed variant of the continue-read view that shows only the book name in a 48dp white bar.
 * setupRootView looks up the title once and, from style 2 upward, adds a 12dp end icon; setData
 * and reset then write or clear that title. show additionally strips end-container margins and
 * hides the read button from style 3 upward, and updateLayout flattens the root's margins and
 * height.
 */
package app.continueread.popup;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.continueread.model.ContinueReadingModel;
import app.util2.AppUtils;

import ebooks.reader.mytopia.continueread.R;

import kotlin.jvm.internal.Intrinsics;

public final class ShrinkContinueReadHolder extends BaseContinueReadView {

    /**
     * Null until setupRootView runs; setData and reset skip the text update while it is null.
     */
    public TextView titleView;

    public ShrinkContinueReadHolder(ViewGroup viewGroup, BaseContinueReadView.ContinueReadListener continueReadListener) {
        super(viewGroup, continueReadListener);
        Intrinsics.checkNotNullParameter(viewGroup, "containerView");
    }

    @Override
    public int getContentId() {
        return R.id.shrink_content_layout;
    }

    @Override
    public View getContentView() {
        return findView(R.id.ll_content_shrink);
    }

    @Override
    public void reset() {
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText("");
        }
    }

    @Override
    public void setData(ContinueReadingModel continueReadingModel) {
        Intrinsics.checkNotNullParameter(continueReadingModel, "data");
        // The base class stores the model before the title is written.
        super.setData(continueReadingModel);
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(continueReadingModel.bookProgress.bookName);
        }
    }

    @Override
    public void setupRootView(View view) {
        Intrinsics.checkNotNullParameter(view, "rootView");
        TextView textView = (TextView) findView(R.id.tv_book_name_shrink);
        // Style 2 and above try to add the icon; if the drawable cannot be loaded, existing
        // compound drawables stay as they are.
        if (this.styleOption >= 2) {
            Drawable beautyDrawable = ContextCompat.getDrawable(textView.getContext(), R.drawable.bg_continue_read_guide);
            if (beautyDrawable != null) {
                int dpToPx = AppUtils.dpToPx(textView.getContext(), 12.0f);
                // Bounds must be set explicitly because setCompoundDrawables, unlike the
                // intrinsic-bounds variant, draws at the given bounds.
                beautyDrawable.setBounds(0, 0, dpToPx, dpToPx);
                textView.setCompoundDrawablePadding(AppUtils.dpToPx(textView.getContext(), 2.0f));
                textView.setCompoundDrawables(null, null, beautyDrawable, null);
            }
        } else {
            textView.setCompoundDrawables(null, null, null, null);
        }
        this.titleView = textView;
    }

    @Override
    public void show(boolean shown) {
        super.show(shown);
        if (shown) {
            // From style 3 upward, the end container loses its end and top margins and the read
            // button goes GONE. This runs only on show; hiding does not restore them.
            if (this.styleOption >= 3) {
                // Without an end container or margin-style params the method returns early,
                // leaving the read button visible.
                View value = getEndContainer();
                if (value != null) {
                    ViewGroup.MarginLayoutParams marginLayoutParams2 = null;
                    ViewGroup.LayoutParams layoutParams = value.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams;
                    }
                    if (marginLayoutParams2 != null) {
                        marginLayoutParams2.setMarginEnd(0);
                        marginLayoutParams2.topMargin = 0;
                        View value2 = getReadButton();
                        if (value2 != null) {
                            value2.setVisibility(View.GONE);
                        }
                        value.setLayoutParams(marginLayoutParams2);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void updateLayout() {
        ViewGroup.MarginLayoutParams marginLayoutParams;
        // Margins reset to zero, height forced to 48dp and full opacity are applied only when the
        // root has margin params.
        View rootView = getRootView();
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginLayoutParams = null;
        }
        if (marginLayoutParams != null) {
            marginLayoutParams.setMargins(0, 0, 0, 0);
            marginLayoutParams.height = AppUtils.dpToPx(rootView.getContext(), 48.0f);
            rootView.setLayoutParams(marginLayoutParams);
            rootView.setAlpha(1.0f);
        }
        // The white background is set even when the layout params are not margin params.
        rootView.setBackgroundColor(rootView.getContext().getResources().getColor(ebooks.reader.mytopia.R.color.white));
    }
}
