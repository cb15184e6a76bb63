/*
 * Zero-argument action that sets the chosen creation-status filter entry's isEmpty flag to true
 * and passes the entry, with its bind-time position, to the holder's filter-selection listener.
 */
package app.search.anim;

import com.fenrivel.novel.pages.search.holder.SearchCreationStatuesFilterHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FilterStatusSelectAction extends Lambda<Unit> implements Function0<Unit> {
    public final SearchCreationStatuesFilterHolder.FilterData statusItem;
    public final SearchCreationStatuesFilterHolder holder;
    public final int position;

    public FilterStatusSelectAction(SearchCreationStatuesFilterHolder.FilterData filterData, SearchCreationStatuesFilterHolder searchCreationStatuesFilterHolder, int i) {
        super(0);
        this.statusItem = filterData;
        this.holder = searchCreationStatuesFilterHolder;
        this.position = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        SearchCreationStatuesFilterHolder.FilterData filterData = this.statusItem;
        // The flag is set before the listener call, so the listener receives the entry already
        // updated.
        filterData.isEmpty = true;
        this.holder.listener.onFilterSelected(filterData, this.position);
        return Unit.INSTANCE;
    }
}
