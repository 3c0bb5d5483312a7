package com.example.prpromobile.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Base64
import java.io.ByteArrayOutputStream

object ImageOptimizer {

    /**
     * Scales a bitmap so its long edge is at most maxDimension, compresses it
     * as JPEG and returns the result as a Base64 string.
     */
    fun optimizeAndToBase64(bitmap: Bitmap, maxDimension: Int = 1080, quality: Int = 80): String {
        val width = bitmap.width
        val height = bitmap.height
        val ratio: Float

        // The long edge picks the ratio. Square images take the height branch, which gives the
        // same result. Example: 4000x3000 with maxDimension 1080 gives a ratio of 0.27 and a
        // 1080x810 output.
        if (width > height) {
            ratio = maxDimension.toFloat() / width.toFloat()
        } else {
            ratio = maxDimension.toFloat() / height.toFloat()
        }

        // Only resize if the image is larger than our max dimension
        val finalRatio = if (ratio < 1.0f) ratio else 1.0f

        val matrix = Matrix()
        matrix.postScale(finalRatio, finalRatio)

        val resizedBitmap = Bitmap.createBitmap(
            bitmap, 0, 0, width, height, matrix, true
        )

        val byteArrayOutputStream = ByteArrayOutputStream()
        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()

        // Return as base64 string
        return Base64.encodeToString(byteArray, Base64.DEFAULT)
    }
}
