/*
 * Turns the navPoint elements of an NCX into NavPoint trees: parseNavPoints keeps only navPoint
 * elements of a node list, and readNavPoint fills each one and recurses into its child nodes for
 * nested entries. Every src is resolved against the folder of book.toc.resource and looked up
 * through book.resourceLoader, so OpfParser.parse must have set both first; with no loader, every
 * navPoint is dropped.
 */
package app.epub.parser;

import app.epub.model.EpubBook;
import app.epub.model.NavPoint;
import app.share.util.ShareUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the navPoints of an NCX table of contents: each one's label, the file and anchor its
 * content points to (resolved against the NCX's folder), and its nested navPoints.
 */
public final class NcxParser {
    /**
     * The namespace in which the navLabel's text element is looked up for the title.
     */
    public static final String NAMESPACE_NCX = "http://www.daisy.org/z3986/2005/ncx/";

    private NcxParser() {
    }

    public static List<NavPoint> parseNavPoints(NodeList nodes, EpubBook book) {
        List<NavPoint> result = new ArrayList<>();
        // Recomputed on each recursive call, always from the same toc href: "OEBPS/toc.ncx" gives
        // "OEBPS/".
        String base = OpfParser.baseOf(book.toc.resource != null ? book.toc.resource.href : null);
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node.getNodeType() != Node.ELEMENT_NODE || !"navPoint".equals(node.getLocalName())) {
                continue;
            }
            NavPoint navPoint = readNavPoint((Element) node, book, base);
            if (navPoint != null) {
                result.add(navPoint);
            }
        }
        return result;
    }

    /** A navPoint whose content names no file of the book is left out, with its children. */
    private static NavPoint readNavPoint(Element element, EpubBook book, String base) {
        Element content = null;
        Element label = null;
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            // Only the first content and the first navLabel count; later ones are ignored.
            if ("content".equals(child.getLocalName()) && content == null) {
                content = (Element) child;
            } else if ("navLabel".equals(child.getLocalName()) && label == null) {
                label = (Element) child;
            }
        }
        if (content == null) {
            return null;
        }
        String src = content.getAttribute("src");
        NavPoint navPoint = new NavPoint();
        // resolve drops the fragment, so src "text/ch1.xhtml#s2" looks up "OEBPS/text/ch1.xhtml",
        // and the fragment becomes "s2" below.
        navPoint.resource = book.resourceLoader == null ? null : book.resourceLoader.resources.getResource(OpfParser.resolve(base, src));
        if (navPoint.resource == null) {
            return null;
        }
        int hash = src.indexOf('#');
        navPoint.fragment = hash >= 0 ? src.substring(hash + 1) : null;
        // A missing label, or a title read as null, ends up as an empty title.
        navPoint.title = label == null ? "" : ShareUtils.getElementText(ShareUtils.getFirstElement(label, NAMESPACE_NCX, "text"));
        if (navPoint.title == null) {
            navPoint.title = "";
        }
        navPoint.children.addAll(parseNavPoints(element.getChildNodes(), book));
        return navPoint;
    }
}
