/*
 * Registers CategoryViewModel with Hilt: BindsModule maps it into the ViewModel map under its
 * fully qualified class name, and KeyModule contributes the same name to a String set.
 */
package com.jalnevia.mindpower.feature.book.ui.screens.category;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt modules that register the ViewModel under its class name.
 */
public final class CategoryViewModel_HiltModules {

    private CategoryViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {

        private BindsModule() {
        }

        /**
         * Abstract binding with no body: Dagger supplies the injected CategoryViewModel as a
         * ViewModel; this key must equal the string KeyModule returns.
         */
        @Binds
        @IntoMap
        @StringKey("com.jalnevia.mindpower.feature.book.ui.screens.category.CategoryViewModel")
        public abstract ViewModel binds(CategoryViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {

        private KeyModule() {
        }

        @Provides
        @IntoSet
        public static String provide() {
            return "com.jalnevia.mindpower.feature.book.ui.screens.category.CategoryViewModel";
        }
    }
}
