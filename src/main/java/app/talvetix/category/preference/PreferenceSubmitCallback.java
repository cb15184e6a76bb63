package app.talvetix.category.preference;

import java.util.ArrayList;
import java.util.List;

import app.account.AccountManager2;
import com.fenrivel.novel.user.model.AcctUserModel;
import com.fenrivel.novel.rpc.model.ProfileVerifyStatus;
import kotlin.jvm.functions.Function1;

/**
 * The result of submitting the chosen categories: on success the manager keeps the submitted
 * items and ids as its current selection, then resultHandler gets true; on an error it gets false
 * and the manager's selection stays as it was.
 */
public final class PreferenceSubmitCallback implements AccountManager2.ProfileCallback {
    public final CategoryPreferenceManager manager;
    public final List<CategoryPreferItem> items;
    public final List<Long> categoryIds;
    public final Function1<Boolean, ?> resultHandler;

    public PreferenceSubmitCallback(CategoryPreferenceManager manager, List<CategoryPreferItem> items, List<Long> categoryIds, Function1<Boolean, ?> resultHandler) {
        this.manager = manager;
        this.items = items;
        this.categoryIds = categoryIds;
        this.resultHandler = resultHandler;
    }

    @Override
    public void onProfileModified(AcctUserModel userModel, ProfileVerifyStatus nameVerifyStatus, ProfileVerifyStatus avatarVerifyStatus) {
        manager.preferenceList = items;
        manager.selectedIds = new ArrayList<>(categoryIds);
        manager.selectedCount = categoryIds.size();
        manager.changed = true;
        resultHandler.invoke(Boolean.TRUE);
    }

    @Override
    public void onError(int code, String message) {
        resultHandler.invoke(Boolean.FALSE);
    }
}
