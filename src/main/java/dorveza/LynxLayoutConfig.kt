package dorveza

/** How a Lynx view lays out: its thread strategy id and whether it sizes itself to its content. */
class LynxLayoutConfig {
    var threadStrategy = 0
    var autoFlag: Boolean? = null
}
