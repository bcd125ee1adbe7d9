/*
 * Fills one transaction row of a journey list from a TransactionItem, with date header, start
 * time, start and end station texts, transit icon, fare and bottom margin. bind drives everything,
 * looking views up through containerView on each call and delegating text styling to helpers that
 * return SpannableStringBuilder values with ForegroundColorSpan colors. Formatters and the large
 * margin are created lazily, once per holder. The station text views get their visibility from
 * their text before the three-dots icon reads those visibilities, so that order of steps inside
 * bind must be kept.
 */
package app.fare.ui.journey

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.fare.core.R
import app.card.core.data.transaction.ItemDetails
import app.card.core.data.transaction.TransactionItem
import app.ui.list.ItemViewHolder
import us.renlavex.myfarebot.presentation.ui.customview.ViewVisibilityKt
import us.renlavex.myfarebot.presentation.util.TimeKt
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TripItemViewHolder(mItemView: View) : ItemViewHolder(mItemView) {

    private val itemRootView = mItemView

    private val timeFormat by lazy(TimeFormatProvider)
    private val dateFormat by lazy(ShortDateFormatProvider)

    /**
     * Only read when bind is called with isLastItem true, so the dimension is first resolved at
     * that point; it is an inner class because it needs the holder's context.
     */
    private val largeSpace by lazy(LargeSpaceProvider())

    private inner class LargeSpaceProvider : () -> Int {
        override fun invoke(): Int {
            return context.resources.getDimensionPixelSize(R.dimen.large_space)
        }
    }

    private object TimeFormatProvider : () -> SimpleDateFormat {
        override fun invoke(): SimpleDateFormat {
            // h is the 1-12 hour, so 12:05 reads "12:05". The newline before the AM/PM marker is
            // what colorizeDateTime splits on.
            return SimpleDateFormat("hh:mm\na", Locale.getDefault())
        }
    }

    private object ShortDateFormatProvider : () -> SimpleDateFormat {
        override fun invoke(): SimpleDateFormat {
            return SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        }
    }

    /**
     * Upper-cases the first character of a token; empty tokens produced by repeated spaces stay
     * empty, so joining back with a single space keeps the original spacing.
     */
    private object StationWordFormatter : (String) -> String {
        override fun invoke(word: String): String {
            return word.capitalize()
        }
    }

    /**
     * Example: "toa payoh int" becomes "Toa Payoh Int".
     */
    private fun normalizeWords(routeName: String): String {
        val tokens = routeName.split(" ")
        return tokens.joinToString(" ", transform = StationWordFormatter)
    }

    /**
     * Splits the label at its first space into a grey head and a dark tail; with no space and no
     * "bus" prefix the text comes back without spans.
     */
    private fun colorizeBusRoute(routeName: String): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(routeName)
        var spaceIndex = spannable.indexOf(" ")
        // Covers both "no space" (-1) and a leading space (0); from bind the input is already
        // trimmed, so only the first case reaches here.
        if (spaceIndex <= 0) {
            // Handles the route name starts by "Bus" with no space in between
            if (routeName.startsWith(prefix = "bus", ignoreCase = true)) {
                // Example: "Bus170" becomes "Bus 170" with spaceIndex 3, giving grey "Bus" and
                // dark " 170".
                spannable.insert(3, " ")
                spaceIndex = 3
            }
        }

        if (spaceIndex > 0) {
            // Grey for the part before the first space, dark for the rest
            val greyColor = ContextCompat.getColor(context, R.color.color_text_grey)

            val darkColor = ContextCompat.getColor(context, R.color.color_text_dark)

            spannable.also {
                it.setSpan(ForegroundColorSpan(greyColor), 0, spaceIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                it.setSpan(ForegroundColorSpan(darkColor), spaceIndex, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }

    /**
     * Colors the whole station name by the prefix of its code; a null code becomes "" and falls
     * through to grey. Example: code "NS24" selects R.color.line_ns.
     */
    private fun formatStationCode(lastLocationInfo: ItemDetails): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(lastLocationInfo.name)

        val stationId = lastLocationInfo.code.orEmpty()
        val colorResId = when {
            stationId.startsWith(prefix = "CC", ignoreCase = true) -> R.color.line_cc
            stationId.startsWith(prefix = "NS", ignoreCase = true) -> R.color.line_ns
            stationId.startsWith(prefix = "DT", ignoreCase = true) -> R.color.line_dt
            stationId.startsWith(prefix = "TE", ignoreCase = true) -> R.color.line_te
            stationId.startsWith(prefix = "NE", ignoreCase = true) -> R.color.line_ne
            stationId.startsWith(prefix = "EW", ignoreCase = true) ||
                    stationId.startsWith(prefix = "CG", ignoreCase = true) -> R.color.line_ew
            stationId.startsWith(prefix = "STC", ignoreCase = true) ||
                    stationId.startsWith(prefix = "PTC", ignoreCase = true) ||
                    stationId.startsWith(prefix = "BP", ignoreCase = true) -> R.color.line_bp
            else -> R.color.color_text_grey
        }
        val color = ContextCompat.getColor(context, colorResId)
        spannable.setSpan(ForegroundColorSpan(color), 0, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        return spannable
    }

    /**
     * Expects a newline in the input, which the timeFormat pattern supplies. Example: "09:05\npm"
     * gets dark "09:05" and grey "\npm".
     */
    private fun colorizeDateTime(dateTime: String): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(dateTime)
        val lineIndex = spannable.indexOf("\n")

        val greyColor = ContextCompat.getColor(context, R.color.color_text_grey)

        val darkColor = ContextCompat.getColor(context, R.color.color_text_dark)

        spannable.also {
            it.setSpan(ForegroundColorSpan(darkColor), 0, lineIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            it.setSpan(ForegroundColorSpan(greyColor), lineIndex, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        return spannable
    }

    /**
     * Any type not listed, including unrecognized ones, gets the purchase icon.
     */
    private fun iconForType(model: TransactionItem): Int {
        return when (model.type) {
            TransactionItem.Type.BUS -> R.drawable.ic_bus
            TransactionItem.Type.TRAIN, TransactionItem.Type.METRO, TransactionItem.Type.TRAM -> R.drawable.ic_mrt
            TransactionItem.Type.VENDING_MACHINE, TransactionItem.Type.TICKET_MACHINE, TransactionItem.Type.POS -> R.drawable.ic_topup
            else -> R.drawable.ic_purchase
        }
    }

    private fun TransactionItem.isBus(): Boolean = type == TransactionItem.Type.BUS

    /**
     * True only for bus rows whose fare text contains "+"; such rows are also true for isBus, so
     * callers test this one first.
     */
    private fun TransactionItem.isBusWithPlusFare(): Boolean {
        return type == TransactionItem.Type.BUS && fare.orEmpty().contains("+")
    }

    private fun TransactionItem.isMetro(): Boolean = type == TransactionItem.Type.METRO

    private fun TransactionItem.isTicketMachine(): Boolean = type == TransactionItem.Type.TICKET_MACHINE

    fun bind(item: TransactionItem?, isFirstItemOfDay: Boolean, isLastItem: Boolean) {
        // Timestamps are in seconds; a null item or a timestamp of zero or below yields no time,
        // and a non-null time guarantees item is non-null for the later item!! uses.
        val time = if ((item?.timestamp ?: 0L) > 0L) Date(TimeKt.secondsToMillis(item!!.timestamp)) else null

        // The date header appears only on the first row of each day.
        containerView?.findViewById<LinearLayout?>(R.id.layout_date)
                ?.visibility = if (isFirstItemOfDay) View.VISIBLE else View.GONE

        containerView?.findViewById<TextView?>(R.id.tv_date)?.apply {
            text = when {
                time == null -> context.getString(R.string.unknown)

                // Checked before the yesterday case, so a timestamp from today never reads as
                // yesterday.
                DateUtils.isToday(TimeKt.secondsToMillis(item!!.timestamp)) -> context.getString(R.string.today)

                // Shifting the timestamp forward one day and testing for today detects yesterday.
                // Example: yesterday at 23:00 plus 24 hours lands on today at 23:00.
                DateUtils.isToday(TimeKt.secondsToMillis(item.timestamp) + 24 * 60 * 60 * 1_000) -> context.getString(R.string.yesterday)

                else -> dateFormat.format(time)
            }
        }

        // The AM/PM marker is lowercased before colorizing, so "09:05\nPM" is shown as
        // "09:05\npm".
        containerView?.findViewById<TextView?>(R.id.tv_time_start)?.apply {
            text = when {
                time == null -> ""

                else -> timeFormat.format(time).toLowerCase()
                    .let {
                        colorizeDateTime(it)
                    }
            }

            ViewVisibilityKt.setVisibilityWithTextLength(this)
        }

        val fromLocation = item?.routeName.orEmpty()
        val fromStation = item?.startStationName.orEmpty()
        val toStation = item?.endStationName.orEmpty()

        // Case order matters: a plus-fare bus must be matched before the plain bus case. Example:
        // route "Bus 12" with end "Orchard" gives "Bus 12 (Orchard)", and with a blank end gives
        // just "Bus 12".
        containerView?.findViewById<TextView?>(R.id.tv_start_station)?.apply {
            text = when {
                item?.isBusWithPlusFare() == true -> "$fromLocation ${when {
                    toStation.isNotBlank() -> "($toStation)"
                    else -> ""
                }}".trim()

                // Example: start "BUS 170" and blank end give "bus 170", then "Bus 170", colored
                // grey "Bus" and dark " 170".
                item?.isBus() == true ->
                    "$fromStation $toStation".trim()
                            .toLowerCase()
                            .let {
                                normalizeWords(it)
                            }
                            .let {
                                colorizeBusRoute(it)
                            }

                item?.isTicketMachine() == true -> fromLocation

                // A metro item with no startStation yields a null text, which empties the view.
                item?.isMetro() == true -> item.startStation?.let { formatStationCode(it) }

                else -> fromStation
            }

            ViewVisibilityKt.setVisibilityWithTextLength(this)
        }

        containerView?.findViewById<TextView?>(R.id.tv_end_station)?.apply {
            text = when {
                // Bus and ticket-machine rows carry their whole label in the start view, so the
                // end view is emptied for them.
                item?.isTicketMachine() == true || item?.isBus() == true || item?.isBusWithPlusFare() == true -> ""

                item?.isMetro() == true -> item.endStation?.let { formatStationCode(it) }

                else -> toStation
            }

            ViewVisibilityKt.setVisibilityWithTextLength(this)
        }

        // A null item falls back to the train icon.
        val imageResId = item?.let {
            iconForType(it)
        } ?: R.drawable.ic_mrt

        // Reads visibilities set by the station blocks above, so it must run after them; the dots
        // show only when neither station view is GONE.
        containerView?.findViewById<ImageView?>(R.id.imv_three_dots)
            ?.visibility = when {
                containerView?.findViewById<TextView?>(R.id.tv_start_station)?.visibility == View.GONE -> View.GONE

                containerView?.findViewById<TextView?>(R.id.tv_end_station)?.visibility == View.GONE -> View.GONE

                else -> View.VISIBLE
            }

        containerView?.findViewById<ImageView?>(R.id.imv_transit_icon)?.setImageResource(imageResId)

        // A null fare leaves the view with empty text, which has no "+", so it gets the grey
        // color.
        containerView?.findViewById<TextView?>(R.id.tv_fare)?.apply {
            text = item?.fare
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (this.text.contains("+")) R.color.app_green_color else R.color.color_text_grey
                )
            )
        }

        containerView?.findViewById<LinearLayout?>(R.id.layout_station)
            ?.apply {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    // Reset to 0 for non-last rows because holders are reused; without the reset a
                    // recycled last row would keep its large margin.
                    it.bottomMargin = if (isLastItem) largeSpace else 0
                    // Assigning layoutParams back makes the view re-layout with the changed
                    // margin.
                    layoutParams = it
                }
            }
    }
}
