package com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentPagerAdapter
import app.ui.adapter.FragmentTabAdapter
import app.ads.BottomSheetDialogHelper
import app.ui.binding.MainScreenBinding
import app.ui.binding.SortOptionsBinding
import app.ui.listener.MainActionClickListener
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
class MainActivity : AppCompatActivity() {

    companion object {
        /** Set when a screen changed the documents, so the lists reload when main shows again. */
        @JvmField
        var shouldRefresh = false

        /** Read by the main screen's listeners as a marker; its value decides nothing. */
        @JvmField
        var DEFAULT_FLAG = false
        @JvmField
        var isFirstOpen = false
    }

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
            findViewById(R.id.ivMenu), findViewById(R.id.ivLogo), findViewById(R.id.llTabs),
            findViewById(R.id.bottomBar), findViewById(R.id.adView), findViewById(R.id.topBar),
            findViewById(R.id.tabs), findViewById(R.id.toolbar), findViewById(R.id.tvTitle),
            findViewById(R.id.tvTitleSmall), findViewById(R.id.tvSubt), findViewById(R.id.tvBadge),
            findViewById(R.id.tvAdLabel), findViewById(R.id.viewPager)
        )
        binding.tvAdTitle = findViewById(R.id.tvAdTitle)
        binding.tvAdBody = findViewById(R.id.tvAdBody)
        binding.btnAdCallToAction = findViewById(R.id.btnAdCallToAction)
        binding.ivAdIcon = findViewById(R.id.ivAdIcon)
        viewModel.attempts = viewModel.repository.getSortBy()
        viewModel.maxAttempts = viewModel.repository.getViewAsType()
        val adapter = FragmentTabAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        adapter.addFragment(AllFilesFragment(), getString(R.string.all_files))
        adapter.addFragment(RecentDocumentsFragment(), getString(R.string.recent))
        adapter.addFragment(BookmarkFragment(), getString(R.string.bookmarks))
        tabAdapter = adapter
        binding.viewPager.adapter = adapter
        binding.tabs.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(MainPagerChangeListener(this))
        binding.ivMenu.setOnClickListener(MainMenuClickListener(this))
        if (!viewModel.isAvailable()) {
            viewModel.repository.insertResult.observe(this, MainNativeObserver(this))
        }
    }

    /** Opens the sort and view-as sheet with the current choices checked. */
    fun onMenuClicked() {
        val sheet = SortOptionsBinding(layoutInflater.inflate(R.layout.item_view_as, null, false))
        listOf(sheet.firstSortOption, sheet.secondSortOption, sheet.thirdSortOption).getOrNull(viewModel.attempts)?.isChecked = true
        listOf(sheet.rbFirst, sheet.rbSecond, sheet.rbThird).getOrNull((viewModel.maxAttempts - 3).coerceAtLeast(0))?.isChecked = true
        sheet.sortGroup.setOnCheckedChangeListener(SortOrderChangeListener(this, sheet))
        sheet.viewAsGroup.setOnCheckedChangeListener(ViewAsRadioListener(this, sheet))
        sheet.ivCancel.setOnClickListener(MainActionClickListener(this))
        BottomSheetDialogHelper.activity = this
        BottomSheetDialogHelper.getInstance()?.show(sheet.rootView, true)?.showDialog()
    }
}
