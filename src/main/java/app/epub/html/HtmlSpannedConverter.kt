/*
 * Turns an HTML string into a list of Editable blocks with TagSoup. The text is fed through an
 * HtmlScanner over a CharScanner, this converter receives the SAX events as content handler, and
 * the base class collects the blocks. After parsing, each OptimizedTreeText block is optimized
 * before the list is returned.
 */
package app.epub.html

import android.text.Editable
import android.text.TextUtils
import android.util.Log
import app.reader.scan.CharScanner
import app.reader.scan.HtmlScanner
import app.reader.pool.OptimizedTreeText
import app.share.util.ShareUtils
import org.ccil.cowan.tagsoup.Parser
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStreamReader
import org.xml.sax.InputSource
import org.xml.sax.SAXException

class HtmlSpannedConverter(parser: Parser,
                           resourceHandler: RenderConfig,
                           callback: TagHandler?
) :
        HtmlToSpannedConverter(parser, resourceHandler, callback, 2) {

    /**
     * TextUtils.isEmpty treats both null and zero-length text as empty.
     */
    override fun isEditableEmpty(stringBuilder: Editable): Boolean {
        return TextUtils.isEmpty(stringBuilder)
    }

    override fun hasText(builder: StringBuilder): Boolean {
        return !TextUtils.isEmpty(builder)
    }

    /** convertHtml under the name the share code calls it by. */
    fun convert(str: String): List<Editable> = convertHtml(str)

    fun convertHtml(str: String): List<Editable> {
        try {

            val scanner = HtmlScanner()
            scanner.input = CharScanner(str)
            // Setting this property replaces TagSoup's own scanner, so the markup comes from
            // CharScanner(str) and not from the InputSource below.
            xmlReader.setProperty("http://www.ccil.org/~cowan/tagsoup/properties/scanner", scanner)
            xmlReader.contentHandler = this
            // 内容由 scanner 读取，这里的输入流只需为空
            xmlReader.parse(InputSource(InputStreamReader(ByteArrayInputStream(ByteArray(0)), "UTF-8")))
        } catch (e: IOException) {
            // Both IOException and SAXException are logged with their stack trace and rethrown, so
            // no partial block list is returned.
            ShareUtils.logReaderError("HtmlToSpannedConverter %s", "can not convert html: ${Log.getStackTraceString(e)}")
            throw e
        } catch (e: SAXException) {
            ShareUtils.logReaderError("HtmlToSpannedConverter %s", "parse exception: ${Log.getStackTraceString(e)}")
            throw e
        }
        val size = blocks.size
        // Clears the optimized flag before calling optimize() on each OptimizedTreeText block;
        // other block types are returned unchanged.
        for (i in 0 until size) {
            val spanned = blocks[i]
            if (spanned is OptimizedTreeText) {
                val spanned2 = spanned
                spanned2.optimized = false
                spanned2.optimize()
            }
        }

        return blocks
    }

}
