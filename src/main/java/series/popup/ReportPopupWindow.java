/*
 * Shows a small focusable report menu beside a player view and ties it to the player and the
 * activity's task queue. As an ActivityTask, start() calls reset on the player's view controller
 * and then shows the menu below anchorView. Tapping the report row records index 0, tells the
 * listener and closes the menu. Every dismiss() removes the task, and a dismissal with no choice
 * also calls dismiss on the view controller.
 */
package series.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import app.lifecycle.manager.ActivityTaskManager;
import app.lifecycle.queue.ActivityTask;
import app.player.callback.AppUtils;
import video.player.view.PlayerViewController;
import video.player.view.ViewBundle;

import com.fenrivel.baselib.base.BaseApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ReportPopupWindow extends PopupWindow implements ActivityTask {
    public View anchorView;
    /**
     * Null until the report row is tapped, then 0; nothing in this class sets it back to null, and
     * dismiss() reads null as no choice made.
     */
    public Integer selectedIndex;
    public final Activity activity;
    public OnReportSelectedListener listener;
    public ViewBundle playerProvider;

    public ReportPopupWindow(Activity context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.activity = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(ebooks.reader.mytopia.series.R.layout.layout_series_popup_window, null);
        this.setContentView(contentView);
        this.setElevation(30.0F);
        Context appContext = BaseApplication.getAppContext();
        Drawable background = ContextCompat.getDrawable(appContext, ebooks.reader.mytopia.series.R.drawable.shadow_series_popup_window);
        this.setBackgroundDrawable(background);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so both dimensions follow the inflated
        // layout.
        this.setWidth(-2);
        this.setHeight(-2);
        View reportView = this.getContentView().findViewById(ebooks.reader.mytopia.series.R.id.layout_report);
        if (reportView != null) {
            AppUtils.bindPressFeedback$default(reportView, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // Stored before dismiss() runs so that dismiss() sees a choice and skips the
                    // controller call.
                    ReportPopupWindow.this.selectedIndex = 0;
                    OnReportSelectedListener reportListener = ReportPopupWindow.this.listener;
                    if (reportListener != null) {
                        reportListener.onSelected(0);
                    }

                    ReportPopupWindow.this.dismiss();
                    return Unit.INSTANCE;
                }
            }, 0, 0.0F, 0, null, null, 60);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Nothing was selected, so the player paused for this popup is released here
        if (this.selectedIndex == null) {
            ViewBundle bundle = this.playerProvider;
            if (bundle != null) {
                PlayerViewController provider = bundle.getViewController();
                if (provider != null) {
                	provider.dismiss();
                }
            }
        }

        // Runs on every dismissal, chosen or not, so the activity's task queue stops holding this
        // popup.
        ActivityTaskManager.getInstance().removeTask(this.activity, this);
    }

    @Override
    public boolean isUrgent() {
        return false;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void start() {
        ViewBundle bundle = this.playerProvider;
        if (bundle != null) {
            PlayerViewController provider = bundle.getViewController();
            if (provider != null) {
            	provider.reset();
            }
        }

        View anchor = this.anchorView;
        // Without an anchor nothing is shown, although reset() has already been called.
        if (anchor != null) {
            // A spec of 0 is unspecified in both axes, which gives the popup its natural width
            // before it is placed.
            this.getContentView().measure(0, 0);
            // Right-aligns the popup with the anchor and pushes it 4dp further right: with an
            // anchor of 100px, a popup of 160px and 4dp = 8px, offsetX is -52, so the popup's
            // right edge ends 8px past the anchor's.
            int offsetX = anchor.getWidth() - this.getContentView().getMeasuredWidth() + AppUtils.dpToPx(this.activity, 4.0F);
            this.showAsDropDown(anchor, offsetX, 0);
        }
    }

    public interface OnReportSelectedListener {
        void onSelected(int index);
    }
}
