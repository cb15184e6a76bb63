/*
 * Error handler paired with VipInfoConsumer. It ignores the throwable and refreshes the premium
 * views from the current privilege too, so the views are redrawn whether the request succeeds or
 * fails.
 */
package app.mine;

import com.fenrivel.novel.advert.userprivilegeapi.UserPrivilegeDelegator;
import com.fenrivel.novel.pages.mine.MineFragmentV3;

import io.reactivex.functions.Consumer;

public final class VipInfoErrorConsumer<T> implements Consumer<Throwable> {
    public final MineFragmentV3 fragment;

    public VipInfoErrorConsumer(MineFragmentV3 mineFragmentV3) {
        this.fragment = mineFragmentV3;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Throwable throwable) {
        this.fragment.updatePremiumViews(UserPrivilegeDelegator.INSTANCE.getVipPrivilege());
    }
}
