package com.example.prpromobile.ui.custom

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.sin

/**
 * Draws layered translucent sine waves on black, redrawn each animation frame while the animator
 * runs.
 */
class WaveBackgroundView(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    data class Wave(
        var amplitude: Float, // Height of wave
        var frequency: Float, // Density of wave
        var speed: Float,     // Animation speed
        var color: Int,
        var offsetY: Float,   // Vertical position
        var lineWidth: Float
    )

    /**
     * Empty until the first size change, so nothing is drawn before layout.
     */
    private val waves = mutableListOf<Wave>()
    /**
     * One paint is shared by all waves, so color and width are set again for each wave before
     * drawing.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    private var animationPhase = 0f
    private var animator: ValueAnimator? = null

    init {
        // Ensure background is black
        setBackgroundColor(Color.BLACK)
        
        // Setup base paint
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Wave offsets depend on height, so waves are rebuilt only when the size actually changes.
        if (w != oldw || h != oldh) {
            setupWaves()
        }
    }

    private fun setupWaves() {
        // Cleared first so repeated resizes keep exactly four waves and the density scaling below
        // is applied once.
        waves.clear()
        val h = height.toFloat()
        val centerY = h / 2f
        // Vertical band around the center in which the waves are spread
        val spread = h * 0.15f
        
        // Define different wave layers
        
        // Wave 1: Brightest, above center
        waves.add(Wave(40f, 0.015f, 2.0f, Color.parseColor("#4DFFFFFF"), centerY - 0.8f * spread, 3f))
        
        // Wave 2: Offset, slightly different frequency
        waves.add(Wave(50f, 0.012f, 1.5f, Color.parseColor("#33FFFFFF"), centerY - 0.3f * spread, 4f))
        
        // Wave 3: Fainter, just below center
        waves.add(Wave(60f, 0.010f, 1.0f, Color.parseColor("#1AFFFFFF"), centerY + 0.2f * spread, 5f))
        
        // Wave 4: Subtle background wave
        waves.add(Wave(45f, 0.018f, 2.5f, Color.parseColor("#0DFFFFFF"), centerY + spread * 0.7f, 2f))
        
        // Scale frequencies based on screen density
        val density = resources.displayMetrics.density
        for (wave in waves) {
            // Divides by half the density: at density 2 frequencies are unchanged, at density 3
            // the first wave goes from 0.015 to 0.01.
            wave.frequency /= (0.5f * density)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        
        for (wave in waves) {
            paint.color = wave.color
            paint.strokeWidth = wave.lineWidth
            
            // The path is reused across waves and frames instead of allocating in onDraw.
            path.reset()
            
            val w = width
            
            // Start point
            val startX = 0f
            // Horizontal step in pixels between path points
            val step = 8
            
            // y = offset + amp * sin(freq * x + phase * speed)
            
            var startY = wave.offsetY + wave.amplitude * sin(0.0 * wave.frequency + animationPhase * wave.speed).toFloat()
            path.moveTo(startX, startY)
            
            // Points every 8 px; if the width is not a multiple of 8 the last point stops short,
            // e.g. 1080 for a width of 1085.
            for (x in 0..w step step) {
                val angle = (x * wave.frequency) + (animationPhase * wave.speed)
                val y = wave.offsetY + wave.amplitude * sin(angle.toDouble()).toFloat()
                path.lineTo(x.toFloat(), y)
            }
            
            canvas.drawPath(path, paint)
        }
    }
    
    fun startAnimation() {
        // Cancelling first keeps a single animator driving the phase when started twice.
        animator?.cancel()
        // Full cycle 2*PI
        animator = ValueAnimator.ofFloat(0f, (2 * Math.PI).toFloat()).apply {
            duration = 4000 // ms for full phase shift (loop)
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { 
                animationPhase = it.animatedValue as Float
                postInvalidateOnAnimation()
            }
            start()
        }
    }
    
    fun stopAnimation() {
        animator?.cancel()
        animator = null
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animator so it no longer invalidates a detached view.
        stopAnimation()
    }
}
