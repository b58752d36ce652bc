/*
 * Supplies NotificationsRepository instances whose only dependency is a NotificationsService,
 * resolved from its provider on each get() call and passed to newInstance.
 */
package com.jalnevia.mindpower.core.data.repository;

import com.jalnevia.mindpower.core.network.service.NotificationsService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class NotificationsRepository_Factory implements Factory<NotificationsRepository> {
    private final Provider<NotificationsService> serviceProvider;

    // Holds the provider without calling it, so the service is not requested until a repository
    // is.
    public NotificationsRepository_Factory(Provider<NotificationsService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public NotificationsRepository get() {
        return newInstance(serviceProvider.get());
    }

    public static NotificationsRepository_Factory create(
            Provider<NotificationsService> serviceProvider) {
        return new NotificationsRepository_Factory(serviceProvider);
    }

    // Builds a repository from an existing service, bypassing the provider.
    public static NotificationsRepository newInstance(NotificationsService service) {
        return new NotificationsRepository(service);
    }
}
