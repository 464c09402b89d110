/*
 * Hosts the navigation graph in one activity and carries out the MainView commands its Moxy
 * presenter sends: bar visibility, status-bar and toolbar styling, inset padding, tab switching,
 * the rating dialog, the store page and the no-internet overlay. onCreate injects, inflates the
 * binding, installs the inset listener and then ties the NavController to the action bar and the
 * bottom menu. A destination listener hides both bars on full-screen destinations and shows them
 * elsewhere. A fragment callback clears the no-internet overlay for each new screen view. Insets
 * are stored in systemBarInsets and re-applied as root padding whenever the listener or an inset
 * toggle fires.
 */
package com.tortador.kcell.ui.main

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController

import com.tortador.kcell.R
import com.tortador.kcell.databinding.ActivityMainBinding
import com.tortador.kcell.di.DI
import com.tortador.kcell.presentation.presenter.main.MainPresenter
import com.tortador.kcell.presentation.view.main.MainView
import com.tortador.kcell.ui.global.MainScreen
import com.tortador.kcell.util.extension.navigateSafe
import com.tortador.kcell.util.extension.setDelayedClick

import javax.inject.Inject
import javax.inject.Provider

import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter

class MainActivity : MvpAppCompatActivity(), MainView {

    @Inject
    lateinit var presenterProvider: Provider<MainPresenter>

    /**
     * The delegate calls this lambda only when it has to create a presenter; a presenter kept
     * across a configuration change is reused instead, so presenterProvider.get() is not called
     * again.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController

    /**
     * The bottom navigation tabs; they show no up button.
     */
    private val topLevelDestinations = setOf(
        R.id.navigation_home,
        R.id.navigation_simfonia,
        R.id.navigation_profile
    )
    /**
     * Shared by setupActionBarWithNavController and navigateUp, so the toolbar's up arrow and the
     * up handling agree on which destinations are roots.
     */
    private val appBarConfiguration = AppBarConfiguration(topLevelDestinations)

    /**
     * Screens with their own close or skip controls, shown without toolbar and bottom menu.
     */
    private val fullScreenDestinations = setOf(
        R.id.authFragment,
        R.id.tutorialFragment
    )

