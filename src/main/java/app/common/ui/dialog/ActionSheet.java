/*
 * Builds and shows a bottom-anchored list dialog of tappable text rows plus a cancel row. Callers
 * chain addItem to queue rows, then must call build before show. build inflates the layout, keeps
 * the scroll view, row container and cancel view, and creates the dialog. show styles the cancel
 * view, adds one TextView per queued item with a divider between neighbours, and displays the
 * dialog. Each row click goes to an ActionSheetClickListener, which reports a zero-based index and
 * dismisses the dialog.
 */
package app.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StyleRes;

import app.util2.AppUtils;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.baselib.R;
import com.fenrivel.baselib.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 仿IOS ActionSheet 效果的自定义 Dialog<br>
 * 通过<code>addItem()</code> 方法对选项进行添加
 */
public class ActionSheet {

    public Context context;
    public Dialog dialog;
    /**
     * Rows in insertion order; null until the first addItem, so show checks for null as well as
     * empty.
     */
    public List<ActionSheetItem> items;

    public ScrollView scrollView;
    public LinearLayout itemContainer;
    public TextView cancelView;

    /**
     * Default display read in the constructor; its width becomes the sheet's minimum width, and
     * half its height caps long lists.
     */
    public Display display;

    /**
     * Captured by each addItem call that follows; when null, every item gets its own fresh default
     * ActionSheetStyle. It must be set before addItem to affect those items.
     */
    public ActionSheetStyle itemStyle;
    public ActionSheetStyle cancelStyle;


    /**
     * Creates a new instance.
     * <p>
     *
     * @param context The Context the view is running in, through which it can access the current
     */
    public ActionSheet(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        this.cancelStyle = new ActionSheetStyle();
    }

    /**
     * add an ActionSheet Item
     *
     * @param text          Item text
     * @param onItemClickLs and click listener
     */
    public ActionSheet addItem(String text, OnItemClickListener onItemClickLs) {
        // The style is fixed when the item is added, so changing itemStyle later affects only
        // items added afterwards.
        ActionSheetItem item = new ActionSheetItem(text, itemStyle == null ? new ActionSheetStyle() : itemStyle, onItemClickLs);
        if (items == null) {
            items = new ArrayList<ActionSheetItem>();
        }
        items.add(item);
        return this;
    }

    /**
     * build an ActionSheet Dialog
     */
    public ActionSheet build() {
        // get view from layout file
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_actionsheet, null);

        // set min width for view
        view.setMinimumWidth(display.getWidth());
        scrollView = (ScrollView) view.findViewById(R.id.sLayout_content);
        itemContainer = (LinearLayout) view.findViewById(R.id.lLayout_content);
        TextView titleView = (TextView) view.findViewById(R.id.txt_title);
        cancelView = (TextView) view.findViewById(R.id.txt_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads the dialog field only when clicked, and build assigns that
                // field just below, so it is set before any click can arrive.
                ClickAgent.onClick(v);
                dialog.dismiss();
            }
        });

        // create dialog
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        // set content view
        dialog.setContentView(view);

        // get dialog window
        Window window = dialog.getWindow();
        // Anchors the window bottom-left with zero offsets; together with the display-wide minimum
        // width, the sheet runs along the screen's bottom edge.
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams wmlp = window.getAttributes();
        wmlp.x = 0;
        wmlp.y = 0;
        window.setAttributes(wmlp);
        return this;
    }

    /**
     * show ActionSheet dialog
     */
    public void show() {
        BaseApplication.getInstance().applyTextStyle(cancelView, cancelStyle.styleRes, cancelStyle.colorRes);
        // set items
        if (items != null && items.size() > 0) {

            int size = items.size();

            // limit height when there are many items
            if (size >= 7) {
                // From seven items up, the scroll view is capped at half the display height so the
                // list scrolls. For example, a 2000 px display gives a 1000 px cap; six or fewer
                // items keep the layout's height.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
                params.height = display.getHeight() / 2;
                scrollView.setLayoutParams(params);
            }

            for (int i = 1; i <= size; i++) {
                boolean isLast = i == size;
                ActionSheetItem item = items.get(i - 1);
                String strItem = item.text;
                OnItemClickListener onItemClickLs = item.listener;
                TextView textView = new TextView(context);
                textView.setText(strItem);
                // set view style for item
                textView.setGravity(Gravity.CENTER);

                BaseApplication.getInstance().applyTextStyle(textView, item.style.styleRes, item.style.colorRes);

                // One row gets the single background. Otherwise the first row gets top, the last
                // gets bottom and the rest get middle, so three items give top, middle, bottom.
                if (size == 1) {
                    textView
                            .setBackgroundResource(R.drawable.actionsheet_single_selector);
                } else {
                    if (i == 1) { // 第一个Item
                        textView
                                .setBackgroundResource(R.drawable.actionsheet_top_selector);
                    } else if (i < size) {
                        textView
                                .setBackgroundResource(R.drawable.actionsheet_middle_selector);
                    } else {
                        textView
                                .setBackgroundResource(R.drawable.actionsheet_bottom_selector);
                    }
                }

                // Converts 50 dp to pixels, rounding to nearest: at density 2.75, 137.5 + 0.5
                // truncates to 138 px.
                int height = (int) (50 * context.getResources().getDisplayMetrics().density + 0.5f);
                // set layout params for view
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, height);

                // The click listener attached next gets the one-based i and turns it into a
                // zero-based index itself.
                textView.setLayoutParams(params);
                // set item click listener
                textView.setOnClickListener(new ActionSheetClickListener(this, onItemClickLs, i));

                // add item view
                itemContainer.addView(textView);

                // Dividers go only between rows, so n items get n - 1 one-dp lines.
                if (!isLast) {
                    View line = new View(context);
                    line.setBackgroundColor(context.getResources().getColor(R.color.actionsheet_divider_color));
                    LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(context, 1.0F));
                    itemContainer.addView(line, lineParams);
                }
            }
        }
        // Shown even with no items, leaving only the cancel row.
        dialog.show();
    }

    /**
     * Item class
     */
    public static class ActionSheetItem {
        public String text;

        public ActionSheetStyle style;
        public OnItemClickListener listener;

        public ActionSheetItem(String text, ActionSheetStyle style, OnItemClickListener onItemClickLs) {
            this.text = text;
            this.style = style;
            this.listener = onItemClickLs;
        }
    }

    /**
     * which is zero-based: the first row reports 0.
     */
    public interface OnItemClickListener {
        void onItemSelected(int which);
    }

    public static class ActionSheetStyle {
        @StyleRes
        public int styleRes;
        @ColorRes
        public int colorRes;

        public ActionSheetStyle() {
            this.colorRes = R.color.texticon_T1;
            this.styleRes = R.style.TextStyle_OP_Regular_16;
        }

        public ActionSheetStyle(@StyleRes int styleRes) {
            this.colorRes = R.color.texticon_T1;
            this.styleRes = styleRes;
        }
    }

}
