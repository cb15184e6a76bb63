package app.settings

import app.book.model.ItemDataModel

/** A new mutable list of the given books, in order. */
fun bookListOf(vararg books: ItemDataModel): MutableList<ItemDataModel> = mutableListOf(*books)
