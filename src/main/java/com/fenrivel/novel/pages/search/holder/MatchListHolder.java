/*
 * Shows a search cell that holds a vertical list of suggested matches. bind copies the cell's
 * search id, attached info, suggestion items and keyword into the holder and its inner adapter,
 * then refreshes the list and makes it visible. The adapter builds one row per suggestion: an
 * optional word-type icon, the query text with highlighted ranges, a click listener and the shared
 * cell click binding. Each of these reaches back into the outer holder for its bound data and
 * helpers.
 */
package com.fenrivel.novel.pages.search.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.talvetix.cell.BaseCellModel;
import app.search.callbacks.SearchReportCallback;
import app.search.anim.MatchListClickListener;
import app.search.suggest.SuggestItem;
import app.shared.code.outline.OutlineHelper;

import com.fenrivel.novel.rpc.model.SearchInfo;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MatchListHolder extends BaseSearchHolder<MatchListHolder.MatchListData> {

    public final SearchReportCallback listener;
    /**
     * These initialisers run after the super constructor, so itemView is already set when the
     * views are looked up.
     */
    public final View noMatchView = itemView.findViewById(R.id.tv_no_match);
    public final RecyclerView contentRecycler = (RecyclerView)itemView.findViewById(R.id.recycle_content);

    public final MatchListAdapter adapter;
    public String searchId;
    public String attachedInfo;

    /**
     * The adapter is an inner, non-static class so its rows can call buildHighlightedText and read
     * boundData on the enclosing holder.
     */
    public final class MatchListAdapter extends RecyclerView.Adapter<MatchListHolder.MatchListAdapter.ViewHolder> {
        /**
         * bind replaces this with the cell's own list by reference, so the adapter and the cell
         * data share one list.
         */
        public List<SuggestItem> items = new ArrayList<>();
        public String searchKeyword;

        public MatchListAdapter() {
            super();
        }

        public final class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView wordText;
            public final ImageView icon;

            public ViewHolder(View itemView) {
                super(itemView);
                this.wordText = (TextView)itemView.findViewById(R.id.tv_word);
                this.icon = (ImageView)itemView.findViewById(R.id.icon_sug);
            }
        }

        public void onBindViewHolder(ViewHolder holder, final int position) {
            Integer resolvedIcon;
            // The labelled block yields one drawable id or null. Each matching case breaks out
            // with its icon, and every other path sets null. For example, sugStyleBetter true with
            // wordType CategoryAlias gives the category icon, while sugStyleBetter false or null
            // gives no icon.
            pickIcon: {
                // Only the improved suggestion style shows an icon for the word type
                if (Intrinsics.areEqual(this.items.get(position).sugStyleBetter, true)) {
                    SearchInfo searchInfo = this.items.get(position).searchInfo;
                    // Both searchInfo and its wordType are checked before the switch, because
                    // switching on a null enum throws.
                    if ((searchInfo != null ? searchInfo.wordType : null) != null) {
                        switch(this.items.get(position).searchInfo.wordType) {
                            case Category:
                            case CategoryAlias:
                                resolvedIcon = R.drawable.icon_sug_category;
                                break pickIcon;
                            case ComicWord:
                                resolvedIcon = R.drawable.icon_sug_comic;
                                break pickIcon;
                            case CreationStatus:
                                resolvedIcon = R.drawable.icon_sug_status;
                                break pickIcon;
                        }
                    }

                    // Reached for word types that have no case above, so they show no icon.
                    resolvedIcon = null;
                } else {
                    resolvedIcon = null;
                }
            }

            Integer iconRes = resolvedIcon;
            if (iconRes != null) {
                holder.icon.setImageResource(iconRes);
                holder.icon.setVisibility(View.VISIBLE);
            } else {
                // Rows are recycled, so a row that earlier showed an icon must hide it here rather
                // than keep the old image.
                holder.icon.setVisibility(View.GONE);
            }

            // Highlight positions come from highlightItem when it is present; otherwise null is
            // passed and the query is shown without highlight ranges from the item.
            holder.wordText.setText(MatchListHolder.this.buildHighlightedText(this.items.get(position).query, this.items.get(position).highlightItem != null ? this.items.get(position).highlightItem.highLightPosition : (List)null));
            holder.itemView.setOnClickListener(new MatchListClickListener(MatchListHolder.this, holder, this, position));
            SuggestItem item = this.items.get(position);
            Object boundData = MatchListHolder.this.boundData;
            // Hooks the row into the shared cell click handling, using the outer holder's bound
            // cell model, this row's position and the keyword from the last bind.
            BaseSearchHolder.bindCellClick(MatchListHolder.this, holder, item, (BaseCellModel)boundData, position, this.searchKeyword, null, 32, null);
        }

        public int getItemCount() {
            return this.items.size();
        }

        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = OutlineHelper.inflateView(parent, "parent", R.layout.item_search_matchlist, parent, false);
            return new ViewHolder(view);
        }
    }

    public static final class MatchListData extends BaseCellModel {
        public String query = "";
        public List<SuggestItem> items = new ArrayList<>();

        public MatchListData() {
            super(null);
        }
    }

    @Override
    public void bind(MatchListData data, int payloadId) {
        super.bind(data, payloadId);
        this.attachedInfo = data.getSearchAttachedInfo();
        this.searchId = data.getSearchId();
        this.adapter.items = data.items;
        this.adapter.searchKeyword = data.query;
        // The whole list was swapped, so every row is rebound rather than only the changed ones.
        this.adapter.notifyDataSetChanged();
        this.contentRecycler.setVisibility(View.VISIBLE);
    }

    public MatchListHolder(ViewGroup parent, SearchReportCallback listener) {
        super(R.layout.cell_matchlist, parent);
        this.listener = listener;
        this.adapter = new MatchListAdapter();
        // A LinearLayoutManager built this way lays rows out vertically. It is set before the
        // adapter so the list can measure its rows.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.getContext2());
        this.contentRecycler.setLayoutManager(layoutManager);
        this.contentRecycler.setAdapter(this.adapter);
    }

}
