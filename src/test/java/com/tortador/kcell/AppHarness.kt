package com.tortador.kcell

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import android.os.Looper
import stubs.backend.BackendStub

/** The backend stand-in for this JVM, with the app's API address pointed at it before any App is built. */
object Backend {
    val stub = BackendStub()

    init {
        // Runs once per JVM, on first access to Backend. The property is set in the same
        // initializer, so it is never read unset.
        System.setProperty("api.base.url", stub.start())
    }
}

/** Tests of the started app: the stand-in runs and the API address points at it before the first App is created. */
abstract class AppTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Reading stub forces Backend's initializer to run before any test in the class
            // creates App.
            Backend.stub
        }
    }
}

/** The controller of the activity launchApp started last, for steps such as going to the background and back. */
lateinit var appController: ActivityController<out Activity>

/** Starts the app as Android would: the launcher activity that the manifest names, from its launch intent. */
fun launchApp(): AppCompatActivity {
    // Same forced start for callers that do not extend AppTest.
    Backend.stub
    val context = InstrumentationRegistry.getInstrumentation().targetContext
    // Throws if the manifest declares no launcher activity.
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<out Activity>
    appController = Robolectric.buildActivity(type, intent)
    return appController.setup().get() as AppCompatActivity
}

/** Lets the main looper run until [done] holds (network replies arrive on other threads). */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Runs posted main-thread work before each check, so callbacks queued just before the test
        // is met still count.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        // The pause gives other threads time to deliver replies. With the 10_000 ms default this
        // is at most about 500 rounds.
        Thread.sleep(20)
    }
}

/** The resource name of the current navigation destination, e.g. "navigation_home". */
fun AppCompatActivity.destination(): String? {
    // Throws NoSuchElementException if no NavHostFragment is attached.
    val host = supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
    return host.navController.currentDestination?.let { resources.getResourceEntryName(it.id) }
}

/** The texts of the visible TextViews under [view], in layout order. */
fun visibleTexts(view: View): List<String> = when {
    // isShown also requires every ancestor to be visible, so a hidden subtree is skipped whole.
    !view.isShown -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}
