/*
 * Connects to the billing service through BillingProcessor, which calls back into this activity as
 * its handler. Once billing is ready, an existing subscription is treated like a new purchase.
 * Otherwise the listing is fetched for SubscriptionPriceListener. A purchase sets the ads_removed
 * flag and closes the screen. A billing error only shows a toast and keeps the screen open.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.ui.listener.SubscriptionPriceListener
import app.viewmodel.PremiumViewModel
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseInfo
import com.tordania.pdfreader.pdfeditor.pdfscanner.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Premium subscription: shows the price the billing service lists and starts the purchase. Only a
 * purchase the billing service confirms removes the ads.
 */
class SubscriptionActivity : AppCompatActivity(), BillingProcessor.IBillingHandler {

    private val viewModel by viewModel<PremiumViewModel>()
    private lateinit var billingProcessor: BillingProcessor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription)
        billingProcessor = BillingProcessor(this, getString(R.string.billing_license_key), this)
        // The handler methods below are called on this activity once this call starts the
        // connection.
        billingProcessor.initialize()
        findViewById<View>(R.id.ivClose).setOnClickListener { finish() }
        findViewById<View>(R.id.btnSubscribe).setOnClickListener {
            billingProcessor.subscribe(this, getString(R.string.subscription_id))
        }
    }

    fun findCachedView(id: Int): View? = findViewById(id)

    override fun onBillingInitialized() {
        val subscriptionId = getString(R.string.subscription_id)
        // An active subscription takes the purchase path with null details, so a returning
        // subscriber gets the flag set again and the screen closes at once.
        if (billingProcessor.isSubscribed(subscriptionId)) {
            onProductPurchased(subscriptionId, null)
        } else {
            billingProcessor.getSubscriptionListingDetailsAsync(subscriptionId, SubscriptionPriceListener(this))
        }
    }

    /**
     * Reached from both a completed purchase and the active-subscription check, so details may be
     * null; nothing here reads them.
     */
    override fun onProductPurchased(productId: String, details: PurchaseInfo?) {
        viewModel.repository.tinyDb.putBoolean("ads_removed", true)
        finish()
    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
        Toast.makeText(this, R.string.purchase_failed, Toast.LENGTH_SHORT).show()
    }
}
