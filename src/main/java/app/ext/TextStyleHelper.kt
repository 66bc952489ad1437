@file:JvmName("TextStyleHelper")

package app.ext

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Shows title in a toolbar's title view. */
fun setTitleText(view: TextView, title: String?) {
    view.text = title
}

fun setOnClickListener(view: View, onClick: (View) -> Unit) {
    view.setOnClickListener { onClick(it) }
}

/**
 * Gives the list its layout manager and adapter; isScroll lets it scroll inside a scrolling parent,
 * hasFixedSize tells it its size does not change with its content.
 */
@JvmOverloads
fun RecyclerView.setupRecyclerView(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true,
    hasFixedSize: Boolean = false,
): RecyclerView {
    this.layoutManager = layoutManager
    setHasFixedSize(hasFixedSize)
    this.adapter = adapter
    isNestedScrollingEnabled = isScroll
    return this
}

/** Sizes a question's text: the base size in pixels (none: left as it is) plus 2 dp per font-size level. */
fun applyTextSize(view: TextView, baseSize: Float?, level: Int) {
    if (baseSize != null) {
        view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, baseSize + level * 2 * view.resources.displayMetrics.density)
    }
}
