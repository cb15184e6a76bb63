/*
 * Profile-update callback used when category preferences are saved. On success it commits the new
 * item list and selected count to the manager, stores the selected ids in the account and then
 * reports true. On error it only reports false, leaving the manager and the account unchanged.
 */
package app.talvetix.category.preference;

import com.fenrivel.novel.rpc.model.ProfileVerifyStatus;
import com.fenrivel.novel.user.model.AcctUserModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.account.AccountManager2;

public final class PreferenceSaveListener implements AccountManager2.ProfileCallback {
    public final List<CategoryPreferItem> $preferenceList;
    public final List<Long> $selectedIds;
    public final CategoryPreferenceManager manager;
    public final Function1<Boolean, Unit> onResult;

    public PreferenceSaveListener(CategoryPreferenceManager categoryPreferenceManager, List<CategoryPreferItem> preferenceList, List<Long> selectedIds, Function1<? super Boolean, Unit> onResult) {
        this.manager = categoryPreferenceManager;
        this.$preferenceList = preferenceList;
        this.$selectedIds = selectedIds;
        this.onResult = (Function1<Boolean, Unit>) onResult;
    }

    @Override // app.account.AccountManager2.ProfileCallback
    public void onProfileUpdated(AcctUserModel userModel, ProfileVerifyStatus nameFastVerifyStatus, ProfileVerifyStatus avatarFastVerifyStatus) {
        this.manager.preferenceList = this.$preferenceList;
        // The count comes from the id list, so a duplicate id is counted more than once.
        this.manager.selectedCount = this.$selectedIds.size();
        AccountManager2 accountManager2 = AccountManager2.INSTANCE;
        // The manager's selectedIds is not updated here. If these ids differ from it, the
        // manager's next refreshItems rebuilds the items and replaces the list set above.
        AccountManager2.getInstance().setPreferCategories(this.$selectedIds);
        this.onResult.invoke(Boolean.TRUE);
    }

    @Override // app.account.AccountManager2.ProfileCallback
    public void onError(int code, String message) {
        this.onResult.invoke(Boolean.FALSE);
    }
}
