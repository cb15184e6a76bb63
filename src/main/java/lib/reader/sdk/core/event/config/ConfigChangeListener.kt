package lib.reader.sdk.core.event.config

import app.reader.dispatch.config.ConfigListener

/**
 * A reader settings listener that names the two changes it cares about: the font (delivered as
 * onFontNameChanged) and the line spacing (delivered as onPaddingChanged, see
 * ReaderConfig.setColumnSpacing). The other callbacks do nothing unless overridden.
 */
interface ConfigChangeListener : ConfigListener {

    fun onFontStyleChanged(fontFamily: String) {}

    fun onLineSpaceChanged(newLineSpaceIndex: Int) {}

    override fun onFontNameChanged(fontName: String?) = onFontStyleChanged(fontName ?: "")

    override fun onPaddingChanged(paddding: Int) = onLineSpaceChanged(paddding)

    override fun onLineHeightChanged(lineHeight: Int) {}

    override fun onMarginChanged(paddingLeft: Int, paddingRight: Int) {}

    override fun onPageChanged(page: Int) {}

    override fun onPageScrolled(position: Int, offset: Int) {}
}
