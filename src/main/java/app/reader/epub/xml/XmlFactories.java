package app.reader.epub.xml;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * The shared XML factory epub documents are parsed with.
 */
public final class XmlFactories {
    public static final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

    static {
        // The package, container and NCX documents are looked up by their namespaces.
        factory.setNamespaceAware(true);
    }

    private XmlFactories() {
    }

    /** Resolves every external entity to nothing, so parsing never fetches a DTD. */
    public static class NoOpEntityResolver implements EntityResolver {
        @Override
        public InputSource resolveEntity(String publicId, String systemId) {
            return new InputSource(new StringReader(""));
        }
    }
}
