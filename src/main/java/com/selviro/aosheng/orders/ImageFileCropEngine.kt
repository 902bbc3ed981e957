/*
 * Crops without showing any crop screen. onStartCrop reads the picked image twice through the
 * content resolver: first for its bounds only, then decoded with a power-of-two sample size. It
 * cuts out the centred square, scales it down to at most MAX_SIDE and writes it to the destination
 * as JPEG at quality 90. It then reports straight back through the fragment's onActivityResult,
 * and any IOException on the way is reported as a crop error instead.
 */
package com.selviro.aosheng.orders

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.config.CustomIntentKey
import com.luck.picture.lib.engine.CropFileEngine
import java.io.IOException
import kotlin.math.min

/**
 * Avatar crop for PictureSelector: the centre square of the picked image, at most [MAX_SIDE] px,
 * written to destinationUri as JPEG and handed back as a crop result.
 */
object ImageFileCropEngine : CropFileEngine {

    private const val MAX_SIDE = 1080

    override fun onStartCrop(
        fragment: Fragment, srcUri: Uri, destinationUri: Uri,
        dataSource: ArrayList<String>?, requestCode: Int
    ) {
        val resolver = fragment.requireContext().contentResolver
        try {
            // Bounds first, so a large photo is decoded at a reduced size.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            resolver.openInputStream(srcUri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            var sample = 1
            // Doubles the sample while the short side, halved once more, would still reach
            // MAX_SIDE, so the decoded short side stays at or above MAX_SIDE whenever the source
            // has it. Example: a 4000×3000 photo gives 3000/2 = 1500 ≥ 1080, so sample becomes 2;
            // then 3000/4 = 750 < 1080, so it stays 2 and the photo decodes at about 2000×1500. A
            // zero or negative bound leaves sample at 1.
            while (min(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2
            val options = BitmapFactory.Options().apply { inSampleSize = sample }
            val src = resolver.openInputStream(srcUri)?.use { BitmapFactory.decodeStream(it, null, options) }
                ?: throw IOException("无法读取图片：$srcUri")
            // Example: a 2000×1500 bitmap gives side 1500, a crop starting at x 250, y 0, scaled
            // to 1080×1080. A short side under MAX_SIDE, say 800, is kept at 800 and never
            // enlarged.
            val side = min(src.width, src.height)
            val square = Bitmap.createScaledBitmap(
                Bitmap.createBitmap(src, (src.width - side) / 2, (src.height - side) / 2, side, side),
                min(side, MAX_SIDE), min(side, MAX_SIDE), true
            )
            resolver.openOutputStream(destinationUri)?.use { square.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                ?: throw IOException("无法写入图片：$destinationUri")
            // The result goes directly to the fragment as if a crop activity had returned,
            // carrying the output Uri, the square's size and an aspect ratio of 1.
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, Intent()
                .putExtra(CustomIntentKey.EXTRA_OUTPUT_URI, destinationUri)
                .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, square.width)
                .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, square.height)
                .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 1f))
        } catch (e: IOException) {
            // The read and write failures thrown above both end here with RESULT_CROP_ERROR.
            // Exceptions of other types are not caught.
            fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, Intent().putExtra(Crop.EXTRA_ERROR, e))
        }
    }
}
