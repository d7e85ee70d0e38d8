/*
 * Shows text passed in the recognizedText extra in a scrollable, editable field, with buttons to
 * edit, copy and share it. The edit button puts the cursor at the end and opens the keyboard. Copy
 * and share both use the field's current content, so they include any edits. Leaving by the
 * toolbar arrow or by back always sets RESULT_OK.
 */
package me.pqpo.smartcropperlib.view.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.color.format.AppUtils
import app.ads.ClipboardHolder
import com.google.android.material.button.MaterialButton
import com.tordania.pdfreader.pdfeditor.pdfscanner.R

class RecognizeTextActivity : AppCompatActivity(), View.OnClickListener {

    private var toolbar: Toolbar? = null
    private var contentEditText: EditText? = null
    private var editButton : MaterialButton? = null
    private var copyButton : MaterialButton? = null
    private var shareButton : MaterialButton? = null

    private var recognizedText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text)
        // A missing extra leaves the field empty.
        recognizedText = intent?.getStringExtra("recognizedText") ?: ""
        toolbar = findViewById(R.id.toolbar)
        contentEditText = findViewById(R.id.etText)
        editButton =  findViewById(R.id.btnEdit)
        copyButton = findViewById(R.id.btnCopy)
        shareButton = findViewById(R.id.btnShare)

        editButton?.setOnClickListener(this)
        copyButton?.setOnClickListener(this)
        shareButton?.setOnClickListener(this)

        contentEditText?.isVerticalScrollBarEnabled = true
        // ScrollingMovementMethod lets long recognized text scroll inside the field.
        contentEditText?.movementMethod = ScrollingMovementMethod()

        toolbar?.title = getString(R.string.recognized_text)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24)
        contentEditText?.setText(recognizedText)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Every menu item is reported as handled, but only the home arrow does anything.
        return true
    }

    override fun onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller sees
        // RESULT_OK after either back or the up arrow.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnEdit -> {
                // Placing the selection at the text length puts the cursor after the last
                // character, and empty text gives position 0.
                contentEditText?.setSelection(contentEditText?.text?.toString()?.length ?: 0)
                contentEditText?.requestFocus()
                AppUtils.showKeyboard(this)
            }
            R.id.btnCopy -> {
                // If the field has no text object, copying stops before the clipboard is touched.
                val copiedText = contentEditText?.text?.toString() ?: return
                // The clipboard service is fetched once from the application context and kept in
                // ClipboardHolder for later copies.
                if (ClipboardHolder.clipboardManager == null)
                    ClipboardHolder.clipboardManager =
                        applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copied Text", copiedText)
                ClipboardHolder.clipboardManager?.setPrimaryClip(clip)
                Toast.makeText(this, "Copied", Toast.LENGTH_SHORT).show()
            }
            R.id.btnShare -> {
                AppUtils.shareText(this, contentEditText?.text?.toString() ?: return, "Recognized text from page")
            }
        }
    }
}
