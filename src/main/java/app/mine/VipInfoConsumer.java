/*
 * RxJava success handler for a VIP-info request. It ignores the response body and refreshes the
 * fragment's premium views from the privilege that UserPrivilegeDelegator currently holds.
 */
package app.mine;

import com.fenrivel.novel.advert.userprivilegeapi.UserPrivilegeDelegator;
import com.fenrivel.novel.pages.mine.MineFragmentV3;
import com.fenrivel.novel.rpc.model.GetUserVipInfoResponse;

import io.reactivex.functions.Consumer;

public final class VipInfoConsumer<T> implements Consumer<GetUserVipInfoResponse> {
    public final MineFragmentV3 fragment;

    public VipInfoConsumer(MineFragmentV3 mineFragmentV3) {
        this.fragment = mineFragmentV3;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(GetUserVipInfoResponse getUserVipInfoResponse) {
        this.fragment.updatePremiumViews(UserPrivilegeDelegator.INSTANCE.getVipPrivilege());
    }
}
