/*
 * Decides, just before the content text is drawn, whether a comment shows in full or is cut to six
 * lines with the "more" control. It goes by the comment's isFolded flag and the line count the
 * laid-out text reports. It runs once: after adjusting the views it removes itself from the
 * content view's tree observer.
 */
package app.comment.authorspeak.holder;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.fenrivel.novel.feature.social.authorspeak.holder.AuthorSpeakHolder;

import app.social.comment.model.CommentModel;

public final class CollapseOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final CommentModel comment;

    public final AuthorSpeakHolder holder;

    public CollapseOnPreDrawListener(CommentModel commentModel, AuthorSpeakHolder authorSpeakHolder) {
        this.comment = commentModel;
        this.holder = authorSpeakHolder;
    }

    @Override
    public boolean onPreDraw() {
        // An unfolded comment shows every line and hides the more control.
        if (!this.comment.isFolded) {
            View view = this.holder.contentMoreLayout;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            TextView textView = this.holder.contentView;
            if (textView != null) {
                textView.setMaxLines(Integer.MAX_VALUE);
            }
        } else {
            // A folded comment shows at most six lines, with the "more" control when it is longer
            TextView textView2 = this.holder.contentView;
            if (textView2 != null) {
                // getLineCount is read here because layout has finished by pre-draw. With 7 lines
                // the text is cut to 6 and the control shown; with 6 or fewer the control stays
                // hidden.
                if (textView2.getLineCount() > 6) {
                    textView2.setMaxLines(6);
                    View view2 = this.holder.contentMoreLayout;
                    if (view2 != null) {
                        view2.setVisibility(View.VISIBLE);
                    }
                } else {
                    View view3 = this.holder.contentMoreLayout;
                    if (view3 != null) {
                        view3.setVisibility(View.GONE);
                    }
                }
            }
        }
        TextView textView3 = this.holder.contentView;
        if (textView3 != null) {
            // Removal goes through the content view's observer, so the listener must have been
            // added to that same observer. If contentView is null, the listener stays registered.
            ViewTreeObserver viewTreeObserver = textView3.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnPreDrawListener(this);
            }
        }
        // Returning true lets the current frame draw.
        return true;
    }
}
