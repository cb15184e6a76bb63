/*
 * Supplies the rows of a book list inside a header/footer recycler adapter. createItemViewHolder
 * builds one UgBookItemHolder per row; it inflates item_ug_book and looks up its cover, name and
 * views text once. bind then fills those views from a Book and hooks a pre-draw listener onto the
 * row.
 */
package com.fenrivel.novel.pages.talvetix.attribution.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.baselib.adapter.recycler.RecyclerHeaderFooterAdapter;

import app.core.novel.pages.model.book.Book;
import app.core.novel.pages.ui.attribution.adapter.ItemPreDrawListener;
import app.media.image.loader.display.ApiServiceLocator;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * 书籍列表adapter
 */
public final class UgBookListAdapter extends RecyclerHeaderFooterAdapter<Book> {
  @Override
  public AbsRecyclerViewHolder<Book> createItemViewHolder(ViewGroup parent, int viewType) {
    // Fails at once if parent is null, before any layout is inflated.
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    // viewType is ignored, so every row, whatever its type, gets the same holder.
    return new UgBookItemHolder(parent);
  }

  public static final class UgBookItemHolder extends AbsRecyclerViewHolder {
    public final SimpleDraweeView coverImage;
    public final TextView bookName;
    public final TextView viewsText;

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself; the view
     * lookups happen here once, so bind does not repeat them.
     */
    public UgBookItemHolder(ViewGroup parent) {
      super(LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(
                R.layout.item_ug_book, parent, false));
      View findViewById = itemView.findViewById(R.id.book_cover_image);
      // Fails when the inflated layout lacks this id, so a layout change shows up when the holder
      // is created rather than at bind time.
      Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.book_cover_image)");
      this.coverImage = (SimpleDraweeView)findViewById;
      View findViewById2 = itemView.findViewById(R.id.tv_book_name);
      Intrinsics.checkExpressionValueIsNotNull(findViewById2, "itemView.findViewById(R.id.tv_book_name)");
      this.bookName = (TextView)findViewById2;
      View findViewById3 = itemView.findViewById(R.id.tv_views);
      Intrinsics.checkExpressionValueIsNotNull(findViewById3, "itemView.findViewById(R.id.tv_views)");
      this.viewsText = (TextView)findViewById3;
    }

    @Override
    public void bind(Object dataObj, int position) {
      Book data = (Book)dataObj;

      // A null book leaves every view as the last bind set it, since recycled holders keep their
      // old text and image.
      if (data != null) {
        ApiServiceLocator.loadImage(coverImage, data.coverUrl);
        bookName.setText(data.bookName);
        viewsText.setText(data.views);

        View itemView1 = itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView1, "itemView");
        // Each bind adds a new ItemPreDrawListener that receives this book and this holder, and it
        // runs before the row's view tree next draws.
        itemView1.getViewTreeObserver().addOnPreDrawListener(
            new ItemPreDrawListener(data, this));
      }
    }
  }

}
