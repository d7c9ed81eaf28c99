package com.norlelin.paladin.coinafrique

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils
import java.text.Normalizer
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/** Remote Config switch of the app: purchases are paid by a payment link sent to the phone (in-app default off). */
private const val CONFIG_LINK_PAYMENT = "link_payment_enabled"

/** Patterns tried by [toDate], once fractional seconds are dropped and the zone is "+hhmm". */
private val API_DATE_PATTERNS = arrayOf(
    "yyyy-MM-dd'T'HH:mm:ssZ",
    "yyyy-MM-dd'T'HH:mm:ss",
    "yyyy-MM-dd HH:mm:ssZ",
    "yyyy-MM-dd HH:mm:ss",
    "yyyy-MM-dd"
)

/** Copies the elements into a new ArrayList, so later changes to either list stay apart. */
fun <T> Iterable<T>.toArraylist(): ArrayList<T> = toCollection(ArrayList())

/** True when a user is signed in: the account holds a user id and a session token (possibly expired). */
val IAccountUtils.isConnected: Boolean
    get() = !userId.isNullOrEmpty() && !jwToken.isNullOrEmpty()

/** Like [DialogFragment.show] but commits with state loss allowed; a dialog already added is left alone. */
fun DialogFragment.showAllowingStateLoss(manager: FragmentManager?, tag: String?) {
    if (isAdded || manager == null) return
    manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
}

/** Opens the url in whatever app handles it, usually the browser. Null or blank urls are ignored. */
fun Activity.openUrl(url: String?) {
    if (url.isNullOrBlank()) return
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        LogUtils.LOGE(TAG, "No app can open $url")
    }
}

val Any.TAG: String
    get() = LogUtils.makeLogTag(javaClass)

/** dp to pixels, with the system display density. */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun dpToPx(dp: Float, displayMetrics: DisplayMetrics): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)

/** A state of the app, the same for every screen. */
private fun linkPaymentEnabled(): Boolean = CoinAfriqueApplication.instance.remoteConfig?.getBoolean(CONFIG_LINK_PAYMENT) == true

fun Activity.isLinkPayment(): Boolean = linkPaymentEnabled()

fun Fragment.isLinkPayment(): Boolean = linkPaymentEnabled()

/** Phone number cleanup: drops blanks and the usual separators, so "+221 77-123.45 67" gives "+221771234567". */
fun String.block(): String = filterNot { it.isWhitespace() || it in PHONE_SEPARATORS }

private const val PHONE_SEPARATORS = "-./()"

fun String.bold(): SpannableString = SpannableString(this).apply {
    setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Shows the purchase terms notice, its link part underlined; a click on the text opens [url]
 * (the country's "/tc" page).
 */
fun TextView.setupTermCondition(activity: Activity?, url: String) {
    val color = ResourcesCompat.getColor(resources, R.color.term_condition_text, null)
    text = buildSpannedString {
        inSpans(ForegroundColorSpan(color)) {
            append(context.getString(R.string.term_condition_intro))
            appendLine()
            inSpans(UnderlineSpan()) { append(context.getString(R.string.term_condition_sale_conditions)) }
        }
    }
    setOnClickListener { activity?.openUrl(url) }
}

fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

/** Time of day ("HH:mm", local time) of an API timestamp; empty when it cannot be parsed. */
fun String.getTime(clock: Clock, i18nManager: I18nManager): String {
    val calendar = toCalendar(clock) ?: return ""
    return String.format(Locale.FRANCE, "%02d:%02d", calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE])
}

/** Day of an API timestamp, e.g. "12 mars 2023"; the raw text when it cannot be parsed. */
fun String.getDate(clock: Clock, i18nManager: I18nManager): String {
    val calendar = toCalendar(clock) ?: return this
    return "${calendar[Calendar.DAY_OF_MONTH]} ${i18nManager.month(calendar[Calendar.MONTH])} ${calendar[Calendar.YEAR]}"
}

/** Date header for lists: "Aujourd'hui", "Hier", or else the [getDate] text. */
fun classicDate(timestamp: String, clock: Clock, i18nManager: I18nManager): String {
    val calendar = timestamp.toCalendar(clock) ?: return timestamp
    val today = clock.calendar()
    val yesterday = clock.calendar().apply { add(Calendar.DAY_OF_YEAR, -1) }
    return when {
        calendar.isSameDay(today) -> i18nManager.getString(R.string.date_today)
        calendar.isSameDay(yesterday) -> i18nManager.getString(R.string.date_yesterday)
        else -> timestamp.getDate(clock, i18nManager)
    }
}

private fun String.toCalendar(clock: Clock): Calendar? {
    val date = toDate() ?: return null
    return clock.calendar().apply { time = date }
}

private fun Calendar.isSameDay(other: Calendar): Boolean =
    this[Calendar.YEAR] == other[Calendar.YEAR] && this[Calendar.DAY_OF_YEAR] == other[Calendar.DAY_OF_YEAR]

/** Drops accents and other combining marks: "Hélène" gives "Helene". */
fun String.removeNonSpacingMarks(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "")

/** Drops emojis: symbols outside the BMP, pictographic symbols, joiners and variation selectors. */
fun String.removeEmojis(): String {
    val builder = StringBuilder(length)
    var i = 0
    while (i < length) {
        val codePoint = Character.codePointAt(this, i)
        val isEmoji = Character.isSupplementaryCodePoint(codePoint) ||
                Character.getType(codePoint) == Character.OTHER_SYMBOL.toInt() ||
                codePoint == 0x200D || codePoint in 0xFE00..0xFE0F
        if (!isEmoji) builder.appendCodePoint(codePoint)
        i += Character.charCount(codePoint)
    }
    return builder.toString()
}

fun String.removeQuotes(): String = filterNot { it in "\"'`‘’‚‛“”„«»" }

/**
 * Parses an API timestamp ("2023-03-12T14:32:10.123456Z", "+00:00" offsets, with or without
 * seconds' fraction or zone, which then means UTC). Null when absent or unparseable.
 */
fun String?.toDate(): Date? {
    if (this.isNullOrBlank()) return null
    val normalized = trim()
        .replace(Regex("\\.\\d+"), "")
        .replace(Regex("Z$"), "+0000")
        .replace(Regex("([+-]\\d{2}):(\\d{2})$"), "$1$2")
    for (pattern in API_DATE_PATTERNS) {
        val format = SimpleDateFormat(pattern, Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
            isLenient = false
        }
        try {
            return format.parse(normalized)
        } catch (e: ParseException) {
            // try the next pattern
        }
    }
    return null
}

/** Keeps [prefix] at the start of the field: it is put back whenever the user removes or moves it. */
fun blockPrefix(editText: EditText, prefix: String) {
    if (!editText.text.startsWith(prefix)) {
        editText.setText(prefix + editText.text.toString().replace(prefix, ""))
    }
    editText.setSelection(editText.text.length)
    editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (s == null || s.startsWith(prefix)) return
            s.replace(0, s.length, prefix + s.toString().replace(prefix, ""))
            if (editText.selectionStart < prefix.length) editText.setSelection(prefix.length)
        }
    })
}

fun Double?.parseToInt(): Int? = this?.takeUnless { it.isNaN() }?.roundToInt()

/** Whole days elapsed from [date] until now (negative for a future date). */
fun numberOfDay(date: Date): Int =
    TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - date.time).toInt()

/** Tells the user that paid services are not available in their country yet. */
fun showMonetizationNotEnable(activity: Activity) {
    Toast.makeText(activity.applicationContext, R.string.monetization_not_enabled_message, Toast.LENGTH_LONG).show()
}
