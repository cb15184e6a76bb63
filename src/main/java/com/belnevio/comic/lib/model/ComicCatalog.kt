/*
 * Holds a chapter's catalog name plus an optional version and content MD5, and serializes itself
 * by hand: writeObject writes chapterId, catalogName, version and contentMd5 in that order, and
 * readObject must read them back in the same order.
 */
package com.belnevio.comic.lib.model

import comic.model.extra.ExtraHolder
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

open class ComicCatalog(chapterId: String, catalogName: String) : ExtraHolder(),
	Serializable {
	var chapterId: String = chapterId
		private set

	var catalogName: String = catalogName
		private set

	var version: String = ""
		private set

	var contentMd5: String = ""
		private set

	var url: String = ""
		set

	/**
	 * A null argument is stored as the empty string, so version never holds null.
	 */
	fun setVersion(version: String?) {
		this.version = version ?: ""
	}

	fun setContentMd5(contentMd5: String?) {
		this.contentMd5 = contentMd5 ?: ""
	}

	@Throws(IOException::class, ClassNotFoundException::class)
	private fun readObject(stream: ObjectInputStream) {
		chapterId = stream.readObject() as String
		catalogName = stream.readObject() as String
		// A null value read from the stream also becomes the empty string, as in the setters.
		version = (stream.readObject() ?: "") as String
		contentMd5 = (stream.readObject() ?: "") as String
	}

	@Throws(IOException::class)
	private fun writeObject(stream: ObjectOutputStream) {
		stream.writeObject(chapterId)
		stream.writeObject(catalogName)
		stream.writeObject(version)
		stream.writeObject(contentMd5)
	}

	companion object {
        /**
         * Changing this value makes previously serialized instances fail to deserialize.
         */
        private const val serialVersionUID: Long = -1621943758171L
    }
}
