/*
 * Serializable chapter record with identity, title offsets, depth, anchors and a parent link,
 * whose writeObject and readObject define their own stream layout. readObject must read the same
 * fields, in the same order and with the same primitive or object calls, as writeObject writes
 * them, or the stream falls out of step.
 */
package chapter

import com.belnevio.reader.lib.datalevel.model.AbsExtra
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.util.LinkedList

class ChapterItem(
        var chapterId: String, var chapterName: String) : AbsExtra(), Serializable {

    var version = ""

    var contentMd5: String = ""

    var sourceUrl: String = ""

    /**
     * Written as an object, so serializing a chapter also writes its whole parent chain.
     */
    var parent: ChapterItem? = null

    /**
     * Neither written by writeObject nor set by readObject, and remark is likewise skipped.
     */
    @Transient
    var index = 0

    var titleStartOffset = 0

    var titleEndOffset = 0

    var titleLevel = 0

    var depth = 0

    var href: String = ""

    var fragmentId: String = ""

    var anchors: MutableList<String> = LinkedList<String>()

    var timestamp = 0L

    var remark: String = ""


    companion object {

        /**
         * Must stay unchanged for previously written streams to remain readable.
         */
        private const val serialVersionUID = -16219418_92_112L
    }

    @Throws(IOException::class)
    private fun writeObject(out: ObjectOutputStream) {
        out.writeObject(chapterId)
        out.writeObject(chapterName)
        out.writeObject(version)
        out.writeObject(contentMd5)
        out.writeObject(sourceUrl)
        out.writeLong(timestamp)
        out.writeObject(href)
        out.writeObject(fragmentId)
        out.writeObject(anchors)
        out.writeInt(titleStartOffset)
        out.writeInt(titleEndOffset)
        out.writeInt(titleLevel)
        out.writeInt(depth)
        out.writeObject(parent)
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(inp: ObjectInputStream) {
        // Cast with no fallback, so a null id or name in the stream throws.
        chapterId = inp.readObject() as String
        chapterName = inp.readObject() as String
        // Optional strings and anchors read as null fall back to empty values; anchors must have
        // been written as a LinkedList for the cast to pass.
        version = (inp.readObject() ?: "") as String
        contentMd5 = (inp.readObject() ?: "") as String
        sourceUrl = (inp.readObject() ?: "") as String
        timestamp = inp.readLong()
        href = (inp.readObject() ?: "") as String
        fragmentId = (inp.readObject() ?: "") as String
        anchors = (inp.readObject() ?: LinkedList<String>()) as LinkedList<String>
        titleStartOffset = inp.readInt()
        titleEndOffset = inp.readInt()
        titleLevel = inp.readInt()
        depth = inp.readInt()
        // as? turns anything that is not a ChapterItem, including null, into no parent.
        parent = inp.readObject() as? ChapterItem
    }

    override fun toString(): String {
        return "ChapterItem(" +
                "chapterId='$chapterId', " +
                "chapterName='$chapterName', " +
                "version='$version', " +
                "contentMd5='$contentMd5', " +
                "extraMap=${this.extras}, " +
                "index=$index, " +
                "href='$href', " +
                "fragmentId='$fragmentId', " +
                "titleStartOffset=$titleStartOffset, " +
                "titleEndOffset=$titleEndOffset)"
    }

}
