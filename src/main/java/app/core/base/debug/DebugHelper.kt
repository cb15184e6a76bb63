package app.core.base.debug

/** The debug switches under the name the mine page reads them by. */
typealias DebugHelper = app.debug.DebugFlags
