package app.reader.scan;

import org.ccil.cowan.tagsoup.HTMLScanner;
import org.ccil.cowan.tagsoup.ScanHandler;
import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

/**
 * The tagsoup scanner that reads its html from input (the rest of a CharScanner's source) instead
 * of the parser's input source; without an input it reads the parser's reader.
 */
public class HtmlScanner extends HTMLScanner {
    public CharScanner input;

    @Override
    public void scan(Reader reader, ScanHandler handler) throws IOException, SAXException {
        if (input == null) {
            super.scan(reader, handler);
            return;
        }
        String rest = input.source.substring(Math.min(input.pos, input.source.length()));
        input.pos = input.source.length();
        super.scan(new StringReader(rest), handler);
    }
}
