/*
 * Binds AudioItemBase tone options to rows inflated from item_select_tone, showing each option's
 * name and marking the selected one. Every holder reads the single highlight color from the outer
 * adapter when it binds.
 */
package com.fenrivel.novel.speech.page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.baselib.adapter.AbsRecyclerViewAdapter;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

import app.audio.model.AudioItemBase;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class AudioToneAdapter extends AbsRecyclerViewAdapter {
    /**
     * Public and mutable, but rows already on screen keep their old color until they are bound
     * again.
     */
    public int selectedColor;

    public AudioToneAdapter(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        return new ToneViewHolder(parent);
    }

    public final class ToneViewHolder extends AbsRecyclerViewHolder {

        public final TextView titleView;

        public ToneViewHolder(ViewGroup parent) {
            // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
            super(LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(R.layout.item_select_tone, parent, false));
            titleView = (TextView) itemView.findViewById(R.id.tv_option);
        }

        @Override
        public void bind(Object data, int pos) {
            AudioItemBase toneOption = (AudioItemBase) data;
            // A null item leaves the recycled view showing whatever the previous binding set.
            if (toneOption != null) {
                TextView titleView = this.titleView;
                Intrinsics.checkExpressionValueIsNotNull(titleView, "titleView");
                titleView.setText(toneOption.name);
                // Selected options use the adapter's color and all others use the white color
                // resource.
                this.titleView.setTextColor(toneOption.isSelected ? AudioToneAdapter.this.selectedColor : ContextCompat.getColor(getContext(), R.color.white));
                View view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                // The item view's selected state follows the same flag as the text color, so
                // state-list drawables on it match.
                view.setSelected(toneOption.isSelected);
            }
        }
    }
}
