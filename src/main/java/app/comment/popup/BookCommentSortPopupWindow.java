/*
 * Builds a popup that lets the user sort book comments by likes or by time. The constructor
 * inflates the layout, keeps references to the two rows and their check icons and labels, and
 * attaches SortByLikeClickListener and SortByTimeClickListener to the rows. Each listener restyles
 * the rows, reports a sort type through the public sortListener field, and dismisses the window.
 * Callers set sortListener before showing; if it is null, a click only restyles and closes.
 */
package app.comment.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.image.LogUtils2;

import com.fenrivel.baselib.base.BaseApplication;

import ebooks.reader.mytopia.R;

public final class BookCommentSortPopupWindow extends PopupWindow {
    public static final String TAG = BookCommentSortPopupWindow.class.getSimpleName();
    public SortListener sortListener;
    public Activity activity;
    public View contentView;
    public LinearLayout sortByLikeLayout;
    public LinearLayout sortByTimeLayout;
    public ImageView likeHookIcon;
    public ImageView timeHookIcon;
    public TextView likeText;
    public TextView timeText;

    /**
     * Both the window and its inflater fall back to the application context when activity is null,
     * which the no-argument constructor relies on. Any view lookup may return null, so the
     * listeners null-check every view before touching it.
     */
    public BookCommentSortPopupWindow(Activity activity) {
        super(activity != null ? activity : BaseApplication.getAppContext());
        this.activity = activity;
        // Storing the inflated layout in contentView and passing it to setContentView means
        // getContentView below returns the same view that the lookups search.
        this.setContentView(this.contentView = LayoutInflater.from(activity != null ? activity : BaseApplication.getAppContext()).inflate(R.layout.layout_book_comment_sort_popup_window, null));
        View view = this.getContentView();
        LinearLayout sortByLikeLayout = (LinearLayout) view.findViewById(R.id.layout_sort_by_like);
        this.sortByLikeLayout = sortByLikeLayout;
        LinearLayout sortByTimeLayout = (LinearLayout) view.findViewById(R.id.layout_sort_by_time);
        this.sortByTimeLayout = sortByTimeLayout;
        ImageView likeHookIcon = (ImageView) view.findViewById(R.id.iv_sort_by_like_hook);
        this.likeHookIcon = likeHookIcon;
        ImageView timeHookIcon = (ImageView) view.findViewById(R.id.iv_sort_by_time_hook);
        this.timeHookIcon = timeHookIcon;
        TextView likeText = (TextView) view.findViewById(R.id.tv_sort_by_like);
        this.likeText = likeText;
        TextView timeText = (TextView) view.findViewById(R.id.tv_sort_by_time);
        this.timeText = timeText;
        this.setBackgroundDrawable(ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.bg_comment_sort_popup_window));
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.comment_sort_popup_window_anim_style);
        this.setElevation(30.0F);

        // Without a row here, that sort option cannot be chosen, but the window still builds and
        // shows.
        LinearLayout likeLayout = this.sortByLikeLayout;
        if (likeLayout != null) {
            likeLayout.setOnClickListener(new SortByLikeClickListener(this));
        }

        LinearLayout timeLayout = this.sortByTimeLayout;
        if (timeLayout != null) {
            timeLayout.setOnClickListener(new SortByTimeClickListener(this));
        }
    }

    public interface SortListener {
        void onSortSelected(int sortType);
    }

    /**
     * With a null activity, showAtLocation cannot check the activity's state and always tries to
     * show.
     */
    public BookCommentSortPopupWindow() {
        this(null);
    }

    /**
     * Showing is skipped only when a non-null activity is finishing or destroyed. Width and height
     * are reset to wrap content (-2) on every show. Any exception from the platform show call is
     * logged and swallowed, so the caller never sees it.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        Activity activity = this.activity;
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            LogUtils2.warnLog(TAG, "Activity is finishing or destroyed, ignore showing BookCommentSortPopupWindow.");
        } else {
            try {
                this.setWidth(-2);
                this.setHeight(-2);
                super.showAtLocation(parent, gravity, x, y);
            } catch (Exception e) {
                LogUtils2.errorLog(TAG, "BookCommentSortPopupWindow show failed");
            }

        }
    }
}
