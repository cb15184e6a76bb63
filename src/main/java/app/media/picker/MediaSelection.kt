/*
 * Keeps the user's picked media items in pick order and checks whether one more may be added. The
 * check is made first against the count limit and then against the file size in megabytes.
 * restoreState replaces the whole selection with what a saved bundle holds.
 */
package app.media.picker

import android.content.Context
import android.os.Bundle
import app.media.log.MediaLog
import app.media.preview.MediaError
import com.belnevio.lorviren.R
import com.belnevio.lorviren.model.MediaItem
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern

class MediaSelection {


    @JvmField
    var selectedItems: MutableSet<MediaItem> = LinkedHashSet()

    /*
    * 选择列表添加新选项
    * */
    fun addItem(item: MediaItem): Boolean {
        // Returns false when the item is already in the set, leaving the selection as it was.
        return selectedItems.add(item)
    }

    /*
    * 选择列表找到指定个对象的位置
    * */
    fun indexOfItem(item: MediaItem): Int {
        // Gives a 1-based position in pick order, so the third pick yields 3. An item that is not
        // picked yields Int.MIN_VALUE.
        val i = ArrayList(selectedItems).indexOf(item)
        return if (i == -1) Int.MIN_VALUE else i + 1
    }

    /*
    * 选择列表的大小
    * */
    fun size(): Int {
        return selectedItems.size
    }

    /*
    * 验证状态
    * 1、选择的数目已达到最大可选数目
    * 2、文件大小（MB）不能大于阈值
    *
    * null 表示校验通过，
    * 否则 MediaError Item
    * */
    fun validateItem(item: MediaItem, context: Context): MediaError? {
        val size = selectedItems.size
        // The count check uses ==, so it fires only when the selection is exactly at the limit.
        if (size == MediaDefaults.defaultMode) {
            return MediaError(
                1, context.resources.getQuantityString(
                    R.plurals.max_picture_select_tips,
                    MediaDefaults.defaultMode,
                    MediaDefaults.defaultMode
                )
            )
        }
        val fileSize = item.size
        val numberFormat = NumberFormat.getNumberInstance(Locale.US)
        val decimalFormat = numberFormat as DecimalFormat
        decimalFormat.applyPattern("0.0")
        // Bytes become megabytes with one decimal: 1,572,864 / 1024 / 1024 = 1.5, shown as "1.5".
        val sizeText = decimalFormat.format((fileSize / 1024.toFloat() / 1024.toFloat()).toDouble())
        MediaLog.logInfo("getSizeInMB: $sizeText")
        // Commas are turned into dots so that toFloat can parse the text.
        val replaceAll = Pattern.compile(",").matcher(sizeText).replaceAll(".")
        val sizeF = replaceAll.toFloat()
        return if (sizeF > MediaDefaults.defaultSize) {
            MediaError(
                2, context.getString(R.string.max_upload_size_tips)
            )
        } else {
            null
        }
    }

    /*
    * 恢复 选择列表
    * */
    fun restoreState(savedInstanceState: Bundle?) {
        val selectedItems =
            savedInstanceState?.getParcelableArrayList<MediaItem>("state_selection")
        // A missing bundle or key gives an empty set. Otherwise the saved order is kept and
        // duplicates collapse.
        this.selectedItems = if (selectedItems == null) LinkedHashSet() else LinkedHashSet(
            selectedItems
        )
    }
}
