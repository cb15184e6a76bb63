package app.util

import app.share.util.ShareUtils

/** The MD5 of this string's UTF-8 bytes as 32 lowercase hex digits. */
fun String.md5(): String = ShareUtils.md5(this)
