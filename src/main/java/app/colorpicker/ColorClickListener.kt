/*
 * Reports a tapped palette swatch: the view's tag holds its position, and that entry's hex string
 * goes to the adapter's listener as a parsed color and as text.
 */
package app.colorpicker

import android.graphics.Color
import android.view.View

internal class ColorClickListener(private val adapter: ColorPaletteAdapter) : View.OnClickListener {
    
    override fun onClick(v: View) {
        val position = v.tag as Int
        // Positions at or past the palette size are ignored.
        if (position < adapter.colors.size) {
            val colorHex = adapter.colorHexAt(position)
            adapter.colorChangeListener?.onColorChanged(Color.parseColor(colorHex), colorHex)
        }
    }
}
