/*
 * Header for a feed cell: it sets the cell name as its title and, for InfiniteHeaderData, a
 * subtitle. In the Novel scene a config entry, read with a default whose enable is 1, decides
 * whether the card gets a header background and tighter paddings (top 20, bottom 12 instead of 14
 * and 14). The background and subtitle choices happen in bindData, while the two padding getters
 * read the config again on each call.
 */
package com.fenrivel.novel.pages.talvetix.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.talvetix.cell2.ColumnCellModel;
import app.talvetix.cell2.NonParsingCellModel;
import app.settings.ssconfig.SsConfigManager;
import app.novel.base.settings.base.BaseSettingModel;
import app.config.model.SettingsHolder;

import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.TabScene;

import ebooks.reader.mytopia.R;

public final class InfiniteHeaderHolder<T extends NonParsingCellModel> extends TalveTixHolder<T> {
    public final boolean isNovelScene;
    public final TabScene tabScene2;
    public final TextView titleView2;
    /**
     * Assigned at declaration, which runs after the super constructor has inflated itemView and
     * before the constructor body; later code checks it for null.
     */
    public final TextView subTitleView = (TextView) this.itemView.findViewById(R.id.cell_sub_title);

    /**
     * Only instances of this type get subtitle handling in bindData; extraInfo is not read in this
     * holder.
     */
    public static final class InfiniteHeaderData extends NonParsingCellModel {
        public ColumnCellModel extraInfo;

        public InfiniteHeaderData(CellViewData cell) {
            super(cell);
        }
    }

    public InfiniteHeaderHolder(ViewGroup parent, TabScene tabScene) {
        super(R.layout.item_unlimited_header_compact, parent);
        this.tabScene2 = tabScene;
        this.titleView2 = (TextView) this.itemView.findViewById(R.id.cell_name);
        // Fixed at construction; bindData uses this field, while the padding getters compare the
        // inherited tabScene.
        this.isNovelScene = tabScene == TabScene.Novel;
    }

    @Override
    public void bindData(T data, int i) {
        super.bindData(data, i);
        if (this.isNovelScene) {
            boolean allowExpand = false;
            // The default carries enable 1, so the header counts as expandable unless the stored
            // value holds another number.
            BaseSettingModel defaultValue = new SettingsHolder();
            defaultValue.setEnable(1);
            if (((SettingsHolder) SsConfigManager.getValueNoRemote("infinite_allow_expand_v415", defaultValue)).getEnable() == 1) {
                allowExpand = true;
            }
            // A background is set only when none exists, so rebinds never replace it, and it is
            // never cleared here.
            if (allowExpand && this.itemView.getBackground() == null) {
                this.itemView.setBackground(ContextCompat.getDrawable(getContext2(), R.drawable.bg_trending_head_card));
            }
        }
        this.titleView2.setText(data.getCellName());
        if (data instanceof InfiniteHeaderData) {
            if (this.isNovelScene) {
                CharSequence subTitle = data.getSubTitle();
                boolean subTitleEmpty = true;
                if (subTitle != null) {
                    // subTitleEmpty stays true for a null or zero-length subtitle; for example, ""
                    // stays true and "New" gives false.
                    subTitleEmpty = true ^ (subTitle.length() > 0);
                }
                // Shown only in the Novel scene with a non-empty subtitle. Otherwise it is set to
                // GONE, but its text is still assigned.
                if (!subTitleEmpty) {
                    TextView textView = this.subTitleView;
                    if (textView != null) {
                        textView.setVisibility(View.VISIBLE);
                    }
                    TextView textView2 = this.subTitleView;
                    if (textView2 != null) {
                        textView2.setText(data.getSubTitle());
                        return;
                    }
                    return;
                }
            }
            TextView textView3 = this.subTitleView;
            if (textView3 != null) {
                textView3.setVisibility(View.GONE);
            }
            TextView textView4 = this.subTitleView;
            if (textView4 == null) {
                return;
            }
            textView4.setText(data.getSubTitle());
        }
    }

    @Override
    public float getBottomPaddingDp() {
        // With the config enabled in the Novel scene the bottom padding is 12 dp; all other cases
        // give 14 dp.
        if (this.tabScene == TabScene.Novel) {
            boolean allowExpand = false;
            BaseSettingModel defaultValue = new SettingsHolder();
            defaultValue.setEnable(1);
            if (((SettingsHolder) SsConfigManager.getValueNoRemote("infinite_allow_expand_v415", defaultValue)).getEnable() == 1) {
                allowExpand = true;
            }
            if (allowExpand) {
                return 12.0f;
            }
        }
        return 14.0f;
    }

    @Override
    public String getModuleType() {
        return "feed";
    }

    @Override
    public float getTopPaddingDp() {
        // Same check as the bottom padding: Novel with enable 1 gives 20 dp, otherwise 14 dp.
        if (this.tabScene == TabScene.Novel) {
            boolean allowExpand = false;
            BaseSettingModel defaultValue = new SettingsHolder();
            defaultValue.setEnable(1);
            if (((SettingsHolder) SsConfigManager.getValueNoRemote("infinite_allow_expand_v415", defaultValue)).getEnable() == 1) {
                allowExpand = true;
            }
            if (allowExpand) {
                return 20.0f;
            }
        }
        return 14.0f;
    }
}
