/*
 * Shows a list of RuleValuePair names in a PopupWindow, marks one row as selected and passes taps
 * to a callback supplied by the caller. The constructor inflates the popup layout and sets how the
 * window behaves. bindFilters then installs a new FilterAdapter that holds the list and the
 * selected index. Each bound row gets a PopupItemClickListener that carries its position and calls
 * onItemClickBlock with this popup and that position. The popup needs setData or bindFilters
 * before it is shown, because the constructor sets no adapter on the list.
 */
package app.library.filter.popup;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.RuleValuePair;

import ebooks.reader.mytopia.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Popup window for selecting filter categories
 */
public final class CategoryFilterPopup extends PopupWindow {

    public Context context;
    /**
     * Called with this popup as the first argument and the tapped row index as the second.
     */
    public final Function2<PopupWindow, Integer, Unit> onItemClickBlock;
    public final View root;
    public final RecyclerView recyclerView;

    /**
     * RecyclerView adapter for filter items
     */
    public final class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final List<RuleValuePair> filters;
        /**
         * Compared with each row position. A value outside 0 to size minus one, such as -1, leaves
         * every row in plain style with its icon hidden.
         */
        public final int selectedIndex;

        /**
         * ViewHolder for a filter item
         */
        public final class FilterViewHolder extends RecyclerView.ViewHolder {
            public final View selectIcon;
            public final TextView nameText;

            public FilterViewHolder(ViewGroup parent) {
                super(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_category_filter, parent, false));
                selectIcon = itemView.findViewById(R.id.iv_icon_select);
                nameText = itemView.findViewById(R.id.tv_filter_name);
            }
        }

        public FilterAdapter(List<RuleValuePair> filters, int selectedIndex) {
            this.filters = filters;
            this.selectedIndex = selectedIndex;
        }

        @Override
        public int getItemCount() {
            return filters.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FilterViewHolder viewHolder = (FilterViewHolder) holder;
            RuleValuePair pair = filters.get(position);
            String name = pair.name;
            boolean selected = position == selectedIndex;

            viewHolder.nameText.setText(name);
            // INVISIBLE keeps the icon's layout space, so names in selected and unselected rows
            // stay aligned.
            viewHolder.selectIcon.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);

            TextView nameText = viewHolder.nameText;
            Typeface typeface = selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
            nameText.setTypeface(typeface);

            // A new listener is attached on every bind. A recycled holder therefore reports its
            // current position, not the one it had when it was first bound.
            viewHolder.itemView.setOnClickListener(new PopupItemClickListener(CategoryFilterPopup.this, position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FilterViewHolder(parent);
        }
    }

    public CategoryFilterPopup(Context context,
                             Function2<? super PopupWindow, ? super Integer, Unit> onItemClickBlock) {
        super(context);
        this.context = context;
        // The cast is sound because the argument types accept supertypes, so calling the callback
        // with a PopupWindow and an Integer is always valid.
        this.onItemClickBlock = (Function2<PopupWindow, Integer, Unit>) onItemClickBlock;

        root = LayoutInflater.from(context).inflate(R.layout.layout_category_filter_popup_window, null);
        recyclerView = root.findViewById(R.id.filter_list);

        setContentView(root);
        setElevation(30f);

        // The drawable comes from the application context, not from the context passed in.
        Drawable background = ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.bg_sentence_popup_window);
        setBackgroundDrawable(background);

        // With a background set and outside touches enabled, a tap outside the popup dismisses it.
        // Being focusable lets the popup receive key events such as back.
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);

        // The window is sized to its content in both directions, so the inflated layout controls
        // its size.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** bindFilters, as the category detail page fills the popup. */
    public final void setData(List<RuleValuePair> filters, int selectedIndex) {
        bindFilters(filters, selectedIndex);
    }

    public final void bindFilters(List<RuleValuePair> filters, int selectedIndex) {
        // Each call replaces the adapter, so the list and the selected index are fixed until the
        // next call.
        recyclerView.setAdapter(new FilterAdapter(filters, selectedIndex));
        // Rows are laid out top to bottom; the false argument means the layout is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }
}
