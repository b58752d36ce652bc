/*
 * Registers CategoryDetailViewModel with Hilt by binding it into a ViewModel map keyed by its
 * fully qualified class name and by adding that identical name to a String set through KeyModule.
 */
package com.jalnevia.mindpower.feature.home.ui.screens.categoryDetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt modules that register the ViewModel under its class name.
 */
public final class CategoryDetailViewModel_HiltModules {

    private CategoryDetailViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {

        private BindsModule() {
        }

        @Binds
        @IntoMap
        @StringKey("com.jalnevia.mindpower.feature.home.ui.screens.categoryDetail.CategoryDetailViewModel")
        public abstract ViewModel binds(CategoryDetailViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {

        private KeyModule() {
        }

        /**
         * Contributes one entry to the String set; it must stay equal to the StringKey on
         * BindsModule.binds, so a rename or package move means editing both literals.
         */
        @Provides
        @IntoSet
        public static String provide() {
            return "com.jalnevia.mindpower.feature.home.ui.screens.categoryDetail.CategoryDetailViewModel";
        }
    }
}
