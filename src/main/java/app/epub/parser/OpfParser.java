/*
 * Fills an EpubBook from its package document. It installs the loader, matches each manifest item
 * to a file already in the ResourceMap, appends the spine's idrefs to ParseState in reading order,
 * and takes the table of contents from the spine's toc attribute or else the first item declared
 * as NCX. baseOf and resolve turn document-relative hrefs into archive paths and are shared with
 * NcxParser.
 */
package app.epub.parser;

import app.epub.model.EpubBook;
import app.epub.model.Manifest;
import app.epub.model.ManifestItem;
import app.epub.model.Resource;
import app.epub.model.ResourceLoader;
import app.epub.model.ResourceMap;
import app.share.util.ShareUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the package (OPF) document into the book: the manifest's files (hrefs resolved against
 * the package's folder), the spine's order and its table of contents file, and the loader that
 * hands out the book's files.
 */
public final class OpfParser {

    private OpfParser() {
    }

    public static void parse(Resource opf, ParseState state, EpubBook book, ResourceMap resources) throws Exception {
        // This is set before the null check, so the book has a loader even when parsing then
        // fails.
        book.resourceLoader = new ResourceLoader(resources);
        if (opf == null) {
            throw new IllegalArgumentException("the book has no package document");
        }
        Document document = ShareUtils.parseDocument(opf);
        Element root = document.getDocumentElement();
        String base = baseOf(opf.href);

        Manifest manifest = new Manifest();
        Map<String, ManifestItem> byId = new HashMap<>();
        // Only items in the OPF namespace are found; an item whose href is empty or names no file
        // in the map is skipped.
        NodeList items = root.getElementsByTagNameNS(OpfConstants.NAMESPACE_OPF, "item");
        for (int i = 0; i < items.getLength(); i++) {
            Element item = (Element) items.item(i);
            String href = item.getAttribute("href");
            if (href.isEmpty()) {
                continue;
            }
            Resource resource = resources.getResource(resolve(base, href));
            if (resource == null) {
                continue;
            }
            String mediaType = item.getAttribute("media-type");
            // The declared media-type only fills a gap: a known extension wins, so "ch1.xhtml"
            // stays XHTML whatever the item says.
            if (!mediaType.isEmpty() && resource.mediaType == null) {
                resource.mediaType = mediaType;
            }
            ManifestItem manifestItem = new ManifestItem(item.getAttribute("id"), resource);
            manifest.items.add(manifestItem);
            // A repeated id leaves the later item in byId, though both stay in the manifest.
            byId.put(manifestItem.id, manifestItem);
        }
        book.manifest = manifest;

        Element spine = ShareUtils.getFirstElement(root, OpfConstants.NAMESPACE_OPF, "spine");
        if (spine != null) {
            NodeList refs = spine.getElementsByTagNameNS(OpfConstants.NAMESPACE_OPF, "itemref");
            for (int i = 0; i < refs.getLength(); i++) {
                // A missing idref is added as an empty string.
                state.spineIds.add(((Element) refs.item(i)).getAttribute("idref"));
            }
            ManifestItem toc = byId.get(spine.getAttribute("toc"));
            if (toc != null) {
                book.toc.resource = toc.resource;
            }
        }
        if (book.toc.resource == null) {
            for (int i = 0; i < items.getLength(); i++) {
                Element item = (Element) items.item(i);
                ManifestItem manifestItem = byId.get(item.getAttribute("id"));
                // This tests the item's declared media-type attribute, not the resource's
                // mediaType, and only items kept in byId qualify.
                if (manifestItem != null && OpfConstants.MEDIA_TYPE_NCX.equals(item.getAttribute("media-type"))) {
                    book.toc.resource = manifestItem.resource;
                    break;
                }
            }
        }
    }

    /** The folder of a file's path, with its trailing slash ("" at the top). */
    public static String baseOf(String href) {
        // "OEBPS/content.opf" gives "OEBPS/"; "content.opf" and null give "".
        int slash = href == null ? -1 : href.lastIndexOf('/');
        return slash < 0 ? "" : href.substring(0, slash + 1);
    }

    /** A path relative to base, with "." and ".." steps taken and any "#fragment" left off. */
    public static String resolve(String base, String href) {
        int hash = href.indexOf('#');
        if (hash >= 0) {
            href = href.substring(0, hash);
        }
        java.util.LinkedList<String> parts = new java.util.LinkedList<>();
        // A leading slash starts at the archive's root and ignores base, and a ".." at the top is
        // dropped, so a path never climbs above the root. With base "OEBPS/text/" and
        // "../images/a.png#x", the parts OEBPS, text, .., images, a.png become
        // "OEBPS/images/a.png".
        for (String part : (href.startsWith("/") ? href.substring(1) : base + href).split("/")) {
            if (part.isEmpty() || part.equals(".")) {
                continue;
            }
            if (part.equals("..")) {
                if (!parts.isEmpty()) {
                    parts.removeLast();
                }
            } else {
                parts.add(part);
            }
        }
        return String.join("/", parts);
    }
}
