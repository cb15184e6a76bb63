/*
 * Holds one search suggestion; query starts empty and sugStyleBetter false until SuggestMapper
 * fills them in.
 */
package app.search.suggest;

import app.book.model.SerializableBase;

import com.fenrivel.novel.rpc.model.SearchHighlightItem;
import com.fenrivel.novel.rpc.model.SearchInfo;

public final class SuggestItem extends SerializableBase {
    public SearchInfo searchInfo;
    public  String  query = "";
    public SearchHighlightItem highlightItem;
    public Boolean sugStyleBetter = false;
}
