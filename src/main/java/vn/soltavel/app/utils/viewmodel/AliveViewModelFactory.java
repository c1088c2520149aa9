/*
 * Serves ViewModels from an injected class-to-provider map, first by exact key and then by
 * scanning for a mapped class the requested type can hold.
 */
package vn.soltavel.app.utils.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Creates ViewModels from a map of providers, keyed by ViewModel class; a subclass of a mapped
 * class is served by its provider too.
 */
public class AliveViewModelFactory implements ViewModelProvider.Factory {
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> providers;

    public AliveViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
        this.providers = providers;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Provider<ViewModel> provider = providers.get(modelClass);
        if (provider == null) {
            // The fallback takes the first entry whose key is the requested class or extends it,
            // and the map's iteration order decides between several matches. For example, asking
            // for a base class returns the provider of a mapped subclass.
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : providers.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    provider = entry.getValue();
                    break;
                }
            }
        }
        if (provider == null) {
            throw new IllegalArgumentException("Unknown ViewModel class " + modelClass);
        }
        return (T) provider.get();
    }
}
