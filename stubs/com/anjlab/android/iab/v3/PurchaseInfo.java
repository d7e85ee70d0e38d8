// Plain stand-in for Play billing's purchase record (see BillingProcessor).
package com.anjlab.android.iab.v3;

public class PurchaseInfo {
}
