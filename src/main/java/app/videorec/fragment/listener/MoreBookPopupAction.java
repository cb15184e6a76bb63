/*
 * Handles the fragment's more action. It reports a click event for the currently selected video,
 * then opens the report popup under the bottom image. The two steps are independent, so the popup
 * still opens when no video data exists at the current position. Nothing is shown if the popup or
 * the binding's bottom image is missing.
 */
package app.videorec.fragment.listener;

import android.view.View;

import app.talvetix.model.VideoDataModel;
import app.bookscore.dialog.ReportPopupWindow;
import app.player.callback.AppUtils;
import app.report2.PageRecorder;
import app.report2.ReportManager;

import analytics.event.Params;

import com.fenrivel.novel.feature.social.databinding.FragmentVideoRecommendBookBinding;
import com.fenrivel.novel.feature.social.videorec.page.VideoRecommendBookFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MoreBookPopupAction extends Lambda<Unit> implements Function0<Unit> {
    public final VideoRecommendBookFragment fragment;

    public MoreBookPopupAction(VideoRecommendBookFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        VideoRecommendBookFragment fragment = this.fragment;
        int i = VideoRecommendBookFragment.defaultPosition;
        int currentSelect = fragment.getCurrentSelect();
        VideoDataModel videoDataModel = fragment.getVideoDataAt(currentSelect);
        // No event is sent when the fragment has no data for the selected position.
        if (videoDataModel != null) {
            VideoRecommendBookFragment targetFragment = this.fragment;
            String videoId = videoDataModel.videoId;
            PageRecorder pageRecorder = targetFragment.enterFrom;
            Intrinsics.checkNotNullParameter(videoId, "videoId");
            Intrinsics.checkNotNullParameter("more", "clickedContent");
            Params params = new Params();
            params.put("video_id", videoId);
            // Rank is one-based, so the first item reports 1.
            params.put("rank", currentSelect + 1);
            params.put("clicked_content", "more");
            // Copies the tab, module and entry fields from the page recorder when one is set.
            params.putAll(pageRecorder != null ? pageRecorder.pick("tab_name", "module_name", "enter_type") : null);
            ReportManager.reportEvent("click_video", params);
        }
        VideoRecommendBookFragment targetFragment1 = this.fragment;
        ReportPopupWindow popupWindow = targetFragment1.popupWindow;
        if (popupWindow != null) {
            FragmentVideoRecommendBookBinding binding = targetFragment1.binding;
            View view = binding != null ? binding.bottomImage : null;
            if (view != null) {
                // Measuring with unspecified specs gives the content its natural width before it
                // is shown, and the offset below needs that width.
                popupWindow.getContentView().measure(0, 0);
                // Right-align the popup with the anchor, shifted 4dp to the right
                int xOffset = view.getWidth() - popupWindow.getContentView().getMeasuredWidth() + AppUtils.dpToPx(popupWindow.activity, 4.0f);
                popupWindow.showAsDropDown(view, xOffset, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
