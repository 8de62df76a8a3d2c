// Stand-in for the TextDrawable library (not served): a circle in the given colour with the text
// drawn in its centre, built as the callers build it.
package com.amulyakhare.textdrawable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape

class TextDrawable private constructor(private val text: String, color: Int, private val textPaint: Paint) :
    ShapeDrawable(OvalShape()) {

    init {
        paint.color = color
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The baseline is moved down by half the text height so the text is centred vertically.
        val y = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, bounds.exactCenterX(), y, textPaint)
    }

    class Builder {
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

        fun beginConfig() = this

        fun textColor(color: Int) = apply { textPaint.color = color }

        fun fontSize(size: Int) = apply { textPaint.textSize = size.toFloat() }

        fun bold() = apply { textPaint.typeface = Typeface.DEFAULT_BOLD }

        fun endConfig() = this

        fun buildRound(text: String, color: Int) = TextDrawable(text, color, Paint(textPaint))
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
