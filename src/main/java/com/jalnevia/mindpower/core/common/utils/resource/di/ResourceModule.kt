/*
 * Hilt module in the singleton component binding each resource provider interface to its
 * implementation. Neither the bindings nor the implementations carry a scope, so each injection
 * point receives a new instance built through the @Inject constructors.
 */
package com.jalnevia.mindpower.core.common.utils.resource.di

import com.jalnevia.mindpower.core.common.utils.resource.FileResourceProvider
import com.jalnevia.mindpower.core.common.utils.resource.FileResourceProviderImpl
import com.jalnevia.mindpower.core.common.utils.resource.StringResourceProvider
import com.jalnevia.mindpower.core.common.utils.resource.StringResourceProviderImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface ResourceModule {

    @Binds
    fun bindFileResourceProvider(
        impl: FileResourceProviderImpl
    ): FileResourceProvider

    @Binds
    fun bindStringResourceProvider(
        impl: StringResourceProviderImpl
    ): StringResourceProvider
}
