package com.dalrolix.yaqishi.customer

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrolix.yaqishi.AppTest
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.app.UserManager
import com.drake.brv.utils.models
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity
import com.therouter.TheRouter
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import com.therouter.router.Navigator
import java.net.URL
import java.util.Calendar
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Helpers of the customer and order tests: screens opened by route as their callers do (and
 * closed after the test, so their event subscriptions end with it), list rows, popups, results of
 * pickers and the captcha a person reads off the screen.
 */
abstract class CustomerScreens : AppTest() {

    private val opened = ArrayList<ActivityController<*>>()

    @After
    fun closeScreens() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    private fun <T : Activity> start(cls: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get()

    /** Opens the screen of route [path] as a caller does, with the extras [extras] puts. */
    fun <T : Activity> route(cls: Class<T>, path: String, extras: Navigator.() -> Navigator = { this }): T {
        val caller = start(Activity::class.java, null)
        TheRouter.build(path).extras().navigation(caller)
        return next(caller, cls)
    }

    /** Runs the screen that [from] asked for, which must be [cls]. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        var intent: Intent? = null
        waitFor("${cls.simpleName} to open") { nextStarted(from)?.also { intent = it } != null }
        assertEquals(cls.name, intent!!.component?.className)
        return start(cls, intent)
    }

    /** Hands the result [picker] finished with back to [caller], which started it for a result. */
    fun giveBack(caller: Activity, picker: Activity) {
        waitFor("${picker.javaClass.simpleName} to finish") { picker.isFinishing }
        val result = shadowOf(picker)
        shadowOf(caller).receiveResult(picker.intent, result.resultCode, result.resultIntent)
    }

    /** The adapter's models of [list]. */
    fun models(list: RecyclerView): List<Any?> = list.models ?: emptyList()

    /** The item views of [list], every model bound (the list is laid out tall enough for all). */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 40000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The row of [list] showing [text]. */
    fun row(list: RecyclerView, text: String): View = rows(list).first { r -> texts(r).any { it.contains(text) } }

    private fun shownViews(): List<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.reversed()

    private fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /** Taps the view of a showing popup that reads [text] (the newest popup first). */
    fun choose(text: String) {
        var view: View? = null
        waitFor("'$text' in a popup") {
            view = shownViews().flatMap { all(it) }.firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
            view != null
        }
        view!!.performClick()
    }

    /** Turns the wheels of the showing date picker to [day] (as a finger would) and confirms. */
    fun pickDate(day: Calendar) {
        var wheels: List<NumberPicker> = emptyList()
        waitFor("date picker") {
            wheels = shownViews().flatMap { all(it) }.filterIsInstance<NumberPicker>()
            wheels.size == 3
        }
        listOf(day[Calendar.YEAR], day[Calendar.MONTH] + 1, day[Calendar.DAY_OF_MONTH]).forEachIndexed { i, v ->
            val old = wheels[i].value
            wheels[i].value = v
            shadowOf(wheels[i]).onValueChangeListener?.onValueChange(wheels[i], old, wheels[i].value)
        }
        popupView(R.id.btnConfirm).performClick()
    }

    fun daysAgo(days: Int): Calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -days) }

    /** Types [text] into the edit box [id] of a showing popup. */
    fun typeInPopup(id: Int, text: String) = (popupView(id) as EditText).setText(text)

    /** A real PNG picture in the device's camera folder, as a gallery holds. */
    fun photo(name: String): File {
        val img = BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply { color = java.awt.Color(40, 160, 90); fillRect(0, 0, 48, 32); dispose() }
        val dir = File(Environment.getExternalStorageDirectory(), "DCIM/Camera").apply { mkdirs() }
        return File(dir, name).also { ImageIO.write(img, "png", it) }
    }

    /** Taps [slot] of [screen], chooses the album and picks [file] in the system gallery. */
    fun pickFromAlbum(screen: Activity, slot: View, file: File) {
        shadowOf(screen.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        later()
        slot.performClick()
        choose("相册选择")
        val selector = next(screen, PictureSelectorTransparentActivity::class.java)
        val gallery = shadowOf(selector).nextStartedActivityForResult
        shadowOf(selector).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Gallery.add(file)))
    }

    /** The device's media store as far as a gallery pick reads it: one row, with its file, per picture. */
    class Gallery : ContentProvider() {
        private val files = ArrayList<File>()

        override fun onCreate() = true

        private fun file(uri: Uri) = files.getOrNull(ContentUris.parseId(uri).toInt() - 1) ?: throw FileNotFoundException("$uri")

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
            val f = file(uri)
            val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE)
            return MatrixCursor(columns).apply {
                addRow(columns.map {
                    when (it) {
                        MediaStore.MediaColumns._ID -> ContentUris.parseId(uri)
                        MediaStore.MediaColumns.DATA -> f.absolutePath
                        MediaStore.MediaColumns.DISPLAY_NAME -> f.name
                        MediaStore.MediaColumns.MIME_TYPE -> "image/png"
                        MediaStore.MediaColumns.SIZE -> f.length()
                        else -> null
                    }
                })
            }
        }

        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))

        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

        companion object {
            /** Puts [file] into this test's gallery; returns the content URI a gallery hands back. */
            fun add(file: File): Uri {
                val resolver = RuntimeEnvironment.getApplication().contentResolver
                val gallery = resolver.acquireContentProviderClient(MediaStore.AUTHORITY)?.localContentProvider as? Gallery
                    ?: Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
                gallery.files += file
                val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.files.size.toLong())
                shadowOf(resolver).registerInputStreamSupplier(uri) { FileInputStream(file) }
                return uri
            }
        }
    }

    /** Asks for an SMS code with [button]: the person types the captcha the popup shows; returns the code sent. */
    fun smsCode(button: View, mobile: String): String {
        button.performClick()
        typeInPopup(R.id.et_verify_code, readCaptcha())
        popupView(R.id.tv_yes).performClick()
        waitFor("SMS code to $mobile") { server.lastSmsCode(mobile) != null }
        return server.lastSmsCode(mobile)!!
    }

    /** The text of the captcha image the app shows to the logged-in user, as the person reads it. */
    fun readCaptcha(): String {
        val token = UserManager.getInstance().token
        URL("${server.url()}service/api/common/verification?tokenId=$token&rd=${System.nanoTime()}").readBytes()
        return server.captchaFor(token)!!
    }
}
