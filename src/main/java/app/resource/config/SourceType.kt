package app.resource.config

/** Where a resource may come from. */
enum class SourceType {
    GECKO,
    BUILTIN,
    CDN
}
