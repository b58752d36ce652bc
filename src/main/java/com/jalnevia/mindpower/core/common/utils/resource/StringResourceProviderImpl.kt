/*
 * Resolves strings against a context rebuilt on each call from the app configuration set to
 * Locale.getDefault(), so lookups follow the default locale at call time.
 */
package com.jalnevia.mindpower.core.common.utils.resource

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject

class StringResourceProviderImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : StringResourceProvider {

    /**
     * Called on every lookup, so no localized context is cached between calls.
     */
    private fun getLocalizedContext(): Context {
        val config = context.resources.configuration
        config.setLocale(Locale.getDefault())
        return context.createConfigurationContext(config)
    }

    override fun getString(stringResId: Int, vararg args: Any): String =
        getLocalizedContext().getString(stringResId, *args)

    override fun getStringQuantity(stringResId: Int, quantity: Int, vararg args: Any): String =
        getLocalizedContext().resources.getQuantityString(stringResId, quantity, *args)
}
