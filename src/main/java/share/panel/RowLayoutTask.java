/*
 * Finishes the layout of one panel row after the row view has been laid out. It spreads item
 * spacing so four and a half items fill the available width, installs the decoration and adapter,
 * and restyles the dialog's cancel button. ShareActionDialog.addRows posts one task per non-empty
 * row, so the button styling repeats for each row.
 */
package share.panel;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.share.util.ShareUtils;

import com.bytedance.share_ui.R;
import com.bytedance.ug.sdk.share.impl.ui.panel.GeneralSharePanelAdapter;
import com.bytedance.ug.sdk.share.impl.ui.panel.SpacesItemDecoration;

public class RowLayoutTask implements Runnable {
    public final ShareActionDialog dialog;
    public final RecyclerView recyclerView;
    public final GeneralSharePanelAdapter adapter;

    public RowLayoutTask(ShareActionDialog dialog, RecyclerView recyclerView, GeneralSharePanelAdapter adapter) {
        this.dialog = dialog;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // 根据可用宽度动态调整间距
        int width = recyclerView.getWidth();
        // Width is zero before the first measure; the dialog's screenWidth, the shorter display
        // side, is used instead.
        if (width == 0) {
            width = dialog.screenWidth;
        }
        int spaceSize = dialog.resources.getDimensionPixelSize(R.dimen.share_sdk_share_rv_padding_new);
        // The width left after padding and 4.5 item widths is split into 4 gaps; for example, 1080
        // px width, 40 padding and 200 item width give (1080 - 40 - 900) / 4 = 35.
        int tempSpaceSize = (int) ((width - spaceSize - dialog.resources.getDimension(R.dimen.share_sdk_share_item_width) * 4.5f) / 4f);
        // Both padding and gap are raised to this minimum, so a narrow screen that yields a
        // negative gap still gets positive spacing.
        int minDpSpace = dialog.resources.getDimensionPixelOffset(R.dimen.share_sdk_share_item_min_space);
        if (spaceSize < minDpSpace)
            spaceSize = minDpSpace;
        if (tempSpaceSize < minDpSpace)
            tempSpaceSize = minDpSpace;
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(tempSpaceSize, spaceSize);
        // Each run adds another decoration, so this task is meant to run once per row view.
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        dialog.cancelButton.setTextColor(ContextCompat.getColorStateList(dialog.activity, R.color.share_sdk_ssxinzi1_selector));
        Drawable background = ContextCompat.getDrawable(dialog.activity, R.drawable.share_sdk_share_action_dialog_cancel_btn_bg);
        ShareUtils.setBackgroundKeepPadding(dialog.cancelButton, background);
        if (recyclerView != null)
            adapter.notifyDataSetChanged();
    }
}
