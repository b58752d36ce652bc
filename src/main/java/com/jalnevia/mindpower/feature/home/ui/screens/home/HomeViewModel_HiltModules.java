/*
 * Registers HomeViewModel with Hilt: BindsModule places it in a ViewModel map under its fully
 * qualified class name, and KeyModule adds that same name to a String set.
 */
package com.jalnevia.mindpower.feature.home.ui.screens.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt modules that register the ViewModel under its class name.
 */
public final class HomeViewModel_HiltModules {

    private HomeViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {

        private BindsModule() {
        }

        /**
         * Dagger binds the injected HomeViewModel as a ViewModel under this key; the literal must
         * match KeyModule.provide exactly.
         */
        @Binds
        @IntoMap
        @StringKey("com.jalnevia.mindpower.feature.home.ui.screens.home.HomeViewModel")
        public abstract ViewModel binds(HomeViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {

        private KeyModule() {
        }

        @Provides
        @IntoSet
        public static String provide() {
            return "com.jalnevia.mindpower.feature.home.ui.screens.home.HomeViewModel";
        }
    }
}
