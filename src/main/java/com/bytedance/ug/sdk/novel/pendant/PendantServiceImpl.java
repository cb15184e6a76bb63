package com.bytedance.ug.sdk.novel.pendant;

import lib.sdk.ug.modules.novel.base.pendant.Pendant;
import lib.sdk.ug.modules.novel.base.pendant.PendantConfig;
import lib.sdk.ug.modules.novel.pendant.PendantBuilder;

import com.bytedance.ug.sdk.novel.base.service.IPendantService;

import z.x.c.k;

/**
 * IPendantService implementation that the service proxy returns.
 */
public final class PendantServiceImpl implements IPendantService {
    
    @Override
    public Pendant buildPendant(PendantConfig config) {
        k.h(config, "config");
        new PendantBuilder();
        throw null;
    }
}
