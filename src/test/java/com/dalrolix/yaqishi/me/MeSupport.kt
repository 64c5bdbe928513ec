package com.dalrolix.yaqishi.me

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.dalrolix.yaqishi.AppTest
import com.therouter.TheRouter
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import javax.imageio.ImageIO
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A plain activity standing for the screen that opens a route (the me drawer's host). */
fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

/** Opens [route] from a host as the me drawer does (no extras), then runs the screen it asked for. */
fun <T : Activity> AppTest.openRoute(route: String, cls: Class<T>): T {
    val host = host()
    TheRouter.build(route).navigation(host)
    return follow(host, cls)
}

/** The row or button of a showing popup whose text is [text]. */
fun AppTest.popupText(text: String): View {
    var found: View? = null
    fun find(v: View): View? {
        if (v is TextView && v.text.toString() == text) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }
    waitFor("popup '$text'") {
        found = ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { d -> d.window?.decorView?.let { find(it) } }
        found != null
    }
    return found!!
}

/** A real PNG picture, as a camera or gallery would hold. */
fun pngFile(dir: File, name: String, w: Int = 64, h: Int = 64): File {
    val img = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
    val g = img.createGraphics()
    g.color = Color(30, 120, 220)
    g.fillRect(0, 0, w, h)
    g.dispose()
    dir.mkdirs()
    return File(dir, name).also { ImageIO.write(img, "png", it) }
}

/**
 * The device's media store (content://media/...), which the gallery reads from and the album is
 * written to: rows with a file each under the external storage's DCIM folder.
 */
class DeviceMediaStore : ContentProvider() {
    private class Row(val file: File, val values: ContentValues)

    private val rows = LinkedHashMap<Long, Row>()
    private var nextId = 1L

    override fun onCreate() = true

    /** Puts a picture into the gallery; its content URI is what a gallery hands back. */
    fun add(file: File): Uri = insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, file.name); put(MediaStore.MediaColumns.MIME_TYPE, "image/png") },
        file)

    /** The files written into the album, in order. */
    fun files(): List<File> = rows.values.map { it.file }.filter { it.exists() }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val v = values ?: ContentValues()
        val dir = File(Environment.getExternalStorageDirectory(), v.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) ?: Environment.DIRECTORY_DCIM)
        dir.mkdirs()
        return insert(uri, v, File(dir, v.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: "media_$nextId"))
    }

    private fun insert(uri: Uri, values: ContentValues, file: File): Uri {
        val id = nextId++
        rows[id] = Row(file, ContentValues(values))
        val row = ContentUris.withAppendedId(uri, id)
        // the streams of the row are its file (Robolectric's resolver opens registered streams first)
        shadowOf(context!!.contentResolver).registerInputStreamSupplier(row) { FileInputStream(file) }
        shadowOf(context!!.contentResolver).registerOutputStreamSupplier(row) { file.parentFile?.mkdirs(); FileOutputStream(file) }
        return row
    }

    private fun row(uri: Uri) = uri.lastPathSegment?.toLongOrNull()?.let { rows[it] }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val row = row(uri) ?: throw java.io.FileNotFoundException(uri.toString())
        if (mode.contains('w')) row.file.parentFile?.mkdirs()
        return ParcelFileDescriptor.open(row.file, ParcelFileDescriptor.parseMode(mode))
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)
        val cursor = MatrixCursor(columns)
        val ids = if (uri.lastPathSegment?.toLongOrNull() != null) listOf(ContentUris.parseId(uri)) else rows.keys.toList()
        for (id in ids) {
            val row = rows[id] ?: continue
            cursor.addRow(columns.map { c ->
                when (c) {
                    MediaStore.MediaColumns._ID -> id
                    MediaStore.MediaColumns.DATA -> row.file.absolutePath
                    MediaStore.MediaColumns.SIZE -> row.file.length()
                    MediaStore.MediaColumns.BUCKET_ID -> row.file.parentFile!!.absolutePath.lowercase().hashCode()
                    MediaStore.MediaColumns.BUCKET_DISPLAY_NAME -> row.file.parentFile!!.name
                    else -> row.values.get(c)
                }
            })
        }
        return cursor
    }

    override fun getType(uri: Uri): String? = row(uri)?.values?.getAsString(MediaStore.MediaColumns.MIME_TYPE)

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        val row = row(uri) ?: return 0
        values?.let { row.values.putAll(it) }
        return 1
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val row = uri.lastPathSegment?.toLongOrNull()?.let { rows.remove(it) } ?: return 0
        row.file.delete()
        return 1
    }

    companion object {
        /** Installs the media store of this test's device. */
        fun install(): DeviceMediaStore = Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)
    }
}
