package app.transit.model

import app.card.core.data.transaction.TransactionItem
import kotlin.math.abs

/** A card's balance in cents and its trips, newest first as the card gives them. */
class TransitInfo(val balance: Int, val trips: List<TransactionItem>) {
    /** "12.34" / "-0.50", or "$12.34" / "-$0.50" with the currency. */
    fun getBalanceString(withCurrency: Boolean): String = formatCents(balance, withCurrency)
}

internal fun formatCents(cents: Int, withCurrency: Boolean): String =
    (if (cents < 0) "-" else "") + (if (withCurrency) "$" else "") +
            "${abs(cents) / 100}." + (abs(cents) % 100).toString().padStart(2, '0')
