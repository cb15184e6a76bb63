/*
 * Takes the email-status result code from an RxJava stream, decides whether the fragment's VIP red
 * dot should show, stores that flag on the fragment and then asks it to refresh its setting items.
 */
package app.mine;

import app.image.LogUtils2;
import app.account.AccountManager2;

import com.fenrivel.novel.pages.mine.MineFragmentV3;
import com.fenrivel.novel.rpc.model.AuthorProfile;

import io.reactivex.functions.Consumer;

public final class CheckEmailStatusConsumer<T> implements Consumer<Integer> {
    public final MineFragmentV3 fragment;

    public CheckEmailStatusConsumer(MineFragmentV3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Integer retCode) {
        LogUtils2.infoLog("MineFragmentV3", "checkEmailStatus result:" + retCode);
        MineFragmentV3 mineFragment = this.fragment;
        boolean showRedDot = false;
        // A code of 1002 turns the dot on by itself. Any other code, including null, turns it on
        // only when the author profile allows withdrawal and the account manager's withdraw red
        // dot check returns true.
        if (retCode == null || retCode.intValue() != 1002) {
            AuthorProfile authorProfile = AccountManager2.getInstance().getUserInfo().getAuthorProfile();
            if ((authorProfile != null ? authorProfile.showWithdraw : false) && AccountManager2.getInstance().isWithdrawRedDotShown()) {
                showRedDot = true;
            }
        } else {
            showRedDot = true;
        }
        mineFragment.isVipRedDotShown = showRedDot;
        this.fragment.refreshSettingItems();
    }
}
