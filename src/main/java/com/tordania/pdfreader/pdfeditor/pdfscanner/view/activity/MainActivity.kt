/*
 * Builds the main screen: three file tabs in a pager that share the FileViewModel, buttons to the
 * scanner, PDF tools and My files, a menu sheet for sorting, view type and app links, and a login
 * entry in the options menu. Saved sort and view-as choices are loaded into the view model before
 * the tabs exist, and the sheet checks its radio buttons from them. Whenever the shown tab must
 * reload, after the storage settings or a flagged change seen in onResume, the code calls
 * MainPagerChangeListener.onPageSelected for the current page. Back may show a rating dialog
 * instead of leaving.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentPagerAdapter
import app.ui.adapter.FragmentTabAdapter
import app.ads.BottomSheetDialogHelper
import app.ui.binding.MainScreenBinding
import app.ui.binding.SortOptionsBinding
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.ui.listener.DriveProfileClickListener
import app.ui.listener.GoogleSignInSuccessListener
import app.ui.listener.PrintStackFailureListener
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.api.services.drive.DriveScopes
import app.ads.DialogHelper
import app.color.format.AppUtils
import app.ui.binding.RatingDialogBinding
import app.ui.listener.LanguageDialogClickListener
import app.ui.listener.LocaleAwareActivity
import app.ui.listener.RatingChangedListener
import app.ui.listener.MainActionClickListener
import app.ui.listener.PrivacyPolicyClickListener
import app.ui.listener.RateAppClickListener
import app.ui.listener.ShareAppClickListener
import app.ui.listener.TermsOfServiceClickListener
import app.ui.listener.MainMenuClickListener
import app.ui.listener.MainNativeObserver
import app.ui.listener.MainPagerChangeListener
import app.ui.listener.SortOrderChangeListener
import app.ui.listener.ViewAsRadioListener
import app.ui.files.AllFilesFragment
import app.ui.files.BookmarkFragment
import app.ui.files.RecentDocumentsFragment
import app.viewmodel.FileViewModel
import com.tordania.pdfreader.pdfeditor.pdfscanner.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Main screen: the All files, Recent and Bookmarks tabs in a pager, sharing one FileViewModel.
 */
class MainActivity : LocaleAwareActivity() {

    companion object {
        /** Set when a screen changed the documents, so the lists reload when main shows again. */
        @JvmField
        var shouldRefresh = false

        /** Read by the main screen's listeners as a marker; its value decides nothing. */
        @JvmField
        var DEFAULT_FLAG = false
        @JvmField
        var isFirstOpen = false
        @JvmField
        var isLaunched = false
        @JvmField
        var flag = false
        @JvmField
        var DEFAULT_REQUEST_CODE = false
        /** The sign-in screen's answer comes back under this code. */
        const val SIGN_IN_REQUEST = 100
    }

    /** The options menu, with the login entry whose icon shows the signed-in account. */
    @JvmField
    var menu: Menu? = null

    val viewModel by viewModel<FileViewModel>()
    lateinit var binding: MainScreenBinding

