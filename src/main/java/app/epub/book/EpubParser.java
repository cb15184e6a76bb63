/*
 * Opens an EPUB archive from a file path and turns each non-directory zip entry into a Resource.
 * It then reads container.xml to find the package file, lets OpfParser fill an EpubBook from it,
 * and builds the book's NavMap from the NCX table of contents. Binary media entries keep only the
 * archive path and size. Every other entry gets a stream placed right after its local file header,
 * inflated when the entry is deflated. The archive file is closed before container.xml is read.
 * buildCatalog later walks the NavPoint tree depth first, turning each point into a Catalog keyed
 * by cacheKey.
 */
package app.epub.book;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import app.epub.media.MediaTypes;
import app.epub.model.BinaryResource;
import app.epub.model.EpubBook;
import app.epub.model.NavMap;
import app.epub.model.NavPoint;
import app.epub.model.Resource;
import app.epub.model.ResourceDir;
import app.epub.model.ResourceMap;
import app.epub.parser.NcxParser;
import app.epub.parser.OpfConstants;
import app.epub.parser.OpfParser;
import app.epub.parser.ParseState;
import app.epub.zip.Decompressor;
import app.epub.zip.InflateStream;
import app.epub.zip.ZipArchive;
import app.epub.zip.ZipFileEntry;
import app.epub.zip.ZipFormatException;
import app.reader.error.ReaderException;
import app.share.util.ShareUtils;
import app.ui.screen.UiUtils;

import chapter.ChapterItem;

import com.belnevio.reader.lib.datalevel.model.Catalog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Stack;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import kotlin.text.StringsKt;


public final class EpubParser {

    // Chapter id: md5 of "<bookId>_<href>".
    public static final String cacheKey(String bookId, String href) {
        // Example: bookId "b1" and href "Text/ch1.xhtml" hash the string "b1_Text/ch1.xhtml", so
        // nav points that differ only by fragment share one chapter id.
        String result = UiUtils.md5(bookId + '_' + href);
        return result;
    }

