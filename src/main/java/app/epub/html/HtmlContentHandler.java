package app.epub.html;

import android.text.Editable;

import java.io.InputStream;
import java.util.List;

import org.xml.sax.ContentHandler;

/**
 * The package's ContentHandler type, with the call that parses a whole html stream into blocks.
 */
public interface HtmlContentHandler extends ContentHandler {

    List<Editable> convert(InputStream is, HtmlContentHandler handler) throws Exception;
}
