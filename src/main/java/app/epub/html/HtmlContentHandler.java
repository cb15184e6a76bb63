package app.epub.html;

import org.xml.sax.ContentHandler;

/**
 * Adds no methods. It gives this package a named ContentHandler type.
 */
public interface HtmlContentHandler extends ContentHandler {

}
