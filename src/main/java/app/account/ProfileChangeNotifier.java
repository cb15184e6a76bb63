/*
 * A no-argument Kotlin function that, when invoked, refreshes AccountDelegate's cached login flag,
 * age range, preferred categories, preferred gender and, on request, third gender from the account
 * manager, noting for each whether it changed. Each cached field is read, overwritten with the
 * manager's value, then compared, so the caches are already current when the listeners run. A
 * login change also fires notifyAccountChanged. The outcome is logged on one line, and then each
 * PrivacyCallback receives the change flags along with the action flags captured at construction.
 */
package app.account;

import app.user.api.PrivacyCallback;
import app.util2.AppUtils;

import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.rpc.model.I18nNovelGender;
import com.fenrivel.novel.rpc.model.NovelGender;
import com.fenrivel.novel.user.model.AcctUserModel;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileChangeNotifier extends Lambda<Unit> implements Function0<Unit> {
    public final boolean $flag;
    public final boolean $isLoginAction;
    public final Boolean $isSuccess;
    public final boolean $isUpdateProfileAction;
    public final Boolean $needUpdateThirdGender;

    public ProfileChangeNotifier(Boolean needUpdateThirdGender, boolean isLoginAction, boolean isUpdateProfileAction, Boolean isSuccess, boolean flag) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.$needUpdateThirdGender = needUpdateThirdGender;
        this.$isLoginAction = isLoginAction;
        this.$isUpdateProfileAction = isUpdateProfileAction;
        this.$isSuccess = isSuccess;
        this.$flag = flag;
    }

    // Each change flag is TRUE when the cached value differs from the current one, otherwise null.
    @Override
    public Unit invoke() {
        boolean wasLoggedIn = AccountDelegate.isLoggedIn;
        AccountManager3 accountManager3 = AccountDelegate.accountManager;
        AccountDelegate.isLoggedIn = accountManager3.isLogin();
        // Calls isLogin again instead of reusing the value just stored in the cache.
        boolean loggedIn = accountManager3.isLogin();
        // Example: cached false and now true gives TRUE; an unchanged value gives null, never
        // FALSE.
        Boolean loginStatusChange = wasLoggedIn == loggedIn ? null : Boolean.TRUE;
        if (loginStatusChange != null) {
            AccountDelegate.notifyAccountChanged();
        }
        AgeRange ageRange = AccountDelegate.ageRange;
        AcctUserModel userModel = accountManager3.userModel;
        AccountDelegate.ageRange = userModel.ageRange;
        // Compared by reference, so an equal but distinct AgeRange object counts as a change.
        Boolean ageChange = ageRange == AccountDelegate.ageRange ? null : Boolean.TRUE;
        List<Long> newCategories = userModel.preferCategories;
        List<Long> oldCategories = AccountDelegate.preferCategories;
        AccountDelegate.preferCategories = newCategories;
        // Lists of different sizes count as changed without looking at the elements.
        boolean categoriesChanged = true;
        // With equal sizes, the lists count as changed only if some new id is missing from the old
        // list. Example: old [1,2] and new [2,1] count as unchanged; old [1,1] and new [1,2] count
        // as changed; old [1,2] and new [1,1] count as unchanged, since duplicates are not
        // counted.
        if (newCategories.size() == oldCategories.size()) {
            categoriesChanged = false;
            Iterator<Long> it = newCategories.iterator();
            while (it.hasNext()) {
                if (!oldCategories.contains(((Number) it.next()).longValue())) {
                    categoriesChanged = true;
                    break;
                }
            }
        }
        Boolean preferCategoryChange = categoriesChanged ? Boolean.TRUE : null;
        NovelGender novelGender = AccountDelegate.gender;
        AccountDelegate.gender = AccountDelegate.accountManager.userModel.userPreferenceGender;
        // Compared by reference, as with the age range.
        Boolean preferGenderChange = novelGender == AccountDelegate.gender ? null : Boolean.TRUE;
        Boolean needUpdateThirdGender = this.$needUpdateThirdGender;
        Boolean thirdGenderChange = null;
        // areEqual also handles null: a null or FALSE request leaves the thirdGender cache alone,
        // and thirdGenderChange stays null.
        if (Intrinsics.areEqual(needUpdateThirdGender, Boolean.TRUE)) {
            I18nNovelGender thirdGender = AccountDelegate.thirdGender;
            AccountDelegate.thirdGender = AccountDelegate.accountManager.userModel.thirdGender;
            thirdGenderChange = thirdGender == AccountDelegate.thirdGender ? null : Boolean.TRUE;
        }
        StringBuilder builder = AppUtils.newBuilderWithText("onUserProfileChange isLoginAction:");
        builder.append(this.$isLoginAction);
        builder.append(",isUpdateProfileAction:");
        builder.append(this.$isUpdateProfileAction);
        builder.append(",isSuccess:");
        builder.append(this.$isSuccess);
        builder.append(",needUpdateThirdGender:");
        builder.append(this.$needUpdateThirdGender);
        builder.append(",loginStatusChange:");
        builder.append(loginStatusChange);
        builder.append(",ageChange:");
        builder.append(ageChange);
        builder.append(",preferCategoryChange:");
        builder.append(preferCategoryChange);
        builder.append(",preferGenderChange:");
        builder.append(preferGenderChange);
        builder.append(",thirdGenderChange:");
        builder.append(thirdGenderChange);
        // Mask 2 selects the "AccountDelegate" log tag.
        AccountDelegate.logInfo$default(AccountDelegate.INSTANCE, builder.toString(), null, 2);
        boolean isLoginAction = this.$isLoginAction;
        boolean isUpdateProfileAction = this.$isUpdateProfileAction;
        Boolean isSuccess = this.$isSuccess;
        boolean flag = this.$flag;
        // Runs after the account listeners and after every cache is updated, so callbacks that
        // read AccountDelegate fields see the new values.
        Iterator<PrivacyCallback> listeners = AccountDelegate.listeners.iterator();
        while (listeners.hasNext()) {
            listeners.next().onPrivacyChanged(loginStatusChange, ageChange, preferCategoryChange, preferGenderChange, thirdGenderChange, isLoginAction, isUpdateProfileAction, isSuccess, flag);
        }
        return Unit.INSTANCE;
    }
}
