/*
 * A concrete NitaActivityDynamicView whose source, inflate strategy and tag all return null. It
 * replaces the base class's AT_ONCE strategy with null, while priority stays 0 from the base.
 */
package com.bytedance.nita;

import lib.common.inflate.view.InflateStrategy;
import lib.common.inflate.source.DynamicInflateSource;

import com.bytedance.nita.api.NitaActivityDynamicView;

public final class Nita$beginDynamicInflate$1 extends NitaActivityDynamicView {
    @Override
    public DynamicInflateSource getSource() {
        return null;
    }

    @Override
    public InflateStrategy getInflateStrategy() {
        return null;
    }

    @Override
    public String getTag() {
        return null;
    }
}
