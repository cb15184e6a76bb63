package app.epub.book

import prepare.PrepareMonitor
import reader.ReaderClient
import reader.monitor.ReaderMonitor

/*
 * The reader client of an EPUB book provider under the names its timing reports and catalog code
 * read it by: EpubStats is the provider's client (EpubStats.store its catalog, whose book holds
 * the chapters) and EpubStats.reporter the client's monitor.
 */
internal val PrepareMonitor.EpubStats: ReaderClient
    get() = readerClient

internal val ReaderClient.reporter: ReaderMonitor
    get() = report
