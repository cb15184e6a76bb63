package com.fenrivel.novel.settings

/**
 * Sorts the list in place with the comparator; a list of one or no element stays as it is.
 */
fun <T> MutableList<T>.sortListWith(comparator: Comparator<in T>) =
    app.settings.ssconfig.sortListWith(this, comparator)

/**
 * Whether the array holds the element (compared with equals).
 */
fun <T> Array<out T>.containsElement(element: T): Boolean =
    app.settings.ssconfig.containsElement(this, element)
