/*
 * Callback the filter popup invokes with itself and the picked index; as a Kotlin Function2 it
 * receives untyped arguments and casts them. When the index differs from the current one, it
 * updates FilterData and the holder's name text, then builds a FilterStatusSelectAction holding
 * the previous index. It stores that action as the holder's retry callback, runs it, and reports a
 * click with the new and previous values. The popup is dismissed in every case.
 */
package com.fenrivel.novel.pages.search.holder;

import android.widget.PopupWindow;

import app.search.anim.FilterStatusSelectAction;

import com.fenrivel.novel.rpc.model.RuleValuePair;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectionListener extends Lambda implements Function2 {
    public final SearchCreationStatuesFilterHolder.FilterData data;
    public final SearchCreationStatuesFilterHolder holder;

    public SelectionListener(SearchCreationStatuesFilterHolder.FilterData data, SearchCreationStatuesFilterHolder holder) {
        super(2);
        this.data = data;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object popUpObject, Object indexObject) {
        PopupWindow popUp = (PopupWindow) popUpObject;
        // The index must fall within data.filters; the popup list is a same-order copy, so
        // positions line up.
        int selectedIndex = ((Number) indexObject).intValue();
        Intrinsics.checkNotNullParameter(popUp, "popUp");
        int lastIndex = this.data.selectedIndex;
        // Picking the current choice again skips the update, the action and the report, and only
        // dismisses.
        if (selectedIndex != lastIndex) {
            RuleValuePair filter = this.data.filters.get(selectedIndex);
            this.data.selectedIndex = selectedIndex;
            this.data.selectedPair = filter;
            this.holder.nameText.setText(filter.name);
            // The action is stored before it runs, so the holder's retry button can repeat this
            // same change after a failure.
            this.holder.selectionCallback = new FilterStatusSelectAction(this.data, this.holder, lastIndex);
            Function0<Unit> callback = this.holder.selectionCallback;
            if (callback != null) {
                callback.invoke();
            }

            this.holder.trackFilterEvent(this.data, true, filter.value, this.data.filters.get(lastIndex).value);
        }

        popUp.dismiss();
        return Unit.INSTANCE;
    }
}