    /**
     * Checks run in this order: a missing file gives -1002, an extension other than "epub" (any
     * case) gives -1003, and an archive whose entries cannot be listed gives -1001. Failures in
     * container.xml, the package file and the NCX are only logged, so the returned book may be
     * partly filled.
     */
    public static final EpubBook parse(String filePath) throws ReaderException, IOException {
        ParseState state = new ParseState();
        long startTime = SystemClock.elapsedRealtime();
        File file = new File(filePath);
        if (!file.exists()) {
            throw new ReaderException(-1002, "文件不存在");
        }
        String fileName = file.getName();
        // Index of the last dot, so "book.EPUB" gives 4 and extension "EPUB", which the
        // case-insensitive compare accepts; with no dot the index is -1 and the whole name is
        // taken as the extension.
        int index = StringsKt.lastIndexOf(fileName, ".", StringsKt.getLastIndex(fileName), false);
        if (index >= file.getName().length()) {
            throw new ReaderException(-1003, "文件格式不匹配");
        }
        String name = file.getName();
        String fileExt = name.substring(index + 1);
        if (!StringsKt.equals("epub", fileExt, true)) {
            throw new ReaderException(-1003, "文件格式不匹配");
        }

        ZipArchive zip = new ZipArchive(file);
        // Entries whose media type is in this list become BinaryResource; all others get an opened
        // stream.
        Collection binaryTypes = Arrays.asList(MediaTypes.BINARY);
        int defaultValue = OpfConstants.DEFAULT;
        ResourceMap resources = new ResourceMap();
        // Stays null when listing the entries throws an IOException; that exception is logged and
        // then reported as ReaderException -1001.
        ZipArchive.EntryEnumeration entries = null;
        try {
        try {
            Iterator<ZipFileEntry> iterator = zip.getEntries().values().iterator();
            entries = new ZipArchive.EntryEnumeration(iterator);
        } catch (IOException e) {
            ShareUtils.logReaderError(Log.getStackTraceString(e));
        }
        if (entries == null) {
            throw new ReaderException(-1001, "this book may be not a epub file");
        }
        // One ResourceDir per directory path, so all files in the same folder share a single
        // instance.
        Map<String, ResourceDir> dirByName = new HashMap<>();
        while (entries.hasMoreElements()) {
            ZipFileEntry entry = entries.nextElement();
            if (entry != null) {
                int count = entry.name.length();
                boolean isDirectory = false;
                // A name ending in '/' is a directory entry and yields no resource; an empty name
                // counts as a file.
                if (count > 0) {
                    char last = entry.name.charAt(count - 1);
                    if (last == '/') {
                        isDirectory = true;
                    }
                }
                if (isDirectory) {
                    continue;
                }
                String entryName = entry.name;
                Resource res = null;
                boolean isBin = false;
                if (binaryTypes != null && !binaryTypes.isEmpty()) {
                    isBin = binaryTypes.contains(MediaTypes.typeOf(entryName));
                }
                if (isBin) {
                    // binary entry: referenced by archive path and size
                    String path = zip.path;
                    // The uncompressed size is read as unsigned only when the lowest flag bit is
                    // set; otherwise -1 is passed.
                    long size = (entry.flags & 1) != 0 ? (entry.size & 0xFFFFFFFFL) : -1;
                    Resource bin = new BinaryResource(path, size, entryName);
                    res = bin;
                } else {
                    // other entries: stream opened behind the local file header
                    Map<String, ZipFileEntry> entryMap = zip.getEntries();
                    String entryKey = entry.name;
                    ZipFileEntry localEntry = entryMap.get(entryKey);
                    if (localEntry == null) {
                        throw new NoSuchElementException(entryKey);
                    }
                    InputStream stream = null;
                    long dataOffset;
                    // Seek and read use the shared zip.raf and zip.buffer, so they run under the
                    // lock, keeping another reader from moving the file pointer between them.
                    synchronized (zip.raf) {
                        zip.raf.seek(localEntry.localHeaderOffset);
                        zip.raf.readFully(zip.buffer);
                        // The buffer must start with the local file header signature. The method
                        // at offset 8 and the name length at offset 26 must match the central
                        // entry, or a ZipFormatException stops parsing.
                        if (zip.readInt(zip.buffer, 0) != 67324752) {
                            throw new ZipFormatException("Wrong Local header signature: " + zip.path);
                        }
                        if (localEntry.method != zip.readShort(zip.buffer, 8)) {
                            throw new ZipFormatException("Compression method mismatch: " + zip.path);
                        }
                        if (localEntry.name.length() != zip.readShort(zip.buffer, 26)) {
                            throw new ZipFormatException("file name length mismatch: " + zip.path);
                        }
                        int nameLen = localEntry.name.length();
                        int extraLen = zip.readShort(zip.buffer, 28);
                        int variableLen = nameLen + extraLen;
                        long headerOffset = localEntry.localHeaderOffset;
                        // Data begins after the fixed 30-byte local header plus the name and extra
                        // field. For example, a header at 1000 with a 20-char name and 4 extra
                        // bytes puts the data at 1054.
                        dataOffset = (long) 30 + (long) variableLen + headerOffset;
                    }
                    short method = localEntry.method;
                    RandomAccessFile raf = zip.raf;
                    // The compressed size is taken as unsigned only when flag value 2 is set;
                    // otherwise -1 is passed.
                    long compressedSize = (localEntry.flags & 2) != 0 ? (localEntry.compressedSize & 0xFFFFFFFFL) : -1L;
                    ZipArchive.EntryStream entryStream = new ZipArchive.EntryStream(raf, dataOffset, compressedSize);
                    InputStream buffered = new BufferedInputStream(entryStream);
                    stream = buffered;
                    // Method 0 is read as stored bytes, method 8 is wrapped in an InflateStream,
                    // and any other method throws.
                    if (method != 0) {
                        if (method != 8) {
                            throw new ZipFormatException("Unknown compression method " + method);
                        }
                        Decompressor decompressor = new Decompressor(true);
                        stream = new InflateStream(buffered, decompressor);
                    }
                    Resource xmlRes = new Resource(stream, entry.name);
                    res = xmlRes;

                }
                // An entry inside a folder registers its file name against the shared ResourceDir.
                // A later entry with the same file name in another folder replaces that mapping.
                // Entries with no separator, or one at index 0, are not registered.
                int separatorIndex = entry.name.lastIndexOf(File.separator);
                if (separatorIndex > 0) {
                    String dirPath = entry.name.substring(0, separatorIndex);
                    String childName = entry.name.substring(separatorIndex + 1);
                    ResourceDir resourceDir = dirByName.get(dirPath);
                    if (resourceDir == null) {
                        resourceDir = new ResourceDir(dirPath);
                        dirByName.put(dirPath, resourceDir);
                    }
                    resources.dirByName.put(childName, resourceDir);
                }
                // XHTML resources are given UTF-8 as their encoding.
                if (res.mediaType == MediaTypes.XHTML) {
                    res.encoding = "UTF-8";
                }
                resources.add(res);
            }
        }
        } finally {
        // The archive is marked closed and its entry map dropped even when listing or a header
        // check throws.
        synchronized (zip.raf) {
            zip.closed = true;
            zip.entries = null;
            zip.raf.close();
        }
        }
        EpubBook epub = new EpubBook();
        resources.getResource("mimetype");
        final Resource containerResource = resources.getResource("META-INF/container.xml");
        // Default package path, used when container.xml is absent, fails to parse, or gives a
        // blank full-path.
        String containerHref = "OEBPS/content.opf";
        if (containerResource != null) {
            String fullPath;
            try {
                Document doc = ShareUtils.parseDocument(containerResource);
                Element container = doc.getDocumentElement();
                NodeList rootFiles = container.getElementsByTagName("rootfiles");
                // Only the first rootfile of the first rootfiles element is used.
                Element rootFilesElement = (Element) rootFiles.item(0);
                NodeList rootfileElements = rootFilesElement.getElementsByTagName("rootfile");
                Element rootFileElement = (Element) rootfileElements.item(0);
                fullPath = rootFileElement.getAttribute("full-path");
            } catch (Exception e) {
                ShareUtils.logReaderError(Log.getStackTraceString(e));
                fullPath = "OEBPS/content.opf";
            }
            if (!ShareUtils.isBlank(fullPath)) {
                containerHref = fullPath;
            }
        }
        Resource resource = resources.getResource(containerHref);
        try {
            // Any exception from the package step is logged, and parsing goes on with the book as
            // filled so far.
            OpfParser.parse(resource, state, epub, resources);
        } catch (Exception e) {
            ShareUtils.logReaderError(Log.getStackTraceString(e));
        }

        try {
            // epub.toc is filled by the package step above, so this must run after it. A missing
            // NCX resource is logged, and any exception here leaves epub.navMap unset.
            Resource ncxResource = epub.toc.resource;
            if (ncxResource == null) {
                ShareUtils.logReaderLevel(Log.ERROR, "NCXDocument", "Book does not contain a table of contents file");
            } else {
                Document ncxDocument = ShareUtils.parseDocument(ncxResource);
                // navMap is looked up in the NCX namespace, and its child nodes are parsed into
                // the book's top-level NavPoints.
                Element navMapElement = ShareUtils.getFirstElement(ncxDocument.getDocumentElement(), "http://www.daisy.org/z3986/2005/ncx/", "navMap");
                NodeList navNodes = navMapElement.getChildNodes();
                NavMap result = new NavMap(NcxParser.parseNavPoints(navNodes, epub));
                epub.navMap = result;
            }
        } catch (Exception e) {
            ShareUtils.logReaderLevel(Log.ERROR, "NCXDocument", e.getMessage());
        }

        long endTime = SystemClock.elapsedRealtime();
        // Elapsed wall time of the whole parse, logged at debug level.
        long duration = endTime - startTime;
        String timeMessage = "解析epub文件耗时: " + duration + " ms.";
        ShareUtils.logReaderDebug(timeMessage);
        return epub;
    }

