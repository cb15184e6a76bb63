/*
 * Backs an Android list of catalog entries with the public items list. Each row's id is its
 * position, and a chapter id can be looked up to find its row.
 */
package app.reader.catalog;

import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.belnevio.reader.lib.datalevel.model.Catalog;

import java.util.ArrayList;
import java.util.List;

public abstract class ChapterListAdapter<T extends Catalog> extends BaseAdapter {
    public final List<T> items = new ArrayList<>();

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    public T getCatalog(int position) {
        return this.items.get(position);
    }

    /**
     * Scans in order and returns the first index whose chapter id equals chapterId. A null or
     * empty id returns 0, and so does no match, so callers get 0 both on a miss and on a hit at
     * the first entry.
     */
    public int indexOfChapter(String chapterId) {
        if (TextUtils.isEmpty(chapterId)) {
            return 0;
        }
           for(int i = 0; i < this.items.size() ; i++){
                if (chapterId.equals(this.items.get(i).getChapterId())) {
                     return i;
                }
           }
        return 0;
    }
}
