/*
 * A vertical-tab cell that inflates a title and hot-icon layout into itself and implements
 * Checkable so a strip can toggle it. Title text and style values come from the public tabData
 * holder: callers fill its state and then call updateViews, while setChecked and toggle only
 * restyle the title and refresh the selected and drawable state.
 */
package com.fenrivel.baselib.widget.tab.verticaltab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.core.common.util.StringTranslator;
import app.tab.vertical.strip.TabStateHolder;

import com.bytedance.baselib.R;
import com.fenrivel.baselib.base.BaseApplication;

public final class TabView extends FrameLayout implements Checkable {
    public boolean checked;
    public TabStateHolder tabData;
    public TextView titleView;
    public View hotIcon;


    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Starts with an empty state, so updateViews below and toString can read tabData.state
        // before any caller supplies data.
        tabData = new TabStateHolder(new TabStateHolder.TabState(), null);

        View content =
                LayoutInflater.from(getContext()).inflate(R.layout.item_vertical_tab, this, false);
        titleView = content.findViewById(R.id.tv_tab_title);
        hotIcon = content.findViewById(R.id.iv_hot_icon);
        FrameLayout.LayoutParams params =
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        addView(content, params);

        // Runs while checked is still false, so the title gets the unchecked style and the hot
        // icon starts hidden.
        updateViews(false, false);
    }

    public TabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabView(Context context) {
        this(context, null);
    }

    /**
     * Refreshes the title style, the title text (translated if requested) and the hot icon.
     */
    public final void updateViews(boolean showHot, boolean languageSwitch) {
        updateStyle(checked);
        String title = tabData.state.title;
        if (title != null && languageSwitch) {
            // Translation happens only on request and never on a null title; a null title reaches
            // setText and shows nothing.
            title = StringTranslator.instance.translate(title);
        }
        titleView.setText(title);
        hotIcon.setVisibility(showHot ? VISIBLE : INVISIBLE);
    }

    /**
     * Uses the argument, not the checked field: true passes state.width and state.startPos to
     * applyTextStyle, false passes state.height and state.endPos.
     */
    public final void updateStyle(boolean currentChecked) {
        BaseApplication.getInstance().applyTextStyle(
                titleView,
                currentChecked ? tabData.state.width : tabData.state.height,
                currentChecked ? tabData.state.startPos : tabData.state.endPos
        );
    }

    public final TextView getTitleView() {
        return titleView;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Mirrors the flag into the selected state and refreshes drawables so state-list resources
        // follow it, then restyles the title; the text and hot icon are left as they are.
        setSelected(checked);
        refreshDrawableState();
        updateStyle(checked);
    }

    @Override
    public String toString() {
        return new StringBuilder("title:").append(tabData.state.title).toString();
    }

    @Override
    public void toggle() {
        setChecked(!this.checked);
    }

}
