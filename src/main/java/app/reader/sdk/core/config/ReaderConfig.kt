package app.reader.sdk.core.config

/** The reader's layout config under the package the book-end recommend layout imports it from. */
typealias ReaderConfig = app.reader.loading.ReaderConfig
