package com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentPagerAdapter
import app.ui.adapter.FragmentTabAdapter
import app.ui.binding.MainScreenBinding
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
        viewModel.attempts = viewModel.repository.getSortBy()
        viewModel.maxAttempts = viewModel.repository.getViewAsType()
        val adapter = FragmentTabAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        adapter.addFragment(AllFilesFragment(), getString(R.string.all_files))
        adapter.addFragment(RecentDocumentsFragment(), getString(R.string.recent))
        adapter.addFragment(BookmarkFragment(), getString(R.string.bookmarks))
        tabAdapter = adapter
        binding.viewPager.adapter = adapter
        binding.tabs.setupWithViewPager(binding.viewPager)
    }
}
