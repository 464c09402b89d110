/*
 * Inflates layouts outside any activity to catch views that fail to build. FragmentHomeBinding is
 * checked field by field, and then every binding class found in the databinding source folder is
 * inflated by reflection. The inflater wraps the application in AppTheme so themed attributes
 * resolve.
 */
package com.tortador.kcell

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import com.tortador.kcell.databinding.FragmentHomeBinding
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PresentationTest : AppTest() {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun everyBindingInflatesItsLayout() {
        val home = FragmentHomeBinding.inflate(inflater)
        assertEquals(R.id.melody_popular_recycler_view, home.melodyPopularRecyclerView.id)
        assertTrue(home.showAllNovelties.text.isNotBlank())
        // activity_main holds a FragmentContainerView, which inflates only inside its FragmentActivity (MainScreenTest starts it).
        val failed = File("src/main/java/com/tortador/kcell/databinding").list()!!.map { it.removeSuffix(".java") }.filter {
            // The folder path is relative to the directory the tests run in; if it is missing,
            // list() gives null and the !! fails the test. Each file name, less ".java", is loaded
            // as a class and its static inflate(LayoutInflater) is invoked. A class whose loading
            // or inflation throws is kept, with its stack trace printed.
            it != "ActivityMainBinding" &&
            runCatching { Class.forName("com.tortador.kcell.databinding.$it").getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) }
                .onFailure { e -> e.printStackTrace() }.isFailure
        }
        // Comparing with an empty list makes a failure name every binding that did not inflate.
        assertEquals(emptyList<String>(), failed)
    }
}
