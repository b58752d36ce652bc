/*
 * Registers BookDetailViewModel with Hilt in two ways: BindsModule puts the instance into a
 * String-keyed ViewModel map, and KeyModule adds the same fully qualified class name to a String
 * set.
 */
package com.jalnevia.mindpower.feature.book.ui.screens.bookDetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt modules that register the ViewModel under its class name.
 */
public final class BookDetailViewModel_HiltModules {

    private BookDetailViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {

        private BindsModule() {
        }

        /**
         * No body is needed; Dagger binds the injected BookDetailViewModel as a ViewModel under
         * this key, which must stay identical to the string returned by KeyModule.
         */
        @Binds
        @IntoMap
        @StringKey("com.jalnevia.mindpower.feature.book.ui.screens.bookDetail.BookDetailViewModel")
        public abstract ViewModel binds(BookDetailViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {

        private KeyModule() {
        }

        @Provides
        @IntoSet
        public static String provide() {
            return "com.jalnevia.mindpower.feature.book.ui.screens.bookDetail.BookDetailViewModel";
        }
    }
}
