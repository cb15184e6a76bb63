/*
 * Pairs BannerData cells with BannerHolderCreator, so each banner cell gets a BannerHolder when
 * the list needs one.
 */
package app.talvetix.delegate;

import com.fenrivel.novel.pages.talvetix.holder.BannerHolder;

public final class BannerHolderFactory extends HolderFactory<BannerHolder.BannerData> {
    public BannerHolderFactory() {
        super(BannerHolder.BannerData.class, BannerHolderCreator.instance);
    }
}
