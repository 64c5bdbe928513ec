/*
 * An in-memory media store for tests: each row pairs a real file under external storage with the
 * values it was inserted with, keyed by an id that only grows. Inserting a row also registers
 * stream suppliers with Robolectric's content resolver, so reading or writing the row's URI goes
 * to that file. Queries build a cursor from the rows, deriving path, size and folder columns from
 * the file. Install registers one provider under the media authority and reuses it afterwards, and
 * picture writes real PNGs that tests can add.
 */
package com.dalrolix.yaqishi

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
import java.io.FileInputStream
import java.io.FileOutputStream
import javax.imageio.ImageIO
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The device's media store (content://media/...), which the gallery reads from and the album is
 * written to: rows with a file each under the external storage's DCIM folder.
 */
class Gallery : ContentProvider() {
    private class Row(val file: File, val values: ContentValues)

    /**
     * Insertion order is kept, so a query over all rows and files() both list rows oldest first.
     */
    private val rows = LinkedHashMap<Long, Row>()
    /**
     * Ids start at 1 and are never reused after a delete.
     */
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
        // A RELATIVE_PATH such as "Pictures/x" is resolved under external storage; without one the
        // file goes to DCIM.
        val dir = File(Environment.getExternalStorageDirectory(), v.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) ?: Environment.DIRECTORY_DCIM)
        dir.mkdirs()
        // An unnamed row is named after the id it is about to get, so the first one is "media_1"
        // with id 1.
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

    /**
     * A URI whose last segment is not a number, or names no row, gives null.
     */
    private fun row(uri: Uri) = uri.lastPathSegment?.toLongOrNull()?.let { rows[it] }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val row = row(uri) ?: throw java.io.FileNotFoundException(uri.toString())
        // Write modes create the parent folder first, because the file may not exist yet.
        if (mode.contains('w')) row.file.parentFile?.mkdirs()
        return ParcelFileDescriptor.open(row.file, ParcelFileDescriptor.parseMode(mode))
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)
        val cursor = MatrixCursor(columns)
        // A URI ending in an id lists at most that row; an unknown id gives an empty cursor.
        val ids = if (uri.lastPathSegment?.toLongOrNull() != null) listOf(ContentUris.parseId(uri)) else rows.keys.toList()
        for (id in ids) {
            val row = rows[id] ?: continue
            cursor.addRow(columns.map { c ->
                when (c) {
                    MediaStore.MediaColumns._ID -> id
                    MediaStore.MediaColumns.DATA -> row.file.absolutePath
                    MediaStore.MediaColumns.SIZE -> row.file.length()
                    // Files in the same folder share a bucket id, because it is the hash of the
                    // lowercased folder path.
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
        // Changed values are merged in, but the row's file stays where it is, even if DISPLAY_NAME
        // changes.
        values?.let { row.values.putAll(it) }
        return 1
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val row = uri.lastPathSegment?.toLongOrNull()?.let { rows.remove(it) } ?: return 0
        // Deleting a row also deletes its file.
        row.file.delete()
        return 1
    }

    companion object {
        /** The media store of this test's device (installed on first use). */
        fun install(): Gallery =
            RuntimeEnvironment.getApplication().contentResolver.acquireContentProviderClient(MediaStore.AUTHORITY)?.localContentProvider as? Gallery
                ?: Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)

        /** A real PNG picture named [name] in the device's camera folder, as a gallery holds. */
        fun picture(name: String, w: Int = 64, h: Int = 64): File {
            val img = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
            // The picture is one solid colour of w by h pixels (64 by 64 by default).
            img.createGraphics().apply { color = Color(30, 120, 220); fillRect(0, 0, w, h); dispose() }
            val dir = File(Environment.getExternalStorageDirectory(), "DCIM/Camera").apply { mkdirs() }
            return File(dir, name).also { ImageIO.write(img, "png", it) }
        }
    }
}
