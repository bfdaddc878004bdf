/*
 * Draws a coin behind a cave image, with the coin's height standing for a points value against
 * BuildConfig.MAX_POINTS. When the view gets its size, it scales the cave image to fill the view
 * and starts a coroutine on Dispatchers.Default. That coroutine finds the cave's first transparent
 * row, then steps the coin from the stored previous points toward the stored target points,
 * redrawing on the main thread after each step. When the steps end, the target is saved as the new
 * previous points. The animating flag is checked so that later size changes skip starting another
 * run while one is in progress.
 */
package com.cydavo.car.ui.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.cydavo.car.BuildConfig
import com.cydavo.car.R
import com.cydavo.car.helper.PreferenceManager
import com.cydavo.car.helper.spToPx
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DrawView(context: Context?, attrs: AttributeSet?) : View(context, attrs),
    CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    val textSize = 12f //spToPx

    /**
     * Y of the first fully transparent pixel down the middle column of the scaled cave image, or 0
     * if there is none; every coin position is measured from it.
     */
    var transparentTop = 0
    private var imageBitmap: Bitmap? = BitmapFactory.decodeResource(this.context.resources, R.drawable.cave)
    private var bitCoin: Bitmap? = BitmapFactory.decodeResource(this.context.resources, R.drawable.bitcoin)


    /**
     * Y of the coin's top edge; the background coroutine writes it and onDraw reads it.
     */
    private var coinPosition = 0f

    private var preferenceManager = PreferenceManager.getInstance(context!!)
    private var textPaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
        textSize = context.spToPx(this@DrawView.textSize)
    }


    private var canvasHeight = 0
    private var canvasWidth = 0
    var animating = false

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        canvasHeight = h
        canvasWidth = w
        resizeBitmap(w, h)
        // Animates from the stored previous points to the stored coin-position points.
        if (!animating) startAnimationOfCoin(preferenceManager.getPreviousPoints(), preferenceManager.getCoinPosition())
        invalidate()
    }

    private fun startAnimationOfCoin(previousPoints: Int, currentPoints: Int) {

        launch {
            animating = true
            // Runs after resizeBitmap in onSizeChanged, so the scan uses the scaled image's rows.
            imageBitmap?.let { transparentTop = getTransparentTop(it) }
            // Both branches start at previousPoints and step by 10, so the last step can stop
            // short of currentPoints: going from 95 down to 70 visits 95, 85 and 75. Equal values
            // draw one step.
            if (previousPoints >= currentPoints) {
                // Moves in steps of 10 points and redraws on the main thread after each step, one
                // frame (16 ms) apart so that each step is drawn.
                for (i in previousPoints downTo currentPoints step 10) {
                    coinPosition = getNewStartPoint(canvasHeight, i)
                    withContext(Dispatchers.Main) {
                        invalidate()
                    }
                    delay(16)
                }
            } else {
                for (i in previousPoints..currentPoints step 10) {
                    coinPosition = getNewStartPoint(canvasHeight, i)
                    withContext(Dispatchers.Main) {
                        invalidate()
                    }
                    delay(16)
                }
            }

            // The next animation starts from here.
            preferenceManager.setPreviousPoints(currentPoints)
            animating = false
        }

    }

    /**
     * Dimensions must be positive for createScaledBitmap. Each size change scales the already
     * scaled bitmap again.
     */
    private fun resizeBitmap(w: Int, h: Int) {
        if (w > 0 && h > 0) {
            imageBitmap = imageBitmap?.let {
                val scaledBitmap = Bitmap.createScaledBitmap(it, w, h, true)
                scaledBitmap.setHasAlpha(true)
                return@let scaledBitmap
            }

        }
    }

    /**
     * Lifts the coin by the share of points it lacks, as a fraction of its own height. With points
     * at half of MAX_POINTS and a 200 px coin, offset = (100 - 50) * 200 / 100 = 100, so the top
     * sits 100 px above transparentTop. At full points the offset is 0; at zero points the coin's
     * bottom rests on transparentTop.
     */
    private fun getNewStartPoint(height: Int, currentPoints: Int): Float {
        val coin = bitCoin ?: return 0f
        val offset = (100 - ((currentPoints.toFloat() / BuildConfig.MAX_POINTS) * 100)) * coin.height / 100
        return transparentTop - offset
    }

    /**
     * The coin is drawn first and centred horizontally; the cave is drawn over it, so the coin
     * shows only through the cave's transparent pixels.
     */
    override fun onDraw(canvas: Canvas?) {

        super.onDraw(canvas)
        canvas?.save()
        val coin = bitCoin
        if (coin != null && canvas != null) {
            canvas.drawBitmap(coin, canvasWidth / 2f - (coin.width / 2f), coinPosition, null)
        }

        imageBitmap?.let { if (canvas != null) canvas.drawBitmap(it, 0f, 0f, null) }

        canvas?.restore()
    }

    /**
     * Compares against Color.TRANSPARENT exactly, so only fully clear pixels with zero colour
     * count.
     */
    private fun getTransparentTop(bitmap: Bitmap): Int {
        val x = (bitmap.width / 2f).toInt()
        for (y in 0 until bitmap.height) {
            if (bitmap.getPixel(x, y) == Color.TRANSPARENT) {
                return y
            }
        }
        return 0
    }

}
