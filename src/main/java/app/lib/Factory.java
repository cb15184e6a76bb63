package app.lib;

import org.ccil.cowan.tagsoup.HTMLSchema;

/** The tagsoup HTML schema that the epub html parsers share (SharedFactoryHolder). */
public class Factory extends HTMLSchema {
}
