package com.velvirex.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import org.junit.Assume.assumeTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test: the README's start command. Starts MainActivity against the backend at
 * afds.baseUrl and draws the screen it shows into the PNG file named by afds.shot (skipped
 * without afds.shot).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenShot {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun start() {
        val file = System.getProperty("afds.shot")
        assumeTrue(file != null)
        @Suppress("UNCHECKED_CAST")
        val scenario = ActivityScenario.launch(Class.forName("com.velvirex.app.MainActivity") as Class<Activity>)
        compose.waitForIdle()
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File(file).apply { absoluteFile.parentFile?.mkdirs() }.outputStream().use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
    }
}
