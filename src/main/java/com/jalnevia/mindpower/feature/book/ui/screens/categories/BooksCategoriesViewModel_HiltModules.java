/*
 * Registers BooksCategoriesViewModel with Hilt: BindsModule adds the instance to a ViewModel map
 * keyed by its fully qualified class name, and KeyModule adds that same name to a String set.
 */
package com.jalnevia.mindpower.feature.book.ui.screens.categories;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt modules that register the ViewModel under its class name.
 */
public final class BooksCategoriesViewModel_HiltModules {

    private BooksCategoriesViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {

        private BindsModule() {
        }

        /**
         * The map key here and the string in KeyModule.provide must match character for character,
         * so both need updating together if the class moves or is renamed.
         */
        @Binds
        @IntoMap
        @StringKey("com.jalnevia.mindpower.feature.book.ui.screens.categories.BooksCategoriesViewModel")
        public abstract ViewModel binds(BooksCategoriesViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {

        private KeyModule() {
        }

        @Provides
        @IntoSet
        public static String provide() {
            return "com.jalnevia.mindpower.feature.book.ui.screens.categories.BooksCategoriesViewModel";
        }
    }
}