    // Adds the nav point and its children to the catalog tree; top-level entries go into result.
    public static final int buildCatalog(String bookId, NavPoint root, final LinkedHashMap<String, ChapterItem> chapterItems, Stack<NavPoint> trace, Stack<Catalog> stack, int depth, final int maxDepth, LinkedList<Catalog> result) {
        String fragment = root.fragment;
        Resource resource = root.resource;
        String href = resource.href;
        // The chapter id comes from the resource href alone, so the fragment is kept separately on
        // the catalog.
        String chapterId = cacheKey(bookId, href);
        String title = root.title;
        Catalog catalog = new Catalog(chapterId, title);
        catalog.setHref(href);
        // An existing ChapterItem with this chapter id takes the catalog's name as its chapter
        // name.
        ChapterItem item = chapterItems.get(catalog.getChapterId());
        if (item != null) {
            String catalogName = catalog.getCatalogName();
            item.setChapterName(catalogName);
        }
        if (!TextUtils.isEmpty(fragment)) {
            catalog.setFragmentId(fragment);
        }
        // A non-empty trace means this point is nested, so it hangs under the Catalog on top of
        // stack at level depth. Example: root A called with empty stacks goes into result, and its
        // child B, called at depth 1, gets A as parent and level 1.
        if (!trace.isEmpty()) {
            Catalog parent = stack.peek();
            catalog.setParent(parent);
            catalog.setLevel(depth);
            parent.getChildren().add(catalog);
        }
        if (!catalog.hasParent()) {
            result.add(catalog);
        }
        // trace and stack are pushed and popped together, so the top of stack is always the
        // catalog of the nav point on top of trace.
        trace.push(root);
        stack.push(catalog);
        // deep is the largest value returned by the children, starting at 0, so a point with no
        // children returns 0.
        int deep = 0;
        for (NavPoint child : root.children) {
            deep = Math.max(deep, buildCatalog(bookId, child, chapterItems, trace, stack, depth + 1, maxDepth, result));
        }
        // Popping restores both stacks, so the next sibling finds the same parent on top.
        trace.pop();
        stack.pop();
        return deep;
    }
}
