package dorveza.view

/** The engine a hybrid page runs on. */
enum class ContainerType {
    LYNX,
    WEB
}
