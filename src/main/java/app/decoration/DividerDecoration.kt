/*
 * Draws a horizontal divider drawable under every visible RecyclerView child except the last,
 * inset by a fixed 32 pixels on each side. With a null drawable nothing is drawn.
 */
package app.decoration

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class DividerDecoration(private val divider: Drawable?) : RecyclerView.ItemDecoration() {
    private val dividerWidth = divider?.intrinsicWidth
    private val dividerHeight = divider?.intrinsicHeight

    @Override
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Without an adapter no dividers are drawn.
        if (parent.adapter != null) {
            val decoratorLeft = 32
            val decoratorRight = parent.width - 32

            val childCount = parent.childCount

            for (i in 0 until childCount) {
                // No divider below the last child
                if (i != parent.childCount - 1) {
                    val child = parent.getChildAt(i)

                    val params = child.layoutParams as RecyclerView.LayoutParams

                    // The divider starts just below the child's bottom margin and is as tall as
                    // the drawable's intrinsic height, or 0 when the drawable is null.
                    val decoratorTop = child.bottom + params.bottomMargin
                    val decoratorBottom = decoratorTop + (divider?.intrinsicHeight ?: 0)

                    divider?.setBounds(decoratorLeft, decoratorTop, decoratorRight, decoratorBottom)
                    divider?.draw(canvas)
                }
            }
        }
    }
}
