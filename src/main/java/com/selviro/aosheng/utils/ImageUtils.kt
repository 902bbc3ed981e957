/*
 * Wraps Glide to load images into ImageViews, and writes bitmaps to app-private storage. The two
 * loadImg overloads hand a resource id or URL straight to Glide, which fills the view. loadImgZoom
 * instead receives the whole bitmap in a custom target and sizes the view itself, choosing a scale
 * from how the bitmap width compares with the room the parent leaves. saveVideoBitmap encodes a
 * bitmap as PNG into a video_thumb folder under filesDir and returns the file's absolute path.
 */
package com.selviro.aosheng.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.i56s.ktlib.I56sLib
import com.i56s.ktlib.utils.LogUtils
import java.io.File
import java.io.FileOutputStream

object ImageUtils {

    private val TAG = "图片工具类"

    /**
     * 普通图片显示
     *
     */
    fun loadImg(context: Context, resourceId: Int, imageView: ImageView) {
        // Glide.with(context) ties the request to that context's lifecycle, so it stops when that
        // screen is destroyed.
        Glide
            .with(context)
            .load(resourceId)
            .into(imageView)
    }

    /**
     * 普通图片显示
     *
     */
    fun loadImg(context: Context, url: String?, imageView: ImageView, defaultImg: Int = 0) {
        Glide
            .with(context)
            .load(url)
            .placeholder(defaultImg)
            .into(imageView)
    }

    /**
     * 网络图片
     *
     */
    fun loadImgZoom(
        context: Context,
        url: String?,
        imageView: ImageView,
        isCompress: Boolean
    ) {
        // Loading a Bitmap into a CustomTarget built with no size delivers the image at its
        // original size, so the code below works on real pixel dimensions. RESOURCE disk caching
        // stores only the decoded result.
        Glide.with(context).asBitmap().load(url)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {

                    //先设置控件为可缩放
                    val oType: ImageView.ScaleType = imageView.scaleType
                    // FIT_XY stretches the bitmap to whatever size the params get below, so the
                    // view's size alone decides how the image appears.
                    if (oType != ImageView.ScaleType.FIT_XY) {
                        imageView.scaleType = ImageView.ScaleType.FIT_XY
                    }
                    // maxWidth comes from the parent's inner width, not the view's own width,
                    // which the previous load set; the parent must already have been laid out. A
                    // view with no parent falls back to its own width.
                    val params = imageView.layoutParams
                    //获取控件中间的最大宽高
                    val maxWidth = ((imageView.parent as? View)?.let { it.width - it.paddingStart - it.paddingEnd }
                        ?: imageView.width) - imageView.paddingStart - imageView.paddingEnd

                    //图片宽
                    val imgWidth = resource.width
                    //图片高
                    val imgHeight = resource.height

                    // 宽高比
                    val aspectRatio: Double = imgWidth * 1.0 / imgHeight * 1.0

                    //倍率控制（图片宽小于控件宽的三分之一时放大3倍）
                    var scale = 3f

                    //需要压缩
                    if (isCompress && aspectRatio < 0.3) {
                        // Tall images (width under 0.3 of height) with isCompress fill a third of
                        // maxWidth. With maxWidth 900, a 100x500 bitmap gets scale 900/3/100 = 3
                        // and becomes 300x1500. Narrow images outside this case keep the default
                        // 3: a 200-wide bitmap is under 900/3 = 300 and becomes 600 wide.
                        scale = maxWidth / 3f / imgWidth
                    } else if (imgWidth >= maxWidth / 3) {
                        //实际化图片宽度
                        if (imgWidth < maxWidth / 2) {
                            // Widths from a third up to just under half of maxWidth double: 400 on
                            // 900 becomes 800.
                            scale = 2f
                        } else {
                            // Widths of half of maxWidth or more show at original size, so 600 on
                            // 900 stays 600.
                            scale = 1f //默认显示原图
                            if (imgWidth >= maxWidth) {
                                // A bitmap wider than the room shrinks to fit exactly: 1200 on 900
                                // gives scale 0.75 and a width of 900.
                                scale = maxWidth * 1.0f / imgWidth
                            }
                        }
                    }

                    //给实际化的图片设置最大宽高
                    params.width = (imgWidth * scale).toInt() + imageView.paddingStart + imageView.paddingEnd
                    // Padding is added back, so the content area matches the scaled bitmap. Height
                    // uses the same scale, which keeps the aspect ratio.
                    params.height = (imgHeight * scale).toInt() + imageView.paddingTop + imageView.paddingBottom
                    imageView.layoutParams = params
                    imageView.setImageBitmap(resource)

                    // Logs the view size on a later main-thread pass, after the new layout params
                    // were requested.
                    imageView.post {
                        LogUtils.d(
                            TAG,
                            "最终的控件宽：" + imageView.width
                                    + " 高：" + imageView.height
                        )
                    }
                }

                // Left empty, so the view keeps its bitmap when Glide clears this target.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * 保存缩略图
     *
     * @param bitmap
     * @return 本地缓存地址
     */
    fun saveVideoBitmap(bitmap: Bitmap): String {

        // mkdirs also creates missing parents. Its result is not checked, and a missing folder
        // shows up as an exception when the stream is opened.
        val dirPath = File(I56sLib.getContext().filesDir, "video_thumb")
        if (!dirPath.exists()) {
            dirPath.mkdirs()
        }

        // Names come from the current time in milliseconds, so two saves in the same millisecond
        // share one file and the later write replaces the earlier.
        val bitmapName = System.currentTimeMillis().toString() + ".png"
        val file = File(dirPath, bitmapName)

        // Any exception from opening, compressing, flushing or closing lands in the catch, which
        // prints the stack trace and returns instead of throwing.
        try {
            val fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)
            fos.flush()
            fos.close()

            LogUtils.d(TAG, "图片保存成功" + file.absolutePath)
            // The path is returned only after the stream was flushed and closed.
            return file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }
}
