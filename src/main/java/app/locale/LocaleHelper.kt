package app.locale

import android.content.Context
import android.preference.PreferenceManager
import androidx.core.content.edit
import java.util.Locale

/*
 * Support for the modification of app language.
 * See setLanguage, applyStoredLanguage and getSelectedLanguage.
 */

/**
 * Key where language are stored.
 * */
val languagePreferenceKey = "Locale.Selected.Language"

/**
 * Return the selected language or [defaultLanguage].
 * */
fun Context.getSelectedLanguage(defaultLanguage: String = Locale.getDefault().language): String {
    val preferences = PreferenceManager.getDefaultSharedPreferences(this)
    // A missing key already yields defaultLanguage; the elvis only handles the nullable return
    // type of getString.
    return preferences.getString(languagePreferenceKey, defaultLanguage) ?: defaultLanguage
}

/**
 * Stores the selected language
 * */
private fun saveLanguage(context: Context, language: String) {
    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    preferences.edit {
        putString(languagePreferenceKey, language)
    }
}

/**
 * Store and set to the context the selected language
 * @return context with language set.
 * */
fun Context.setLanguage(language: String): Context {
    // The language is saved before the context is built, so the choice persists even if the caller
    // discards the returned context.
    saveLanguage(this, language)
    return createLocaleContext(this, language)
}

/**
 * Creates a new context for the language
 * @param context base context
 * @param language language code to be created.
 * @return a new context with the provided language
 * */
private fun createLocaleContext(context: Context, language: String): Context {
    val newLocale = Locale(language)
    // This changes the process-wide default, so later Locale.getDefault() callers see the new
    // language.
    Locale.setDefault(newLocale)

    val configuration = context.resources.configuration
    // This modifies the resources' configuration object in place before the new context is created
    // from it.
    configuration.setLocale(newLocale)
    return context.createConfigurationContext(configuration)
}

/**
 * Get a stored language and create a context with it.
 * @return context with stored language set. If none, the device's default language is used.
 * */
fun Context.applyStoredLanguage(): Context {
    // The language that was read is saved again, so the first run writes the device default into
    // preferences.
    val language = getSelectedLanguage()
    return setLanguage(language)
}
