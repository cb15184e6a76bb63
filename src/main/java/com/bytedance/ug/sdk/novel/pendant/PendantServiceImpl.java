/*
 * Implements IPendantService: buildPendant rejects a null config and constructs a PendantBuilder,
 * then every call ends by throwing a NullPointerException instead of returning a Pendant.
 */
package com.bytedance.ug.sdk.novel.pendant;

import lib.sdk.ug.modules.novel.base.pendant.Pendant;
import lib.sdk.ug.modules.novel.base.pendant.PendantConfig;
import lib.sdk.ug.modules.novel.pendant.PendantBuilder;

import com.bytedance.ug.sdk.novel.base.service.IPendantService;

import kotlin.jvm.internal.Intrinsics;

public final class PendantServiceImpl implements IPendantService {
    
    @Override
    public Pendant buildPendant(PendantConfig config) {
        Intrinsics.checkParameterIsNotNull(config, "config");
        new PendantBuilder();
        throw null;
    }
}
