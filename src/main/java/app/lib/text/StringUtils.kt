package app.lib.text

/** The text helpers under the name the mine page imports them from. */
typealias StringUtils = app.common.infra.lang.text.StringUtils
