/*
 * Mirrors the Boolean from the shelf-membership query in the icon's selected state, which
 * ShelfAddConsumer checks before adding; a null icon is ignored.
 */
package com.fenrivel.novel.feature.bookreader.chapterend;

import android.widget.ImageView;

import io.reactivex.functions.Consumer;

/**
 * 书架状态更新。
 */
public final class ShelfStateConsumer<T> implements Consumer {
  
  public final ImageView capturedView;
  
  @Override
  public void accept(Object value) {
    Boolean isInBookShelf = (Boolean) value;
    ImageView view = this.capturedView;
    if (view != null) {
      view.setSelected(isInBookShelf);
    }
  }
  
  public ShelfStateConsumer(ImageView view) {
    this.capturedView = view;
  }
}
