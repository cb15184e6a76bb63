/*
 * Shows the options of a chapter-end question as list rows, each with its text and a check icon
 * that follows the option's selected flag. onCreateViewHolder builds every row from one skinned
 * layout whatever the view type, and bindData refreshes the text, icon and selected state whenever
 * the list redraws, such as after a tap changes the selection.
 */
package com.fenrivel.novel.feature.bookreader.chapterquestion;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.reader.chapterquestion.OptionItem;
import app.reader.skin.SkinHelper;

import com.fenrivel.baselib.adapter.AbsRecyclerViewAdapter;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SingleQuestionAdapter extends AbsRecyclerViewAdapter<OptionItem> {

    public final class OptionViewHolder extends AbsRecyclerViewHolder {

        public final TextView optionText;

        public final ImageView selectStateIcon;

        public OptionViewHolder(ViewGroup viewGroup) {
            super(inflateItem(viewGroup));
            // Both views are looked up once here and reused on every later bind of this recycled
            // row.
            this.optionText = (TextView) this.itemView.findViewById(ebooks.reader.mytopia.bookreader.R.id.tv_option);
            this.selectStateIcon = (ImageView) this.itemView.findViewById(ebooks.reader.mytopia.bookreader.R.id.select_state);
        }

        @Override // com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder
        public void bindData(Object obj, int i) {
            OptionItem optionItem = (OptionItem) obj;
            // A null item skips all updates, so the row keeps whatever it showed before.
            if (optionItem != null) {
                this.optionText.setText(optionItem.option);
                if (optionItem.selected) {
                    SkinHelper.instance.applySkinImage(this.selectStateIcon, ebooks.reader.mytopia.R.drawable.question_state_checked_skwhite);
                } else {
                    SkinHelper.instance.applySkinImage(this.selectStateIcon, ebooks.reader.mytopia.R.drawable.question_state_unchecked_skwhite);
                }
                // The row's own selected state follows the flag too, so views that react to the
                // selected state match the icon.
                this.itemView.setSelected(optionItem.selected);
            }
        }
    }

    // Inflates the option row before the holder's super constructor runs.
    private static View inflateItem(ViewGroup viewGroup) {
        SkinHelper skinHelper = SkinHelper.instance;
        // Throws if the parent is null, since its context is needed to inflate the row.
        Intrinsics.checkNotNull(viewGroup);
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent!!.context");
        return skinHelper.inflateWithSkin(context, ebooks.reader.mytopia.bookreader.R.layout.item_chapterend_question, viewGroup, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new OptionViewHolder(viewGroup);
    }
}
