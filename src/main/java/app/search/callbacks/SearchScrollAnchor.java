/*
 * Serializable pair of a scroll item and its list position; serialization succeeds only if
 * SearchScrollItem is itself Serializable.
 */
package app.search.callbacks;

import com.fenrivel.novel.rpc.model.SearchScrollItem;

import java.io.Serializable;

public final class SearchScrollAnchor implements Serializable {
  private static final long serialVersionUID = 0L;

  public final SearchScrollItem item;
  public final int position;

  public SearchScrollAnchor(SearchScrollItem item, int position) {
    this.item = item;
    this.position = position;
  }
}
