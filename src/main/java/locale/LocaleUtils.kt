/*
 * Reads the country and language of the configuration's first locale. When the locale list yields
 * null for index 0, as for an empty list, it falls back to the JVM default locale.
 */
package locale

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.util.Locale

object LocaleUtils {
    /** Country code of the app's first locale, e.g. "CN". */
    fun getCountry(context: Context): String = locale(context).country

    /** Language code of the app's first locale, e.g. "zh". */
    fun getLanguage(context: Context): String = locale(context).language

    private fun locale(context: Context): Locale =
        ConfigurationCompat.getLocales(context.resources.configuration)[0] ?: Locale.getDefault()
}
