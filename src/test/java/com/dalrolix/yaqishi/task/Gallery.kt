package com.dalrolix.yaqishi.task

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileNotFoundException
import javax.imageio.ImageIO
import org.robolectric.Robolectric

/**
 * The phone's gallery for the photo pickers: the media store (content://media/...) holding real
 * PNG pictures under DCIM, each answered by its content URI as the system gallery hands it back.
 */
class Gallery : ContentProvider() {
    private val files = LinkedHashMap<Long, File>()

    /** Puts a real [w]×[h] picture named [name] into the gallery; returns its content URI. */
    fun addPicture(name: String, w: Int = 80, h: Int = 60): Uri {
        val img = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply { color = Color(200, 90, 40); fillRect(0, 0, w, h); dispose() }
        val dir = File(Environment.getExternalStorageDirectory(), "DCIM/Camera").apply { mkdirs() }
        val file = File(dir, name).also { ImageIO.write(img, "png", it) }
        val id = files.size + 1L
        files[id] = file
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
    }

    private fun file(uri: Uri) = uri.lastPathSegment?.toLongOrNull()?.let { files[it] }

    /** Where the picture of [uri] is kept on the phone. */
    fun picturePath(uri: Uri): String = file(uri)!!.absolutePath

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor {
        val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE)
        val cursor = MatrixCursor(columns)
        val ids = uri.lastPathSegment?.toLongOrNull()?.let { listOf(it) } ?: files.keys.toList()
        for (id in ids) {
            val f = files[id] ?: continue
            cursor.addRow(columns.map {
                when (it) {
                    MediaStore.MediaColumns._ID -> id
                    MediaStore.MediaColumns.DATA -> f.absolutePath
                    MediaStore.MediaColumns.DISPLAY_NAME -> f.name
                    MediaStore.MediaColumns.MIME_TYPE -> "image/png"
                    MediaStore.MediaColumns.SIZE -> f.length()
                    else -> null
                }
            })
        }
        return cursor
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(uri) ?: throw FileNotFoundException(uri.toString()), ParcelFileDescriptor.parseMode(mode))

    override fun getType(uri: Uri): String? = file(uri)?.let { "image/png" }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

    companion object {
        /** Installs the gallery of this test's phone. */
        fun install(): Gallery = Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
    }
}
