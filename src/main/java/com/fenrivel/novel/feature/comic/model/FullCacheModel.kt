/*
 * Serializable record of one cached comic chapter, keyed by itemId, holding picture batch info,
 * link expiry, names, version, download state and encryption data. Gson maps the annotated fields
 * from their JSON keys; equality and hashing use only itemId.
 */
package com.fenrivel.novel.feature.comic.model

import g.a.a.b.t.EncryptContext
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FullCacheModel(val itemId: String) : Serializable {

    companion object {
        /**
         * Explicit serialVersionUID so Java deserialization does not depend on a compiler-computed
         * value.
         */
        private const val serialVersionUID = -4729059739068676820L
    }

    var bookId = ""
    // 章节中图片的批量加载信息
    var picList: ArrayList<HashMap<Int, PicInfo>> = arrayListOf()
    // 章节图片拉取链接过期时间戳
    var expireTime: Long = -1

    // 书籍名
    @SerializedName("book_name")
    var bookName: String? = null

    // 章节名
    @SerializedName("name")
    var name: String? = null

    // 章节版本
    @SerializedName("chapter_version")
    var version: String? = null

    // 表示当前章节的下载状态
    var itemState: Int = -1

    var cryptStatus = -1
    //加密数据
    var comicKey: String? = null
    var imageKey: String? = null

    //加密数据
    @SerializedName("encrypt_context")
    var encryptContext: EncryptContext? = null


    /**
     * Reports only whether comicKey and imageKey are empty, never their values, and the size of
     * picList rather than its contents.
     */
    override fun toString(): String {
        return "FullCacheModel(itemId='$itemId', bookId='$bookId', picList.size=${picList.size}, expireTime=$expireTime, bookName=$bookName, name=$name, version=$version, itemState=$itemState, cryptStatus=$cryptStatus, comicKey.isEmpty=${comicKey.isNullOrEmpty()}, imageKey.isEmpty=${imageKey.isNullOrEmpty()}" +
                ",encryptContext = $encryptContext)"
    }

    /**
     * Two models with the same itemId are equal whatever their other fields, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FullCacheModel) return false

        if (itemId != other.itemId) return false

        return true
    }

    override fun hashCode(): Int {
        return itemId.hashCode()
    }
}
