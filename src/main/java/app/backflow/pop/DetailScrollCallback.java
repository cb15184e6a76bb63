/*
 * Handles drag and overlay events from the dialog's detail scroll view, reading and writing the
 * dialog's public fields directly. Dragging to the full distance fades the grey top band out and
 * marks the background Trans. Releasing short of it fades the band back in and marks it Grey.
 * Because bgMode is shared with the scroll listener, a fade starts only when the mode changes.
 * Showing the overlay swaps the read button for the swipe prompt, and hiding it swaps them back. A
 * finished drag opens the book detail, reports a read click and dismisses the dialog.
 */
package app.backflow.pop;

import android.app.Activity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import analytics.event.Params;
import app.activity.ActivityRecordManager;
import app.book.model.ItemDataModel;
import app.navigation.AppNavigator;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.util.outline.OutlineUtils;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.pages.detail.widget.BookDetailScrollView;
import com.fenrivel.novel.pages.main.MainFragmentActivity;

public final class DetailScrollCallback implements BookDetailScrollView.BookDetailEventListener {
    public final ReactivateBookDialog dialog;

    public DetailScrollCallback(final ReactivateBookDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onDragProgress(float progress, boolean released) {
        // A progress of 1 or more means the drag has reached the full distance. The check against
        // Trans stops a held drag from restarting the fade on every event. A running animator is
        // cancelled first, so the fade starts again from its first value.
        if (!released && progress >= (float) 1 && this.dialog.bgMode != ReactivateBookDialog.BackgroundMode.Trans) {
            if (this.dialog.greyFadeOutAnim.isRunning()) {
                this.dialog.greyFadeOutAnim.cancel();
            }

            this.dialog.greyFadeOutAnim.start();
            this.dialog.bgMode = ReactivateBookDialog.BackgroundMode.Trans;
        } else if (released && progress < (float) 1 && this.dialog.bgMode == ReactivateBookDialog.BackgroundMode.Trans) {
            if (this.dialog.greyFadeInAnim.isRunning()) {
                this.dialog.greyFadeInAnim.cancel();
            }

            this.dialog.greyFadeInAnim.start();
            this.dialog.bgMode = ReactivateBookDialog.BackgroundMode.Grey;
        }

    }

    @Override
    public void onDragFractionChanged(float scrollRatio) {
        // The arrow tip and prompt text follow the drag only while the swipe prompt is visible. A
        // ratio of 1 or more switches to the second swipe string.
        if (this.dialog.swipeLayout.getVisibility() == View.VISIBLE) {
            this.dialog.dragArrowView.updateArrowTip(scrollRatio);
            dialog.updateSwipeText(scrollRatio >= 1);
        }
    }

    @Override
    public void onOverlayVisibilityChanged(boolean show) {
        Animation animation;
        if (show) {
            // The arrow tip is reset to 0 just before the prompt appears, so it does not show a
            // ratio left over from an earlier drag.
            if (this.dialog.swipeLayout.getVisibility() != View.VISIBLE) {
                this.dialog.dragArrowView.updateArrowTip(0.0F);
            }

            TextView target = this.dialog.readButton;
            animation = OutlineUtils.createFadeAnimation(1.0F, 0.0F, 200L);
            animation.setInterpolator(new DecelerateInterpolator());
            // Mask 4 keeps the last argument at false, so the button ends up GONE. Its fade-out
            // runs for 200 ms with a decelerating curve.
            ReactivateBookDialog.hideWithAnimation$default(this.dialog, target, animation, false, 4);
            RelativeLayout swipeLayout = this.dialog.swipeLayout;
            AnimationSet animationSet = new AnimationSet(false);
            animationSet.addAnimation(new AlphaAnimation(0.0F, 1.0F));
            // Pivot type 1 with 0.5 on both axes scales about the view's own centre, growing the
            // prompt from 94% to full size while it fades in over 350 ms.
            animationSet.addAnimation(new ScaleAnimation(0.94F, 1.0F, 0.94F, 1.0F, 1, 0.5F, 1, 0.5F));
            animationSet.setDuration(350L);
            animationSet.setStartTime(150L);
            this.dialog.showWithAnimation(swipeLayout, animationSet);
        } else {
            TextView target = this.dialog.readButton;
            // This is the reverse swap: the read button fades back in over 350 ms, and the prompt
            // shrinks to 94% and fades out over 200 ms.
            animation = OutlineUtils.createFadeAnimation(0.0F, 1.0F, 350L);
            animation.setStartTime(150L);
            this.dialog.showWithAnimation(target, animation);
            RelativeLayout swipeLayout = this.dialog.swipeLayout;
            AnimationSet set = new AnimationSet(false);
            set.addAnimation(new AlphaAnimation(1.0F, 0.0F));
            set.addAnimation(new ScaleAnimation(1.0F, 0.94F, 1.0F, 0.94F, 1, 0.5F, 1, 0.5F));
            set.setDuration(200L);
            ReactivateBookDialog.hideWithAnimation$default(this.dialog, swipeLayout, set, false, 4);
            // The prompt goes back to its first string, so the next time it appears it does not
            // start on the second one.
            dialog.updateSwipeText(false);
        }

    }

    @Override
    public void onDragReleased() {
        ItemDataModel bookModel = this.dialog.book;
        // Navigation happens only when a book is bound. The report and the dismissal below still
        // run, with a null book id.
        if (bookModel != null) {
            PageRecorder info = new PageRecorder();
            info.extraInfo.put("tab_name", "discover");
            info.extraInfo.put("module_name", "reactivate_book");
            info.extraInfo.put("reader_enter_type", "page_flip");
            // page_flip marks this drag entry, while the tap paths pass page_click.
            AppNavigator.openBookDetail(AppNavigator.INSTANCE, this.dialog.getContext(), bookModel.bookId, info, null, 0, 0, false, false, null, false, 0, null, null, "1", 8184);
        }

        ItemDataModel currentBook = this.dialog.book;
        String bookId = currentBook != null ? currentBook.bookId : null;
        boolean fromReactivate = this.dialog.fromReactivate;
        Activity act = ActivityRecordManager.getInstance().getLastVisibleActivity();
        MainFragmentActivity mainActivity = null;
        if (act instanceof MainFragmentActivity) {
            mainActivity = (MainFragmentActivity) act;
        }

        // The tab name comes from the last visible activity and is empty when that activity is not
        // the main one.
        String tabName = mainActivity != null ? mainActivity.currentTabName() : "";

        Params params = OutlineUtils.newTwoPairEntry("book_id", bookId, "clicked_content", "read");
        params.addParam("popup_type", "reactivate_book");
        params.addParam("tab_name", tabName);
        // Only when the dialog was built with fromReactivate are the params also handed to the IUg
        // service's info under the book id, before reporting.
        if (fromReactivate) {
            ServiceLocator.INSTANCE.getService(IUg.class).getUgInfo().putParams(bookId, params);
        }

        // Only popup_click is reported here, not the click_book event that onReadClicked also
        // sends. The dialog closes after reporting.
        ReportManager.reportEvent("popup_click", params);
        this.dialog.dismiss();
    }
}
