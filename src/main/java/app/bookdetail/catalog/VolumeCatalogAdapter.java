/*
 * List adapter for a comic chapter catalog: each entry of chapterList becomes a row inflated from
 * item_comic_catalog_thumb, with its holder kept in the view tag for reuse and bound by
 * CatalogItemViewHolder. Binding shows the chapter name, dims chapters in readChapterIds to 0.4
 * alpha unless they match currentChapter, colours the current chapter light_C2 and others
 * black_text, and loads the thumbnail from the item's extra field. readChapterIds stays null until
 * set from outside, as ReadChapterApplier does before calling notifyDataSetChanged.
 * findChapterPosition maps a chapter ID to its list index.
 */
package app.bookdetail.catalog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.comic.reader.ComicCatalogItem;
import app.book.db.BookProgress;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.novel.common.adapter.CatalogFootCommonView;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class VolumeCatalogAdapter extends BaseAdapter {

    public final String bookId;
    /**
     * Chapter to highlight, matched against each row by chapterId.
     */
    public BookProgress currentChapter;
    /**
     * Null until loaded; while null, title alpha is not touched.
     */
    public Set<String> readChapterIds;
    public final CatalogFootCommonView footView;

    /**
     * Backing data for every adapter method; callers fill it, and item IDs are just positions into
     * it.
     */
    public final List<ComicCatalogItem> chapterList = new ArrayList<>();

    public VolumeCatalogAdapter(CatalogFootCommonView catalogFootCommonView, String bookId) {
        this.footView = catalogFootCommonView;
        this.bookId = bookId;
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the list.
     */
    public ComicCatalogItem getCatalogAt(int index) {
        return this.chapterList.get(index);
    }

    /**
     * Returns the index of the first item whose chapter ID equals id, or 0 when id is empty or not
     * found, so a miss looks the same as the first item; e.g. IDs [a, b, c] give 2 for "c" and 0
     * for "z".
     */
    public final int findChapterPosition(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        boolean empty = TextUtils.isEmpty(id);
        int position = 0;
        if (empty) {
            return 0;
        }
        int size = this.chapterList.size();
        for (int index = 0; index < size; index++) {
            if (Intrinsics.areEqual(id, this.chapterList.get(index).getChapterId())) {
                position = index;
                break;
            }
        }
        return position;
    }

    @Override
    public int getCount() {
        return this.chapterList.size();
    }

    @Override
    public Object getItem(int i) {
        return this.chapterList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions double as IDs, so when the list changes an ID follows its slot, not its
        // chapter.
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        CatalogViewHolder holder = null;
        CatalogViewHolder viewHolder = null;
        // A recycled view is reused only if its tag holds a CatalogViewHolder; otherwise a fresh
        // row is inflated.
        if (view != null) {
            Object tag = view.getTag();
            if (tag instanceof CatalogViewHolder) {
                viewHolder = (CatalogViewHolder) tag;
            }
            holder = viewHolder;
        }
        if (holder == null) {
            // attachToRoot false lets the list attach the row itself while the parent still
            // supplies layout params.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_comic_catalog_thumb, viewGroup, false);
            holder = new CatalogItemViewHolder(view);
            view.setTag(holder);
        }
        holder.bindData(this.chapterList.get(i), i);
        return view;
    }

    /**
     * Base holder keeping the row view; subclasses bind one catalog item into it.
     */
    public abstract class CatalogViewHolder {

        public View itemView;

        public CatalogViewHolder(View view) {
            Intrinsics.checkNotNullParameter(view, "itemView");
            this.itemView = view;
        }

        public abstract void bindData(ComicCatalogItem catalogItem, int position);
    }

    public final class CatalogItemViewHolder extends CatalogViewHolder {

        public CatalogItemViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }

        /**
         * Looks up the views on every bind; thumbView is used without a null check, so the layout
         * must contain iv_comic_catalog_thumb whenever itemData is non-null.
         */
        @Override
        public void bindData(ComicCatalogItem itemData, int position) {
            TextView tvName = itemView.findViewById(R.id.chapter_name);
            SimpleDraweeView thumbView = itemView.findViewById(R.id.iv_comic_catalog_thumb);
            float readAlpha = 1.0F;
            if (tvName != null) {
                tvName.setText(itemData != null ? itemData.getCatalogName() : null);
            }
            Set<String> set = VolumeCatalogAdapter.this.readChapterIds;
            if (set != null && tvName != null) {
                // dim chapters already read, except the current one
                if (!CollectionsKt.contains(set, itemData != null ? itemData.getChapterId() : null) || Intrinsics.areEqual((VolumeCatalogAdapter.this.currentChapter != null ? VolumeCatalogAdapter.this.currentChapter.chapterId : null), itemData != null ? itemData.getChapterId() : null)) {
                    readAlpha = 1F;
                } else {
                    // e.g. chapter "c2" in the read set while currentChapter is "c5" gets 0.4;
                    // "c5" stays at 1 even if read.
                    readAlpha = 0.4F;
                }
                tvName.setAlpha(readAlpha);
            }
            BookProgress current = VolumeCatalogAdapter.this.currentChapter;
            if (current != null && Intrinsics.areEqual(current.chapterId, itemData != null ? itemData.getChapterId() : null)) {
                if (tvName != null) {
                    tvName.setTextColor(ContextCompat.getColor(tvName.getContext(), R.color.light_C2));
                }
            } else if (tvName != null) {
                tvName.setTextColor(ContextCompat.getColor(tvName.getContext(), R.color.black_text));
            }
            // A null item leaves the thumbnail as the recycled view last had it.
            if (itemData != null) {
                String url = itemData.extra;
                // extra is passed as the image URI to Fresco's SimpleDraweeView.
                thumbView.setImageURI(url);
            }
        }
    }
}