    @JvmField
    var tabAdapter: FragmentTabAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        binding = MainScreenBinding(
            findViewById(R.id.clMain), findViewById(R.id.btnLeft), findViewById(R.id.btnRight),
            findViewById(R.id.mainFab), findViewById(R.id.ivBack), findViewById(R.id.clToolbar),
            findViewById(R.id.ivMenu), findViewById(R.id.ivLogo), findViewById(R.id.navigationLayout),
            findViewById(R.id.bottomBar), findViewById(R.id.adView), findViewById(R.id.topBar),
            findViewById(R.id.tabs), findViewById(R.id.toolbar), findViewById(R.id.tvTitle),
            findViewById(R.id.tvTitleSmall), findViewById(R.id.tvSubt), findViewById(R.id.tvBadge),
            findViewById(R.id.tvAdLabel), findViewById(R.id.viewPager)
        )
        binding.tvAdTitle = findViewById(R.id.tvAdTitle)
        binding.tvAdBody = findViewById(R.id.tvAdBody)
        binding.btnAdCallToAction = findViewById(R.id.btnAdCallToAction)
        binding.ivAdIcon = findViewById(R.id.ivAdIcon)
        // The saved sort order and view-as type are kept in attempts and maxAttempts;
        // onMenuClicked reads them to check the sheet's buttons.
        viewModel.attempts = viewModel.repository.getSortBy()
        viewModel.maxAttempts = viewModel.repository.getViewAsType()
        // Only the tab on screen is resumed; the others stay started.
        val adapter = FragmentTabAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        // The order of the addFragment calls fixes the tab positions: All files 0, Recent 1,
        // Bookmarks 2, which are the indexes MainPagerChangeListener receives.
        adapter.addFragment(AllFilesFragment(), getString(R.string.all_files))
        adapter.addFragment(RecentDocumentsFragment(), getString(R.string.recent))
        adapter.addFragment(BookmarkFragment(), getString(R.string.bookmarks))
        tabAdapter = adapter
        binding.viewPager.adapter = adapter
        // setupWithViewPager makes one tab per adapter page and keeps the selected tab and the
        // page in step.
        binding.tabs.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(MainPagerChangeListener(this))
        binding.ivMenu.setOnClickListener(MainMenuClickListener(this))
        setSupportActionBar(binding.toolbar)
        // The toolbar becomes the action bar so the options menu appears on it; its default title
        // is hidden.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The entries to the screens nothing else starts: scanner (by name, as the tools start it), PDF tools, My files
        binding.mainFab.setOnClickListener { AppUtils.startActivityByName(this, "me.pqpo.smartcropperlib.view.activity.CameraActivity", Intent()) }
        binding.btnLeft.setOnClickListener { startActivity(Intent(this, PDFToolsActivity::class.java)) }
        binding.btnRight.setOnClickListener { startActivity(Intent(this, MyFilesActivity::class.java)) }
        if (!viewModel.isAvailable()) {
            viewModel.repository.insertResult.observe(this, MainNativeObserver(this))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu_login, menu)
        // Stored before the account check below, so the success listener can reach the login
        // entry.
        this.menu = menu
        // An account saved from an earlier session goes through the same success listener as a
        // fresh sign-in.
        GoogleSignIn.getLastSignedInAccount(this)?.let { GoogleSignInSuccessListener(this).onSuccess(it) }
        return true
    }

    /** Login: a signed-in user gets the profile dialog (Drive, sign out); anyone else signs in first. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other item falls through to the default handling.
        if (item.itemId != R.id.login) return super.onOptionsItemSelected(item)
        if (AppUtils.isSignedIn(this)) {
            DriveProfileClickListener(this).onClick(binding.toolbar)
        } else {
            // Same email and DRIVE_FILE request as the Drive screen, which then finds a saved
            // account and lists files without asking again.
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestScopes(Scope(DriveScopes.DRIVE_FILE)).build()
            startActivityForResult(GoogleSignIn.getClient(this, options).signInIntent, SIGN_IN_REQUEST)
        }
        return true
    }

    /** The sign-in screen answers here; back from the settings screens that grant storage access, the shown tab loads again. */
    @Deprecated("The sign-in screen answers through onActivityResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 || requestCode == 102) {
            MainPagerChangeListener(this).onPageSelected(binding.viewPager.currentItem)
        }
        // A cancelled sign-in is ignored; only RESULT_OK is turned into an account.
        if (requestCode == SIGN_IN_REQUEST && resultCode == RESULT_OK) {
            GoogleSignIn.getSignedInAccountFromIntent(data)
                .addOnSuccessListener(GoogleSignInSuccessListener(this))
                .addOnFailureListener(PrintStackFailureListener.INSTANCE)
        }
    }

    /** A screen that changed the documents (a saved scan) set shouldRefresh: the shown tab loads again. */
    override fun onResume() {
        super.onResume()
        if (shouldRefresh) {
            // Cleared before the reload so one change causes one reload.
            shouldRefresh = false
            // A fresh listener instance is used only to rerun its page-selected handling for the
            // tab on screen.
            MainPagerChangeListener(this).onPageSelected(binding.viewPager.currentItem)
        }
    }

    /** Opens the menu sheet: sort and view as with the current choices checked, then the app's entries. */
    fun onMenuClicked() {
        val menu = layoutInflater.inflate(R.layout.main_menu, null, false)
        menu.findViewById<View>(R.id.btnSearch).setOnClickListener { startActivity(Intent(this, SearchActivity::class.java)) }
        menu.findViewById<View>(R.id.btnLanguage).setOnClickListener(LanguageDialogClickListener(this))
        menu.findViewById<View>(R.id.btnRateApp).setOnClickListener(RateAppClickListener(this))
        menu.findViewById<View>(R.id.btnShareApp).setOnClickListener(ShareAppClickListener(this))
        menu.findViewById<View>(R.id.btnPrivacyPolicy).setOnClickListener(PrivacyPolicyClickListener(this))
        menu.findViewById<View>(R.id.btnTermsOfService).setOnClickListener(TermsOfServiceClickListener(this))
        val sheet = SortOptionsBinding(menu)
        // attempts is the sort index: 0 to 2 check one option; any other value is out of range,
        // getOrNull gives null and nothing is checked.
        listOf(sheet.firstSortOption, sheet.secondSortOption, sheet.thirdSortOption).getOrNull(viewModel.attempts)?.isChecked = true
        // The view-as type starts at 3: 3, 4 and 5 check the first, second and third button, a
        // value below 3 is lifted to 0 and checks the first, and a value above 5 checks none.
        listOf(sheet.rbFirst, sheet.rbSecond, sheet.rbThird).getOrNull((viewModel.maxAttempts - 3).coerceAtLeast(0))?.isChecked = true
        // The change listeners are set after the buttons are checked, so checking them here does
        // not fire them.
        sheet.sortGroup.setOnCheckedChangeListener(SortOrderChangeListener(this, sheet))
        sheet.viewAsGroup.setOnCheckedChangeListener(ViewAsRadioListener(this, sheet))
        sheet.ivCancel.setOnClickListener(MainActionClickListener(this))
        BottomSheetDialogHelper.activity = this
        BottomSheetDialogHelper.getInstance()?.show(menu, true)?.showDialog()
    }

    /** Back asks for a rating at most once a day until the user has rated; otherwise it leaves. */
    override fun onBackPressed() {
        val preferences = viewModel.repository.tinyDb.preferences
        val now = System.currentTimeMillis()
        // Shows when the user_rating flag is unset and at least 86,400,000 ms (24 hours) have
        // passed since the saved time; with no saved time it is 0, so the first back shows the
        // dialog.
        if (!preferences.getBoolean("user_rating", false) && now - preferences.getLong("lastRDShownTime", 0L) >= 24 * 60 * 60 * 1000L) {
            // Saved before showing, so a dismissed dialog still waits a full day before coming
            // back.
            preferences.edit().putLong("lastRDShownTime", now).apply()
            val rating = RatingDialogBinding.bind(layoutInflater.inflate(R.layout.dialog_app_rating, null, false))
            rating.ratingBar.setOnRatingBarChangeListener(RatingChangedListener(this))
            DialogHelper.activity = this
            DialogHelper.getInstance()?.createDialog(rating.rootView, true, 0.93f)?.show()
        } else {
            // Only this branch leaves the screen; a back press that shows the dialog does not.
            super.onBackPressed()
        }
    }
}
