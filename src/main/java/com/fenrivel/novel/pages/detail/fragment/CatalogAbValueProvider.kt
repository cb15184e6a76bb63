/*
 * Returns the enabled flag of the "comic_catalog_v370" config from SsConfigManager, passing
 * ClickBackConfig(false, false, 3) as the default.
 */
package com.fenrivel.novel.pages.detail.fragment

import app.settings.ssconfig.SsConfigManager
import app.config.model.ClickBackConfig

object CatalogAbValueProvider : () -> Boolean? {
    override fun invoke(): Boolean? {
        val config =
            SsConfigManager.getValue("comic_catalog_v370", ClickBackConfig(false, false, 3))
        return config.enabled
    }
}
