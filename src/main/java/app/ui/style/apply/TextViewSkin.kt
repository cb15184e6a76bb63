/*
 * Applies skin resources to a TextView after the base applier has done its own work. A text-colour
 * attribute is resolved first as a ColorStateList and, when that is null, as a plain colour.
 * Compound drawables come from an array read as left, top, right, bottom. A null entry clears that
 * side, because all four sides are set in one call.
 */
package app.ui.style.apply

import android.view.View
import android.widget.TextView
import app.ui.style.SkinResourceProvider
import app.ui.style.model.StyleAttr

class TextViewSkin constructor(v: View, drawSkin: SkinResourceProvider) :
    StyleApplier(v, drawSkin) {
    @JvmField var textColorSkin: StyleAttr? = null
    @JvmField var drawableSkins: Array<StyleAttr?>? = null

    override fun applyToView() {
        super.applyToView()
        super.view?.let {
            this.textColorSkin?.let { textColorAttr ->
                val textV = view as TextView
                val textColor = converter.getColorStateList(textColorAttr.styleId)
                if (textColor != null) {
                    textV.setTextColor(textColor)
                } else {
                    textV.setTextColor(converter.getColor(textColorAttr.styleId))
                }
            }
            this.drawableSkins?.let { arrDrawableSkins ->
                val textV = view as TextView
                // The array needs at least four entries, or indexing throws.
                val left = arrDrawableSkins[0]?.let { converter.getDrawable(it.styleId) }
                val top = arrDrawableSkins[1]?.let { converter.getDrawable(it.styleId) }
                val right = arrDrawableSkins[2]?.let { converter.getDrawable(it.styleId) }
                val bottom = arrDrawableSkins[3]?.let { converter.getDrawable(it.styleId) }
                textV.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
            }
            Unit
        }
    }
}
