package com.dalrolix.yaqishi.utils

import android.content.Context
import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import java.io.File

object CommonUtils {
    /**
     * The PNG to upload for the picture at [filePath]: the file itself when it is a PNG, else a PNG
     * copy written to the cache, so the picked file stays as it is. Only a copy may be deleted.
     */
    fun pngForUpload(context: Context, filePath: String): String {
        if (ImageUtils.getImageType(filePath) == ImageUtils.ImageType.TYPE_PNG) return filePath
        val copy = File(context.cacheDir, "upload_${System.currentTimeMillis()}.png").absolutePath
        ImageUtils.save(ImageUtils.getBitmap(filePath), copy, Bitmap.CompressFormat.PNG)
        return copy
    }

    /**
     * Maps a level code to its display label. Null or any code outside 1494–1505 falls back to
     * "未知等级".
     */
    fun getLevel(levelType: Int?): String {
        return when(levelType) {
            1494 -> {
                "D1级经销商"
            }
            1495 -> {
                "D2级经销商"
            }
            1496 -> {
                "D3级经销商"
            }
            1497 -> {
                "D4级经销商"
            }
            1498 -> {
                "D5级经销商"
            }
            1499 -> {
                "AA级经销商"
            }
            1500 -> {
                "A级经销商"
            }
            1501 -> {
                "B级经销商"
            }
            1502 -> {
                "C级经销商"
            }
            1503 -> {
                "B1级经销商"
            }
            1504 -> {
                "B2级经销商"
            }
            1505 -> {
                "Y级经销商"
            }
            else -> {
                "未知等级"
            }
        }
    }
}
