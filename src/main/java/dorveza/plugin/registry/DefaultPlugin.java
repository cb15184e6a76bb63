/*
 * Base registrable service that records the bid it was registered under, starting at
 * dorveza_default_bid. Unregistering does nothing.
 */
package dorveza.plugin.registry;

import dorveza.plugin.chain.RegistrableService;

import kotlin.jvm.internal.Intrinsics;

public class DefaultPlugin implements RegistrableService {
    public String bid = "dorveza_default_bid";

    public String getBid() {
        return this.bid;
    }

    @Override
    public void onRegister(String bid) {
        Intrinsics.checkNotNullParameter(bid, "bid");
        this.bid = bid;
    }

    @Override
    public void onUnRegister() {
    }
}
