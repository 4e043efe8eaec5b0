/*
 * Reads the region of the first default locale by wrapping LocaleList.getDefault() in app types,
 * and DEFAULT is a shared provider for this.
 */
package locales

import android.os.LocaleList
import java.util.Locale

data class PlatformLocale(val locale: Locale)

data class AppLocale(val platform: PlatformLocale) {
    fun region(): String = platform.locale.country
}

class AppLocales(private val list: LocaleList) {
    fun primary() = AppLocale(PlatformLocale(list[0]))
}

class LocaleProvider {
    fun current() = AppLocales(LocaleList.getDefault())

    companion object {
        val DEFAULT = LocaleProvider()
    }
}
