package com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the owner for the view model lookup. The callbacks must be castable to
 * ViewModelStoreOwner, or invoke throws. SavedStateRegistryOwner is optional and passed as null
 * otherwise.
 */
public final class StoreOwnerProvider extends Lambda<Object> implements Function0<Object> {
    public final ComponentCallbacks owner;

    @Override
    public Object invoke() {
        ComponentCallbacks callbacks = this.owner;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) callbacks;
        SavedStateRegistryOwner registryOwner = callbacks instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) callbacks : null;
        ViewModelStore store = storeOwner.getViewModelStore();
        return new org.koin.androidx.viewmodel.ViewModelOwner(store, registryOwner);
    }

    public StoreOwnerProvider(ComponentCallbacks callbacks) {
        super(0);
        this.owner = callbacks;
    }
}
