/*
 * Builds AppSettingsRepository objects through Dagger's Factory interface. The factory holds one
 * provider per dependency. Each get() call asks the billing provider and then the data store
 * provider for a value, and passes both to newInstance, which calls the repository constructor.
 */
package com.jalnevia.mindpower.core.data.repository;

import com.jalnevia.mindpower.core.datastore.DataStoreManager;
import com.jalnevia.mindpower.core.network.service.BillingService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AppSettingsRepository_Factory implements Factory<AppSettingsRepository> {
    // Kept unresolved until get() runs, so the billing service is fetched once per repository
    // built rather than when the factory is made.
    private final Provider<BillingService> billingServiceProvider;

    private final Provider<DataStoreManager> dataStoreProvider;

    public AppSettingsRepository_Factory(Provider<BillingService> billingServiceProvider,
            Provider<DataStoreManager> dataStoreProvider) {
        this.billingServiceProvider = billingServiceProvider;
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public AppSettingsRepository get() {
        // Providers are resolved left to right, billing service first; a null provider stored by
        // the constructor fails only here.
        return newInstance(billingServiceProvider.get(), dataStoreProvider.get());
    }

    public static AppSettingsRepository_Factory create(
            Provider<BillingService> billingServiceProvider,
            Provider<DataStoreManager> dataStoreProvider) {
        return new AppSettingsRepository_Factory(billingServiceProvider, dataStoreProvider);
    }

    public static AppSettingsRepository newInstance(BillingService billingService,
            DataStoreManager dataStore) {
        return new AppSettingsRepository(billingService, dataStore);
    }
}
