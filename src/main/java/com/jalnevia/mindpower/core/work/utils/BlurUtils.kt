package com.jalnevia.mindpower.core.work.utils

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

/**
 * Returns a new bitmap and leaves the input unchanged. The blur intrinsic accepts a radius in (0,
 * 25] and works on U8_4, meaning ARGB_8888 pixels.
 */
fun blurBitmap(context: Context, blurRadius: Float = 20f, bitmap: Bitmap): Bitmap {
    // The output uses the same size and config so the output allocation can copy straight into it.
    val output = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config!!)

    val rs = RenderScript.create(context, RenderScript.ContextType.DEBUG)
    try {
        val allocationIn = Allocation.createFromBitmap(rs, bitmap)
        val allocationOut = Allocation.createTyped(rs, allocationIn.type)

        // Create an Intrinsic Blur Script using the RenderScript
        val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))

        blurScript.apply {
            // Set the blur radius
            setRadius(blurRadius)

            setInput(allocationIn)
            forEach(allocationOut)
        }

        // Copy the final bitmap created by the output Allocation to the output bitmap
        allocationOut.copyTo(output)
        blurScript.destroy()
        allocationIn.destroy()
        allocationOut.destroy()
    } finally {
        rs.finish()
        rs.destroy()
    }

    return output
}
