/*
 * Builds AuthRepository objects from six providers: database clearing, user DAO, auth service,
 * Google API service, data store and string resources. Each get() call resolves all six in
 * constructor order and passes them to newInstance, which alone calls the repository constructor.
 * create and the constructor do the same thing, but create gives callers a static entry point. No
 * dependency is fetched until get() runs, so building the factory only stores the six providers.
 */
package com.jalnevia.mindpower.core.data.repository;

import com.jalnevia.mindpower.core.common.utils.resource.StringResourceProvider;
import com.jalnevia.mindpower.core.database.dao.UserDao;
import com.jalnevia.mindpower.core.database.utils.ClearDatabase;
import com.jalnevia.mindpower.core.datastore.DataStoreManager;
import com.jalnevia.mindpower.core.network.service.AuthService;
import com.jalnevia.mindpower.core.network.service.GoogleApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AuthRepository_Factory implements Factory<AuthRepository> {
    // Supplies the ClearDatabase helper, which is passed as the repository's first argument.
    private final Provider<ClearDatabase> databaseProvider;

    private final Provider<UserDao> userDaoProvider;

    private final Provider<AuthService> serviceProvider;

    private final Provider<GoogleApiService> googleApiServiceProvider;

    private final Provider<DataStoreManager> dataStoreProvider;

    // The last of the six providers, and the last one resolved in get().
    private final Provider<StringResourceProvider> stringResourceProvider;

    public AuthRepository_Factory(Provider<ClearDatabase> databaseProvider,
            Provider<UserDao> userDaoProvider, Provider<AuthService> serviceProvider,
            Provider<GoogleApiService> googleApiServiceProvider,
            Provider<DataStoreManager> dataStoreProvider,
            Provider<StringResourceProvider> stringResourceProvider) {
        this.databaseProvider = databaseProvider;
        this.userDaoProvider = userDaoProvider;
        this.serviceProvider = serviceProvider;
        this.googleApiServiceProvider = googleApiServiceProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.stringResourceProvider = stringResourceProvider;
    }

    @Override
    public AuthRepository get() {
        // Every call resolves all six providers again, so a provider that returns a new object
        // each time yields a fresh dependency per repository. An exception from any provider
        // aborts the call before the repository exists.
        return newInstance(databaseProvider.get(), userDaoProvider.get(), serviceProvider.get(),
                googleApiServiceProvider.get(), dataStoreProvider.get(), stringResourceProvider.get());
    }

    public static AuthRepository_Factory create(Provider<ClearDatabase> databaseProvider,
            Provider<UserDao> userDaoProvider, Provider<AuthService> serviceProvider,
            Provider<GoogleApiService> googleApiServiceProvider,
            Provider<DataStoreManager> dataStoreProvider,
            Provider<StringResourceProvider> stringResourceProvider) {
        return new AuthRepository_Factory(databaseProvider, userDaoProvider, serviceProvider,
                googleApiServiceProvider, dataStoreProvider, stringResourceProvider);
    }

    public static AuthRepository newInstance(ClearDatabase database, UserDao userDao,
            AuthService service, GoogleApiService googleApiService, DataStoreManager dataStore,
            StringResourceProvider stringResourceProvider) {
        return new AuthRepository(database, userDao, service, googleApiService, dataStore, stringResourceProvider);
    }
}
