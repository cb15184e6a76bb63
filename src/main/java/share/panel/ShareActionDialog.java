/*
 * Bottom-anchored share panel that lays out one horizontal row of items per non-empty list.
 * setData must run before the dialog is first shown, because onCreate, which runs on that first
 * show, builds the rows from the stored rows, model, activity and cancel text. onCreate records
 * the shorter display side, binds the cancel button and adds row views with dividers, and each row
 * finishes its spacing in a posted RowLayoutTask. showPanel and dismissPanel manage a separate
 * waiting dialog. dismiss closes the panel and tells the owning SharePanelController's callback
 * whether an item was clicked.
 */
package share.panel;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.share.ui.dialog.ManagedDialog;
import app.share.util.ShareUtils;
import share.api.callback.ShareCallback;
import share.api.panel.PanelContent;
import share.api.panel.ShareItem;
import app.session.AppSession;
import share.sdk.util.Logger2;

import com.bytedance.share_ui.R;
import com.bytedance.ug.sdk.share.impl.ui.panel.GeneralSharePanelAdapter;

import java.util.List;

/**
 * 分享面板弹框类
 */
@SuppressWarnings("WeakerAccess")
public class ShareActionDialog extends BaseDialog implements ActionDialog {
    //弹框根容器
    public ViewGroup rootView;
    //取消按钮
    public TextView cancelButton;
    //所有行的容器
    public ViewGroup panelRows;

    //外部配置参数
    public List<List<ShareItem>> rows;
    public PanelContent shareModel;
    public ActionDialogListener listener;
    /**
     * Waiting dialog shown by showPanel and cleared by dismissPanel, kept apart from this panel's
     * own window.
     */
    public ManagedDialog innerDialog;

    //必要对象
    public Window window;
    public Resources resources;
    /**
     * Empty by default, which keeps the layout's own cancel label because bindViews only overrides
     * a non-empty text.
     */
    public String cancelText = "";

    /**
     * Zero until onCreate runs; RowLayoutTask reads it when a row has no width yet.
     */
    public int screenWidth;

    public ShareActionDialog(Activity context) {
        super(context, R.style.share_sdk_detail_more_dlg);
    }

    @Override
    public void showPanel() {
        // Reuses an existing inner dialog. Otherwise it takes the content's loadingDialog, then
        // falls back to the session's share dialog.
        if (innerDialog == null) {
            // Relies on setData having stored shareModel beforehand.
            if (shareModel.shareContent != null) {
                innerDialog = shareModel.shareContent.loadingDialog;
            }
            if (innerDialog == null)
                innerDialog = AppSession.Holder.instance.getShareDialog(activity);
        }
        // A dialog that is already visible is not shown again, so repeated calls are harmless.
        if (innerDialog != null && !innerDialog.isShowing())
            innerDialog.show();
    }

    @Override
    public void setData(PanelContent shareModel, List<List<ShareItem>> rows, ActionDialogListener listener) {
        // Replaces the activity passed to the constructor; resources read here are later used by
        // RowLayoutTask for dimensions.
        activity = shareModel.activity;
        resources = activity.getResources();
        this.shareModel = shareModel;
        // A null or empty cancel text keeps the earlier value.
        if (!TextUtils.isEmpty(shareModel.cancelText))
            cancelText = shareModel.cancelText;
        this.rows = rows;
        this.listener = listener;
    }

    @Override
    public void dismissPanel() {
        try {
            if (innerDialog != null && innerDialog.isShowing()) {
                innerDialog.dismiss();
            }
        } catch (Exception e) {
            Logger2.error("Logger", e.toString());
        } finally {
            innerDialog = null;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            // The listener must be a SharePanelController.ShareDialogCallback, whose controller
            // provides the event callback and the clicked flag.
            SharePanelController controller = ((SharePanelController.ShareDialogCallback) listener).controller;
            ShareCallback eventCallback = controller.config.callback;
            if (eventCallback != null) {
                // Reports whether the panel closed after an item tap or without one.
                eventCallback.onPanelDismiss(controller.itemClicked);
            }
        }
    }

    public void addRows() {
        if (rows == null || rows.size() == 0) {
            return;
        }
        // 动态构造行对象
        int pos = 0;
        for (int index = 0; index < rows.size(); index++) {
            List<ShareItem> rowData = rows.get(index);
            RecyclerView rowView = null;
            if (rowData != null && rowData.size() != 0) {
                rowView = new RecyclerView(activity);
                // Each row is at least 108 dp tall, converted to pixels for this activity.
                rowView.setMinimumHeight((int) ShareUtils.dpToPx(activity, 108.0F));
                LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                rowView.setLayoutManager(mLinearLayoutManager);
                rowView.setHasFixedSize(true);
                GeneralSharePanelAdapter rowAdapter = new GeneralSharePanelAdapter(activity, rowData, shareModel, listener);
                // Spacing needs the row's measured width, so it is posted to run after the view is
                // attached and laid out.
                rowView.post(new RowLayoutTask (this, rowView, rowAdapter));
            }
            if (rowView != null) {
                // 添加一行
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                panelRows.addView(rowView, pos, params);
                pos += 1;
                // 如果有多行则添加分割线
                if (rows.size() > 1 && index != rows.size() - 1) {
                    View lineView = new View(activity);
                    lineView.setBackgroundColor(ContextCompat.getColor(activity, R.color.share_sdk_panel_line));
                    params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.height = 1;
                    panelRows.addView(lineView, pos, params);
                    pos += 1;
                }
            }
        }
    }

    public void bindViews() {
        // 初始化var
        rootView = (ViewGroup) findViewById(R.id.dialog_root);
        cancelButton = (TextView) findViewById(R.id.cancel_btn);
        panelRows = (ViewGroup) findViewById(R.id.panel_rows);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing through dismiss also fires the panel dismiss callback.
                if (!activity.isFinishing()) {
                    dismiss();
                }
            }
        });

        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before bindViews, which looks up its children.
        setContentView(R.layout.share_sdk_base_action_dialog);
        // Touching outside cancels the dialog, which on Android dismisses it and so also runs the
        // dismiss callback.
        setCanceledOnTouchOutside(true);
        window = getWindow();
        if (window != null) {
            Display display = window.getWindowManager().getDefaultDisplay();
            Point screenSize = new Point();
            display.getSize(screenSize);
            // Taking the smaller side gives the portrait width even when the screen is in
            // landscape.
            screenWidth = Math.min(screenSize.x, screenSize.y);

            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams windowLp = window.getAttributes();
            // The bottom animation is applied only when the window reports bottom gravity after
            // the setGravity call.
            if (windowLp.gravity == Gravity.BOTTOM) {
                window.setWindowAnimations(R.style.share_sdk_bottom_dialog_animation);
            }
        }

        // 绑定事件
        bindViews();
        // 动态添加
        addRows();
    }
}
