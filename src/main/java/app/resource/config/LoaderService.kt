package app.resource.config

/** A service a resource request's context may offer to the loaders. */
interface LoaderService
