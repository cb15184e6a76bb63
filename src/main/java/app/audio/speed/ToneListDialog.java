/*
 * The dialog keeps the select listener and the tone list it is built with, and builds its view
 * tree in code in realShow. That tree is a vertical column inside a ConstraintLayout, holding the
 * header row and a RecyclerView filled by ToneAdapter from toneInfoList. The adapter,
 * listContainer and headerView fields stay null until realShow sets them, and they are public
 * alongside listener and maxHeight.
 */
package app.audio.speed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.model.AudioItemBase;
import app.common.ui.dialog.QueueDialog;

import com.fenrivel.baselib.adapter.AbsRecyclerViewAdapter;
import com.fenrivel.novel.feature.audio.widget.AudioVoiceDialogV2$initView$3;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bottom sheet listing the tones as one text row each (item_select_tone), the current tone in the
 * main color. A header row closes the dialog on tap; the list is capped by LayoutPreDrawListener
 * so header and list stay within maxHeight. Row taps go to AudioVoiceDialogV2$initView$3, which
 * marks the tapped row as the current tone and then tells the select listener.
 */
public final class ToneListDialog extends QueueDialog {
    public final VoiceSettingDialog.ToneSelectListener listener;
    public final List<AudioItemBase> toneInfoList;
    public ToneAdapter adapter;
    public ViewGroup listContainer;
    public View headerView;
    /**
     * The limit in pixels is fixed at construction. For example, a 2401 px tall screen gives 2401
     * * 7 = 16807, then / 10 = 1680; multiplying before dividing keeps the integer result close.
     */
    public int maxHeight;

    public ToneListDialog(Context context, VoiceSettingDialog.ToneSelectListener itemTouchListener, List<? extends AudioItemBase> toneInfoList) {
        super(context, ebooks.reader.mytopia.R.style.CommonDialog);
        // Each null argument throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(itemTouchListener, "itemTouchListener");
        Intrinsics.checkNotNullParameter(toneInfoList, "toneInfoList");
        this.listener = itemTouchListener;
        // The caller's list is kept as given, not copied; the cast only drops the wildcard so the
        // adapter can take it.
        this.toneInfoList = (List<AudioItemBase>) toneInfoList;
        // At most seven tenths of the screen height.
        this.maxHeight = context.getResources().getDisplayMetrics().heightPixels * 7 / 10;
    }

    @Override
    public void realShow() {
        Context context = getContext();
        ConstraintLayout root = new ConstraintLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        root.addView(column, new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The header reuses the tone row layout, and its text is not set here, so it shows what
        // that layout holds.
        View header = LayoutInflater.from(context).inflate(ebooks.reader.mytopia.audio.R.layout.item_select_tone, column, false);
        header.setOnClickListener(new DialogDismissListener(this));
        column.addView(header);
        this.headerView = header;

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        this.adapter = new ToneAdapter();
        this.adapter.setDataList(toneInfoList);
        list.setAdapter(this.adapter);
        // Row taps are caught by one touch listener on the whole list rather than by click
        // listeners, which is why ToneAdapter sets none.
        list.addOnItemTouchListener(new AudioVoiceDialogV2$initView$3(this, list));
        column.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.listContainer = list;

        // A pre-draw listener runs after measuring and layout but before drawing, so the header
        // and list heights are known by then.
        root.getViewTreeObserver().addOnPreDrawListener(new LayoutPreDrawListener(root, this));
        setContentView(root);

        Window window = getWindow();
        // With no window, realShow returns before setting the window attributes and before
        // super.realShow.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, making a full-width sheet as tall as its
        // content, pinned to the bottom.
        attributes.width = -1;
        attributes.height = -2;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        super.realShow();
    }

    /** One row per tone; taps are handled by the list's touch listener. */
    public final class ToneAdapter extends AbsRecyclerViewAdapter<AudioItemBase> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(ebooks.reader.mytopia.audio.R.layout.item_select_tone, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AudioItemBase toneInfo = getItem(position);
            TextView name = holder.itemView.findViewById(ebooks.reader.mytopia.audio.R.id.tv_option);
            name.setText(toneInfo.name);
            // The isDownloaded flag alone decides the color: true gives color_main, false gives
            // black.
            name.setTextColor(toneInfo.isDownloaded
                    ? holder.itemView.getResources().getColor(ebooks.reader.mytopia.R.color.color_main)
                    : android.graphics.Color.BLACK);
        }
    }
}
