/*
 * Resolves a PremiumViewModel from the global Koin container when invoked, which PdfViewerActivity
 * does through a lazy value on first access. The owner producer decides which view model store
 * holds the instance, so repeated lookups for one activity get the same view model.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity;

import android.content.ComponentCallbacks;

import app.color.format.AppUtils;
import app.viewmodel.PremiumViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PdfViewModelFactory extends Lambda<Object> implements Function0<Object> {
    public final ComponentCallbacks owner;
    public final Function0 ownerProducer;

    @Override
    public Object invoke() {
        ComponentCallbacks componentCallbacks = this.owner;
        Function0 producer = this.ownerProducer;
        // The qualifier and parameters are passed to Koin as null, so the plain PremiumViewModel
        // definition is looked up by class.
        return org.koin.androidx.viewmodel.koin.KoinExtKt.getViewModel(org.koin.core.context.GlobalContext.INSTANCE.get(), null, null, producer, Reflection.getOrCreateKotlinClass(PremiumViewModel.class), null);
    }

    public PdfViewModelFactory(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 ownerProducer, Function0 parameters) {
        super(0);
        this.owner = componentCallbacks;
        this.ownerProducer = ownerProducer;
    }
}
