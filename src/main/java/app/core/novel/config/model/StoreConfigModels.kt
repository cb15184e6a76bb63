package app.core.novel.config.model

import app.config.model.AppReportExtraConfig
import app.config.model.ConfigOptionA
import app.config.model.OptEnableConfig

/** The settings models the store page reads, under the names it uses for them. */
typealias ChatBotV440Model = ConfigOptionA
typealias MallFluencyMonitorV385Model = AppReportExtraConfig
typealias Reversal2023Model = OptEnableConfig
