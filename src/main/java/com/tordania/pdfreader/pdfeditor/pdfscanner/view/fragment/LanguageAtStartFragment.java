/*
 * Runs a language-choice screen as an activity. onCreate builds the view binding and lists the
 * languages from AppUtils.getLanguages, marking the one whose code matches the current locale. It
 * also shows a native ad when the view model already holds one. Item clicks go to ItemSelectAction
 * and the done button to ClickActions. Pressing back may first show an interstitial.
 * launchMainActivity applies selectedLanguage as the locale, stores the languagesAtStart flag and
 * starts MainActivity in a fresh task.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.ItemSelectAction;

import adapters.LanguageAdapter;

import ads.AdDisplay;

import callbacks.ScreenAction;

import checks.Checks;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.other.LocaleHelper;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;

import compat.CompatActivity;

import core.Core;

import databinding.FragmentLanguageAtStartBinding;

import db.LanguageItem;

import helpers.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

import lazyinit.LazyMode;
import lazyinit.LazyValue;

import listeners.ClickActions;

import nativead.NativeAdBinding;

import refs.ValueHolder;

import shared.OwnerProducer;
import shared.StaticActions;
import shared.ViewModelLazyInit;

import viewmodels.LanguageViewModel;

public final class LanguageAtStartFragment extends CompatActivity {
    public static final int INITIAL_INDEX = 0;
    public FragmentLanguageAtStartBinding binding;
    /**
     * Read through getViewModel, which casts the value to LanguageViewModel; the OwnerProducer and
     * ViewModelLazyInit built in the constructor both receive this activity and the number 11.
     */
    public final LazyValue viewModelDelegate;
    /**
     * Starts as "en" and keeps that value when no listed language code matches the locale read in
     * onCreate.
     */
    public String selectedLanguage;
    public LanguageAdapter languageAdapter;

    public LanguageAtStartFragment() {
        super();
        OwnerProducer factory = new OwnerProducer(this, 11);
        this.viewModelDelegate = Core.lazyOf(LazyMode.NONE, new ViewModelLazyInit(this, factory, 11));
        this.selectedLanguage = "en";
    }

    public final FragmentLanguageAtStartBinding getBinding() {
        FragmentLanguageAtStartBinding binding = this.binding;
        if (binding == null) {
            // Checks.throwUninitialized throws when binding is read before onCreate assigns it;
            // the throw null only ends the branch.
            Checks.throwUninitialized("binding");
            throw null;
        }
        return binding;
    }

    public final LanguageViewModel getViewModel() {
        return (LanguageViewModel) this.viewModelDelegate.getValue();
    }

    public final void launchMainActivity() {
        LocaleHelper.INSTANCE.setLocale(this, this.selectedLanguage);
        this.getViewModel().settings.preferences.putBoolean("languagesAtStart", true);
        Intent intent = new Intent(this, MainActivity.class);
        // 0x10000000, 0x8000 and 0x04000000 are FLAG_ACTIVITY_NEW_TASK, FLAG_ACTIVITY_CLEAR_TASK
        // and FLAG_ACTIVITY_CLEAR_TOP. With NEW_TASK, CLEAR_TASK empties the existing task before
        // MainActivity starts, so this screen leaves the back stack without an explicit finish.
        intent.addFlags(/* 0x10000000 */ 268435456);
        intent.addFlags(/* 0x00008000 */ 32768);
        intent.addFlags(/* 0x04000000 */ 67108864);
        startActivity(intent);
    }

    @Override 
    public final void onBackPressed() {
        // An interstitial is shown only when one is loaded and the isSplashShown preference is
        // false; the method then returns, and what follows is left to ScreenAction and
        // StaticActions.AD_FALLBACK. super.onBackPressed is never called, so back on this screen
        // never simply closes it.
        if (this.getViewModel().ads.interstitialAd != null && !this.getViewModel().ads.preferences.getBoolean("isSplashShown")) {
            AdDisplay.showInterstitial(this, this.getViewModel().ads.interstitialAd, new ScreenAction(this, 0),
                    StaticActions.AD_FALLBACK);
            return;
        }
        this.launchMainActivity();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String resourceName;
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.fragment_language_at_start, null, false);
        // i2 tracks the root-level id being looked up and i3 the id inside the nativeaddhome
        // include, so each failure message names the first view found missing in its own layout.
        int i2 = R.id.btnDone;
        MaterialButton materialButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnDone);
        // A missing view of the root layout leaves this block and is reported with its own id.
        missingRootView:
        {
            if (materialButton != null) {
                i2 = R.id.clToolbar;
                ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.clToolbar);
                if (constraintLayout != null) {
                    i2 = R.id.nativeadd;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.nativeadd);
                    if (constraintLayout2 != null) {
                        i2 = R.id.nativeaddhome;
                        // nativeaddhome is the root of the included ad layout; the views from here
                        // to the NativeAdBinding are looked up inside it, not inside view.
                        View nativeAdHome = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.nativeaddhome);
                        if (nativeAdHome != null) {
                            int i3 = R.id.ad_advertiser;
                            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(nativeAdHome, R.id.ad_advertiser);
                            if (textView != null) {
                                i3 = R.id.ad_media;
                                MediaView mediaView = (MediaView) androidx.viewbinding.ViewBindings.findChildViewById(nativeAdHome, R.id.ad_media);
                                if (mediaView != null) {
                                    i3 = R.id.adTextHolder;
                                    FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(nativeAdHome, R.id.adTextHolder);
                                    if (frameLayout != null) {
                                        i3 = R.id.btnRedirection;
                                        TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(nativeAdHome, R.id.btnRedirection);
                                        if (textView2 != null) {
                                            i3 = R.id.ivAdImg;
                                            ImageFilterView imageFilterView = (ImageFilterView) androidx.viewbinding.ViewBindings.findChildViewById(nativeAdHome, R.id.ivAdImg);
                                            if (imageFilterView != null) {
                                                i3 = R.id.tvAdDesc;
                                                TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(nativeAdHome, R.id.tvAdDesc);
                                                if (textView3 != null) {
                                                    i3 = R.id.tvAdPrice;
                                                    AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(nativeAdHome, R.id.tvAdPrice);
                                                    if (appCompatTextView != null) {
                                                        i3 = R.id.tvAdRating;
                                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(nativeAdHome, R.id.tvAdRating);
                                                        if (appCompatTextView2 != null) {
                                                            i3 = R.id.tvAdTitle;
                                                            TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(nativeAdHome, R.id.tvAdTitle);
                                                            if (textView4 != null) {
                                                                i3 = R.id.unAdView;
                                                                NativeAdView nativeAdView = (NativeAdView) androidx.viewbinding.ViewBindings.findChildViewById(nativeAdHome, R.id.unAdView);
                                                                if (nativeAdView != null) {
                                                                    i3 = R.id.view_img;
                                                                    View viewImg = androidx.viewbinding.ViewBindings.findChildViewById(nativeAdHome, R.id.view_img);
                                                                    if (viewImg != null) {
                                                                        i3 = R.id.view_img_title;
                                                                        View viewImgTitle = androidx.viewbinding.ViewBindings.findChildViewById(nativeAdHome, R.id.view_img_title);
                                                                        if (viewImgTitle != null) {
                                                                            i3 = R.id.view_separator;
                                                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(nativeAdHome, R.id.view_separator);
                                                                            if (appCompatTextView3 != null) {
                                                                                // nativeAdHome is cast to NativeAdView, so the
                                                                                // include's root must be a NativeAdView or a
                                                                                // ClassCastException is thrown. Only some of the
                                                                                // checked ad views are stored in NativeAdBinding;
                                                                                // the others are only checked for presence.
                                                                                NativeAdBinding nativeAdBinding = new NativeAdBinding((NativeAdView) nativeAdHome, frameLayout, nativeAdView, viewImg, viewImgTitle);
                                                                                // With the ad include complete, lookups return to
                                                                                // the root layout, and i2 again holds the id that
                                                                                // would be reported.
                                                                                i2 = R.id.rvLanguages;
                                                                                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rvLanguages);
                                                                                if (recyclerView != null) {
                                                                                    i2 = R.id.tvTitle;
                                                                                    TextView textView5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvTitle);
                                                                                    if (textView5 != null) {
                                                                                        FragmentLanguageAtStartBinding languageBinding = new FragmentLanguageAtStartBinding((ConstraintLayout) view, materialButton, constraintLayout, constraintLayout2, nativeAdBinding, recyclerView, textView5);
                                                                                        this.binding = languageBinding;
                                                                                        setContentView(this.getBinding().root);
                                                                                        // The list is held in a ValueHolder so that the same
                                                                                        // object reaches both ItemSelectAction and the
                                                                                        // adapter below.
                                                                                        ValueHolder languages = new ValueHolder();
                                                                                        languages.value = AppUtils.getLanguages();
                                                                                        LocaleHelper localeHelper = LocaleHelper.INSTANCE;
                                                                                        Context context = this.getBinding().root.getContext();
                                                                                        // The current language code is read through the root
                                                                                        // view's context and compared with each item's code.
                                                                                        String language = localeHelper.getLanguage(context);
                                                                                        Object match;
                                                                                        // Linear search for the first item whose code equals
                                                                                        // the current language, leaving match null when the
                                                                                        // iterator runs out. Example: with the locale at
                                                                                        // "fr" and an item coded "fr", that item is marked;
                                                                                        // with a code that no item has, nothing is marked
                                                                                        // and selectedLanguage remains "en".
                                                                                        Iterator it = ((Iterable) languages.value).iterator();
                                                                                        while (true) {
                                                                                            if (!it.hasNext()) {
                                                                                                match = null;
                                                                                                break;
                                                                                            }
                                                                                            match = it.next();
                                                                                            if (Checks.areEqual(((LanguageItem) match).code, language)) {
                                                                                                break;
                                                                                            }
                                                                                        }
                                                                                        LanguageItem currentItem = (LanguageItem) match;
                                                                                        if (currentItem != null) {
                                                                                            // The marked item's language becomes selectedLanguage.
                                                                                            currentItem.selected = true;
                                                                                            this.selectedLanguage = language;
                                                                                        }
                                                                                        ((RecyclerView) this.getBinding().rvLanguages).setLayoutManager(new LinearLayoutManager(this));
                                                                                        // ItemSelectAction gets mode 13, this activity and
                                                                                        // the same holder whose list is submitted to the
                                                                                        // adapter below.
                                                                                        this.languageAdapter = new LanguageAdapter(new ItemSelectAction(13, this, languages));
                                                                                        ((RecyclerView) this.getBinding().rvLanguages).setAdapter(this.languageAdapter);
                                                                                        LanguageAdapter adapter = this.languageAdapter;
                                                                                        if (adapter != null) {
                                                                                            // The cast requires getLanguages to return an
                                                                                            // ArrayList; any other list type would throw
                                                                                            // ClassCastException here.
                                                                                            adapter.submitItems((ArrayList) languages.value);
                                                                                        }
                                                                                        ((MaterialButton) this.getBinding().btnDone).setOnClickListener(new ClickActions(this, 4));
                                                                                        // With no native ad loaded, unAdView keeps the
                                                                                        // visibility set in the layout; when one is loaded,
                                                                                        // it is populated first and then shown (0 is
                                                                                        // View.VISIBLE).
                                                                                        if (this.getViewModel().ads.nativeAd != null) {
                                                                                            Object obj = this.getViewModel().ads.nativeAd;
                                                                                            NativeAdView unAdView = ((NativeAdBinding) this.getBinding().nativeAdHome).unAdView;
                                                                                            AdDisplay.populateNativeAd(obj, unAdView);
                                                                                            View unAdView2 = ((NativeAdBinding) this.getBinding().nativeAdHome).unAdView;
                                                                                            unAdView2.setVisibility(0);
                                                                                            return;
                                                                                        }
                                                                                        return;
                                                                                    }
                                                                                }
                                                                                // Reached when rvLanguages or tvTitle is absent;
                                                                                // leaving the labelled block sends control to the
                                                                                // root-level error, which reports i2.
                                                                                break missingRootView;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // A missing ad view: i3 is resolved through the include's resources,
                            // so the message names that ad view.
                            resourceName = nativeAdHome.getResources().getResourceName(i3);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                    }
                }
            }
        }
        // A missing root-level view: i2 names it, for example btnDone when the button is absent.
        resourceName = view.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
