/*
 * Service contract that builds a Pendant from a PendantConfig.
 */
package com.bytedance.ug.sdk.novel.base.service;

import lib.sdk.ug.modules.novel.base.pendant.Pendant;
import lib.sdk.ug.modules.novel.base.pendant.PendantConfig;

import com.bytedance.news.common.service.manager.IService;

public interface IPendantService extends IService {
    Pendant buildPendant(PendantConfig pendantConfig);
}
