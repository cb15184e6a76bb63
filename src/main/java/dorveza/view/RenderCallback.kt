package dorveza.view

/** Told how the rendering of a kit view went. */
interface RenderCallback {
    /** The view is made and about to load its page. */
    fun onViewCreated(view: KitView) {}
}