    /**
     * Both flags start true, so the root is padded at top and bottom until the presenter turns one
     * off.
     */
    private var topWindowInsetEnabled = true
    private var bottomWindowInsetEnabled = true
    /**
     * Latest system-bar insets from the listener. Insets.NONE is all zeros, so padding stays zero
     * until the first dispatch.
     */
    private var systemBarInsets = Insets.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must precede super.onCreate, because the moxyPresenter delegate may ask
        // presenterProvider for a presenter during the base onCreate.
        DI.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // Both calls need binding.root from setContentView. initNavigation also looks up the nav
        // host in the inflated layout by its id.
        initWindowInsets()
        initNavigation()
    }

    private fun initNavigation() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        setupActionBarWithNavController(navController, appBarConfiguration)
        // The bottom menu now navigates on selection and highlights the tab of the current
        // destination; openScreen relies on this.
        binding.navView.setupWithNavController(navController)

        // A new screen's view replaces whatever the previous one left behind the no-internet view;
        // a late error of the screen being left arrives before this, so it does not stay on top.
        navHostFragment.childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                // The false flag passed below registers non-recursively, so only the nav host's
                // direct children trigger this, not fragments nested inside them.
                override fun onFragmentViewCreated(
                    fm: FragmentManager,
                    f: Fragment,
                    v: View,
                    savedInstanceState: Bundle?
                ) {
                    binding.layoutNoInternet.root.visibility = View.GONE
                }
            },
            false
        )

        // Any destination outside fullScreenDestinations restores both bars, so a presenter's hide
        // call lasts only until the next navigation; leaving authFragment for navigation_home
        // shows them again.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id in fullScreenDestinations) {
                hideToolbar()
                hideBottomMenu()
            } else {
                showToolbar()
                showBottomMenu()
            }
        }
    }

    private fun initWindowInsets() {
        // Content now draws behind the system bars, so the listener below must add their size as
        // padding itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            applyWindowInsets()
            insets
        }
    }

    /**
     * Left and right stay zero; top and bottom use the stored inset only while their flag is on.
     * Example: insets top 63 and bottom 126 with the top flag off give padding (0, 0, 0, 126).
     */
    private fun applyWindowInsets() {
        binding.root.setPadding(
            0,
            if (topWindowInsetEnabled) systemBarInsets.top else 0,
            0,
            if (bottomWindowInsetEnabled) systemBarInsets.bottom else 0
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Fragments that hide search clear this menu in their own onCreateOptionsMenu.
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The search item is handled and consumed here; every other item goes to super.
        if (item.itemId == R.id.menu_main_search) {
            navController.navigateSafe(R.id.action_global_searchFragment)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp(appBarConfiguration) ||
            super.onSupportNavigateUp()
    }

    override fun openTutorialScreen() {
        navController.navigateSafe(R.id.action_global_tutorialFragment)
    }

    override fun showToolbar() {
        binding.toolbarLayout.visibility = View.VISIBLE
    }

    override fun hideToolbar() {
        binding.toolbarLayout.visibility = View.GONE
    }

    override fun showBottomMenu() {
        binding.navView.visibility = View.VISIBLE
    }

    override fun hideBottomMenu() {
        binding.navView.visibility = View.GONE
    }

    override fun setStatusBarColor(id: Int) {
        // id must be a color resource id, which ContextCompat.getColor turns into a color int.
        window.statusBarColor = ContextCompat.getColor(this, id)
    }

    override fun setStatusBarIconMode(mode: IconMode) {
        // Light status bar appearance means dark icons.
        WindowCompat.getInsetsController(window, window.decorView)
            ?.isAppearanceLightStatusBars = mode == IconMode.DARK
    }

    override fun openScreen(screen: MainScreen) {
        // Setting selectedItemId goes through the listener that setupWithNavController installed,
        // so this navigates to the tab just as a tap would.
        binding.navView.selectedItemId = when (screen) {
            MainScreen.HOME_SCREEN -> R.id.navigation_home
            MainScreen.SYMPHONY_SCREEN -> R.id.navigation_simfonia
            MainScreen.PROFILE_SCREEN -> R.id.navigation_profile
        }
    }

    override fun enableTopWindowInset(enabled: Boolean) {
        topWindowInsetEnabled = enabled
        // Padding is re-applied at once from the stored insets, without waiting for a new inset
        // dispatch.
        applyWindowInsets()
    }

    override fun enableBottomWindowInset(enabled: Boolean) {
        bottomWindowInsetEnabled = enabled
        applyWindowInsets()
    }

    override fun setToolbarBackgroundDrawable(drawable: Drawable) {
        binding.toolbarLayout.background = drawable
    }

    override fun setToolbarIconMode(mode: IconMode) {
        val color = if (mode == IconMode.LIGHT) Color.WHITE else Color.BLACK
        // mutate() gives each icon its own state, so the tint does not reach other users of the
        // same drawable; a missing icon is skipped.
        binding.toolbar.navigationIcon?.mutate()?.setTint(color)
        binding.toolbar.overflowIcon?.mutate()?.setTint(color)
    }

    override fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun setBackButtonIcon(drawable: Drawable) {
        supportActionBar?.setHomeAsUpIndicator(drawable)
    }

    override fun showRatingDialog() {
        // Closing the dialog with back or an outside touch fires neither button callback, so the
        // presenter hears of neither choice.
        AlertDialog.Builder(this)
            .setTitle(R.string.rate_app_title)
            .setMessage(R.string.rate_app_message)
            .setPositiveButton(R.string.rate_app_button_text) { _, _ -> presenter.rateAppOnClick() }
            .setNegativeButton(R.string.rate_app_later_button_text) { _, _ -> presenter.rateLaterOnClick() }
            .show()
    }

    override fun openAppInPlayMarket() {
        // Opens the store app first. If no app handles the market URI, the store web page for the
        // same package is opened instead.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    override fun showNoInternetView(retryCallback: () -> Unit) {
        binding.layoutNoInternet.root.visibility = View.VISIBLE
        binding.layoutNoInternet.retryButton.setDelayedClick {
            // Hidden before retryCallback runs, so a retry that fails again can show the view anew
            // through this method.
            binding.layoutNoInternet.root.visibility = View.GONE
            retryCallback()
        }
    }
}
