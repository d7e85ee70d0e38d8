/*
 * Resolves a FileViewModel when the fragment's Lazy is first read, by calling
 * AppUtils.getViewModel with the FileViewModel class and the store producer. The qualifier and
 * parameters given to the constructor are not kept, and invoke passes null for both, so only the
 * fragment and store producer affect the lookup.
 */
package app.ui.files;

import androidx.fragment.app.Fragment;

import app.color.format.AppUtils;
import app.viewmodel.FileViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ViewModelLazyProvider extends Lambda implements Function0 {

    public ViewModelLazyProvider(
        final Fragment fragment,
        final org.koin.core.qualifier.Qualifier qualifier,
        final Function0 storeProducer,
        final Function0 parameters
    ) {
        super(0);
        this.fragment = fragment;
        this.storeProducer = storeProducer;
    }

    public final Fragment fragment;

    public final Function0 storeProducer;

    @Override
    public Object invoke() {
        return AppUtils.getViewModel(
            fragment,
            null,
            Reflection.getOrCreateKotlinClass(FileViewModel.class),
            storeProducer,
            null
        );
    }
}
