package hybrid.kit.core.base

/** The hybrid kit's process-wide state, kept in modules.infra.hybrid.kit. */
typealias HybridEnvironment = modules.infra.hybrid.kit.HybridEnvironment
