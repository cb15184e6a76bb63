/*
 * Receives a user type, stores it on the account activity and rebuilds the adapter's rows from the
 * activity's current login state.
 */
package app.mine.about;

import com.fenrivel.baselib.adapter.AbsRecyclerViewAdapter;
import com.fenrivel.novel.pages.mine.settings.AccountActivity;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class AccountListUpdater<T> implements Consumer<Integer> {

    public final AccountActivity accountActivity;


    public AccountListUpdater(AccountActivity accountActivity) {
        this.accountActivity = accountActivity;
    }

    @Override
    public final void accept(Integer userType) {
        AccountActivity accountActivity = this.accountActivity;
        Intrinsics.checkNotNullExpressionValue(userType, "it");
        // The user type is stored even when there is no adapter, so it is kept although no list
        // refresh happens.
        accountActivity.userType = userType;
        AbsRecyclerViewAdapter adapter = accountActivity.adapter;
        if (adapter != null) {
            // Logged-out users get an empty list instead of settings rows, and buildSettingItems
            // is only called when loggedIn is true.
            adapter.setDataList(accountActivity.loggedIn ? accountActivity.buildSettingItems() : new ArrayList());
        }
    }
}
