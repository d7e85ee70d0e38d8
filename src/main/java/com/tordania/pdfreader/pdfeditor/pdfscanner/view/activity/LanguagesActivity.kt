/*
 * Shows a searchable list of languages and returns the one the user picks to the caller that
 * launched it. onCreate reads the current language code from the launching intent, fills the
 * adapter from the recent list, the view model and the country list, and installs a click handler.
 * A click moves the language to the front of the recent list, saves that list to preferences as
 * joined JSON strings, puts the language code into the same intent and finishes with RESULT_OK.
 * The menu's search view filters the country list's languages by name and rebuilds the adapter
 * rows with letter headers, and an empty query restores the full list.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.StickyHeaderItemDecoration
import app.translate.LanguageInfo
import app.ui.adapter.LanguageListAdapter
import app.ui.listener.LocaleAwareActivity
import app.viewmodel.LanguageViewModel
import com.google.gson.Gson
import com.tordania.pdfreader.pdfeditor.pdfscanner.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * Activity for language selection; returns the chosen language code as its result.
 */
class LanguagesActivity : LocaleAwareActivity() {

    /**
     * Assigned in onCreate and read again whenever the search text is cleared.
     */
    private lateinit var selectedLanguageCode: String
    private val viewModel: LanguageViewModel by viewModel()
    /**
     * Created in onCreate; the search listener reaches it through safe calls.
     */
    private var languageAdapter: LanguageListAdapter? = null

    /**
     * Routes back through the dispatcher so any registered back callbacks run before the activity
     * closes.
     */
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_languages)
        findViewById<Toolbar>(R.id.toolbar).title = "Language"
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        // Falls back to "en" when there is no intent or no extra.
        selectedLanguageCode = intent?.getStringExtra("selected_language_code") ?: "en"
        findViewById<RecyclerView>(R.id.rvLanguages).layoutManager = LinearLayoutManager(
            this, RecyclerView.VERTICAL, false
        )
        // The position argument is ignored; only the language matters.
        val languageSelectionHandler: (language: LanguageInfo, position: Int) -> Unit =
            { language, _ ->
                val repository = viewModel.repository
                val recentlyUsedLanguages = repository.getRecentlyUsedLanguages()
                // Move the chosen language to the front of the recent list, dropping the oldest entry when full
                if (recentlyUsedLanguages.isNotEmpty()) {
                    // Entries are matched by codeForSpeechRecognizer, not by code, so a language
                    // already present is removed rather than duplicated.
                    val indexOf = recentlyUsedLanguages.withIndex().indexOfFirst { it.value.codeForSpeechRecognizer == language.codeForSpeechRecognizer }
                    if (indexOf != -1) {
                        recentlyUsedLanguages.removeAt(indexOf)
                    }
                    recentlyUsedLanguages.add(0, language)
                    // Caps the list after the insert: four entries without the chosen language
                    // become five, and the last one is dropped back to four; four entries that
                    // include it become three, then four again, with nothing dropped.
                    if (recentlyUsedLanguages.size >= 5) {
                        recentlyUsedLanguages.removeAt(recentlyUsedLanguages.size - 1)
                    }
                } else {
                    // An empty recent list simply gets the chosen language as its only entry.
                    recentlyUsedLanguages.add(language)
                }
                language.selected = false
                val tinyDb = repository.tinyDb
                // Each entry is stored as JSON, joined with the list separator
                val gson = Gson()
                val list = recentlyUsedLanguages.map { gson.toJson(it) }.toTypedArray()
                tinyDb.preferences.edit().putString(
                    "recently_used_language",
                    TextUtils.join("‚‗‚", list)
                ).apply()
                intent.putExtra("language_code", language.code)
                this.setResult(RESULT_OK, intent)
                finish()
            }
        languageAdapter = LanguageListAdapter(false, languageSelectionHandler, "")
        findViewById<RecyclerView>(R.id.rvLanguages).adapter = languageAdapter
        // The decoration takes the adapter to draw the header rows; the adapter was assigned two
        // statements earlier, so the non-null assertion holds.
        findViewById<RecyclerView>(R.id.rvLanguages).addItemDecoration(
            StickyHeaderItemDecoration(languageAdapter!!)
        )
        // The same four sources are used again when the search query is cleared.
        languageAdapter?.updateLanguages(
            selectedLanguageCode,
            viewModel.repository.getRecentlyUsedLanguages(),
            viewModel.getLanguages(),
            viewModel.repository.countryList.getLanguages()
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.language_list_menu, menu)
        val searchItem = menu.findItem(R.id.app_bar_search)
        val searchView = searchItem.actionView as SearchView
        val srcTextView = searchView.findViewById<EditText>(R.id.search_src_text)
        srcTextView.setTextColor(ContextCompat.getColor(this, R.color.grey_900))
        srcTextView.setHintTextColor(ContextCompat.getColor(this, R.color.grey_300))
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Drops focus from the field; returning false leaves the SearchView's default submit
            // handling in place.
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchView.clearFocus()
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText != null) {
                    // A cleared query rebuilds the full grouped list instead of filtering.
                    if (newText.isEmpty()) {
                        languageAdapter?.updateLanguages(
                            selectedLanguageCode,
                            viewModel.repository.getRecentlyUsedLanguages(),
                            viewModel.getLanguages(),
                            viewModel.repository.countryList.getLanguages()
                        )
                    } else {
                        languageAdapter?.let { adapter ->
                            val repository = viewModel.repository
                            val countries = repository.countryList.getLanguages()
                            val matches = ArrayList<LanguageInfo>()
                            for (country in countries) {
                                // Case-insensitive substring match in the default locale, so "eng"
                                // matches "English".
                                if (country.name.lowercase(Locale.getDefault()).contains(newText.lowercase(Locale.getDefault()))) {
                                    matches.add(country)
                                }
                            }
                            // The adapter's rows are replaced in place, so the earlier grouping is
                            // discarded.
                            adapter.items.clear()
                            // Insert a letter header whenever the first character changes
                            var previousLanguage: LanguageInfo? = null
                            for (language in matches) {
                                try {
                                    // Headers follow the order of the country list: a header is
                                    // added only when a name's first character differs from the
                                    // one just before it, so matches "Basque", "Bengali" share a
                                    // single "B" header.
                                    val areFirstCharactersEqual = previousLanguage != null && previousLanguage.name[0] == language.name[0]
                                    if (!areFirstCharactersEqual) adapter.items.add(LanguageListAdapter.HeaderItem(language.name[0].toString()))
                                } catch (e: Exception) {
                                    // If reading the first character throws, for example on an
                                    // empty name, the language is skipped and previousLanguage
                                    // keeps its old value.
                                    continue
                                }
                                try {
                                    adapter.items.add(LanguageListAdapter.CountryItem(language))
                                } catch (e: Exception) {
                                }
                                previousLanguage = language
                            }
                            // Every row may have changed, so the whole list is refreshed at once.
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
                return false
            }
        })
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's Up arrow behaves the same as Back.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        // Reports every item as handled, including ids other than home.
        return true
    }


}
