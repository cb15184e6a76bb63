package app.talvetix.model.cell

import app.talvetix.cell.BookListCell

/** A cell holding a list of books, under the name the feed holders use. */
typealias BookListCellModel = BookListCell
