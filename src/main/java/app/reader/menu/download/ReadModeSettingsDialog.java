/*
 * Popup that lets the reader choose a page-turn mode among three text items. Each item pairs a
 * view with a mode code and gets a ReadModeItemClickListener that calls ReadModeSelectListener.
 * That listener clears the previous selection, records the tapped view, passes the mode to
 * turnModeListener and restyles every item. selectedView is the state the constructor's first pick
 * and later taps share, and refreshSelection derives each item's look only from its view's
 * selected flag.
 */
package app.reader.menu.download;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.fenrivel.baselib.widget.roundCorners.RoundCornerTextView;

import ebooks.reader.mytopia.bookreader.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ReadModeSettingsDialog extends BaseReaderPopup {
    /**
     * Stays null when no item's mode equals currentMode.
     */
    public View selectedView;
    public final int currentMode;
    public final List<ReadModeItem> items;
    public final Function1<Integer, Unit> turnModeListener;

    public ReadModeSettingsDialog(Context activity, View anchorView, int leftMargin, int topMargin,
                                  int rightMargin, int bottomMargin, int defaultStyle, int mode,
                                  Function1<? super Integer, Unit> turnModeListener) {
        super(activity, anchorView, leftMargin, topMargin, rightMargin, bottomMargin, defaultStyle);
        this.currentMode = mode;
        this.turnModeListener = (Function1) turnModeListener;
        this.items = new ArrayList();
        // Items are added for the reality, scroll and slide views with mode codes 1, 4 and 2 in
        // that order.
        this.addReadModeItem(R.id.reality_read_mode_tv, 1);
        this.addReadModeItem(R.id.scroll_read_mode_tv, 4);
        this.addReadModeItem(R.id.slide_read_mode_tv, 2);


        // Only the item whose mode equals currentMode is selected; if none matches, every item is
        // cleared and selectedView stays null.
        for(ReadModeItem item : this.items) {
            if (item.mode == this.currentMode) {
                View view = (View)item.view;
                this.selectedView = view;
                item.view.setSelected(true);
            } else {
                item.view.setSelected(false);
            }
        }

        // Runs after the flags are set, so the first styling matches the initial selection.
        this.refreshSelection();
    }


    @Override
    public void applyStyle(int style, int theme, int attrInt, int valInt, int textColor) {
        super.applyStyle(style, theme, attrInt, valInt, textColor);
        // Item colours are computed again after the base class has handled the new style.
        this.refreshSelection();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.layout_read_mode_settings_dialog;
    }

    public final void refreshSelection() {
        Iterator<ReadModeItem> iterator = this.items.iterator();

        while(iterator.hasNext()) {
            ReadModeSettingsDialog.ReadModeItem item = iterator.next();
            TextView view = item.view;
            // setTextAppearance with a single style argument needs API 23, so older devices skip
            // it and get only the colours below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (view.isSelected()) {
                    view.setTextAppearance(R.style.ReadPageTypeSelected);
                } else {
                    view.setTextAppearance(R.style.ReadPageTypeUnSelect);
                }
            }

            int pageTurnColor = this.getPageTurnColor(this.style, view.isSelected());
            int textBackgroundColor = this.getRoundTextBackgroundColor(this.style, view.isSelected());
            // Colours are set after the text appearance, so they override any text colour the
            // appearance style applies.
            view.setTextColor(pageTurnColor);
            view.setBackgroundColor(textBackgroundColor);
        }

    }

    public final void addReadModeItem(int id, int mode) {
        // Each item gets its own select listener, but all of them change the same outer dialog
        // state.
        Function2<Integer, View, Unit> selectListener = new ReadModeSelectListener();
        View itemView = getRoot().findViewById(id);
        // The cast requires each listed id to resolve to a RoundCornerTextView; any other view
        // type throws ClassCastException.
        RoundCornerTextView textView = (RoundCornerTextView)itemView;
        ReadModeItem item = new ReadModeItem(textView, mode, selectListener);

        this.items.add(item);
    }

    public static final class ReadModeItem {
        public final RoundCornerTextView view;
        public final int mode;

        public ReadModeItem(RoundCornerTextView attachView, int mode, Function2<? super Integer, ? super View, Unit> turnModeListener) {
            this.view = attachView;
            this.mode = mode;
            // The click listener is attached during construction and captures this item's mode and
            // view.
            attachView.setOnClickListener(new ReadModeItemClickListener(turnModeListener, this));
        }
    }

    final class ReadModeSelectListener extends Lambda implements Function2 {
        ReadModeSelectListener() {
            super(2);
        }

        @Override
        public Object invoke(Object action, Object view) {
            // The tapped view was already marked selected by the click listener, so clearing the
            // previous one leaves one selected view.
            int mode = ((Number)action).intValue();
            View it = (View)view;
            View previous = selectedView;
            if (previous != null) {
                previous.setSelected(false);
            }
            ReadModeSettingsDialog dialog = ReadModeSettingsDialog.this;
            selectedView = it;
            // The callback gets the mode before the items are restyled.
            dialog.turnModeListener.invoke(mode);
            refreshSelection();
            return Unit.INSTANCE;
        }
    }
}
