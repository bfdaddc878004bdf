package com.cydavo.car.helper

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleManager {

    /**
     * Returns a context whose configuration carries the stored language, or the given context
     * (the device's language) when none is stored.
     */
    fun setLocale(context: Context?): Context? {
        val language = context?.let { PreferenceManager.getInstance(it).language } ?: return context
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
