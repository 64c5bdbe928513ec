package com.dalrolix.yaqishi

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): the stub backend comes up, the app is created from the manifest and its
 * LAUNCHER activity runs until the screen settles; that screen is written as a PNG and its texts
 * are printed. Not a test: run it with `mvn -B -q test -Dtest=AppStart`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart : AppTest() {

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        var activity: Activity = Robolectric.buildActivity(type, launch).setup().get()
        // follow the screens the app opens by itself until none opens within the wait
        while (true) {
            val next = runCatching { waitFor("next screen", 3000) { shadowOf(activity).peekNextStartedActivity() != null } }
            if (next.isFailure) break
            val intent = shadowOf(activity).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(cls, intent).setup().get()
        }
        val dialog = latestDialog()?.takeIf { it.isShowing }
        val root = dialog?.window?.decorView ?: activity.window.decorView
        val shot = activity.window.decorView
        val bitmap = Bitmap.createBitmap(shot.width.coerceAtLeast(1), shot.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        shot.draw(Canvas(bitmap))
        dialog?.window?.decorView?.let { d ->
            val canvas = Canvas(bitmap)
            canvas.translate(((shot.width - d.width) / 2).toFloat(), ((shot.height - d.height) / 2).toFloat())
            d.draw(canvas)
        }
        val file = File("target/screenshots/start.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${activity.javaClass.name}${if (dialog != null) " with a popup" else ""}")
        println("texts: " + texts(root).joinToString(" | "))
        println("picture: ${file.absolutePath}")
    }
}
