package app.fare.core.transit.system.generic

import app.card.core.data.transaction.ItemDetails
import app.card.core.data.transaction.TransactionItem
import app.transit.model.TransitInfo
import app.transit.model.formatCents

/**
 * The CEPAS record layout and the operator type table.
 *
 * Purse record: bytes 2-4 balance. Log record (16 bytes): 0 type, 1-3 amount, 4-7 time
 * (seconds since 1995-01-01 00:00 UTC+8), 8-15 user data (8 ASCII characters).
 * Amounts are signed 24-bit cents; a credit is positive.
 *
 * Type byte (this app's table):
 * - 0x01 bus: user data is the route, "BUS 174" -> start "Bus", end "174" (routeName "Bus")
 * - 0x02 metro: user data is the entry and exit station codes, 4 characters each: "EW12NS01"
 * - 0x03 top-up (a credit): TICKET_MACHINE, routeName "Top-up"
 * - 0x04 retail: POS, user data as the start name
 * - any other: type null, user data as the start name
 */
object CepasParser {
    private const val TYPE_BUS = 0x01
    private const val TYPE_METRO = 0x02
    private const val TYPE_TOP_UP = 0x03
    private const val TYPE_RETAIL = 0x04

    /** 1995-01-01 00:00 UTC+8 in Unix seconds. */
    private const val EPOCH = 788_889_600L

    fun parse(purse: ByteArray, history: List<ByteArray>): TransitInfo =
        TransitInfo(int24(purse, 2), history.map(::trip))

    fun trip(record: ByteArray): TransactionItem {
        val amount = int24(record, 1)
        val time = EPOCH + (4..7).fold(0L) { acc, i -> acc shl 8 or (record[i].toLong() and 0xFF) }
        val userData = String(record, 8, 8, Charsets.US_ASCII)
        val text = userData.trim()
        val fare = if (amount > 0) "+" + formatCents(amount, true) else formatCents(amount, true)
        return when (record[0].toInt() and 0xFF) {
            TYPE_BUS -> {
                val head = text.substringBefore(' ').lowercase().replaceFirstChar(Char::uppercase)
                TransactionItem(time, amount, TransactionItem.Type.BUS, fare, routeName = head,
                    startStationName = head, endStationName = text.substringAfter(' ', "").trim())
            }
            TYPE_METRO -> TransactionItem(time, amount, TransactionItem.Type.METRO, fare,
                startStation = station(userData.substring(0, 4)), endStation = station(userData.substring(4)))
            TYPE_TOP_UP -> TransactionItem(time, amount, TransactionItem.Type.TICKET_MACHINE, fare, routeName = "Top-up")
            TYPE_RETAIL -> TransactionItem(time, amount, TransactionItem.Type.POS, fare, startStationName = text)
            else -> TransactionItem(time, amount, null, fare, startStationName = text)
        }
    }

    private fun station(code: String): ItemDetails = code.trim().let { ItemDetails(it, it) }

    /** Signed 24-bit big-endian number at [offset]. */
    private fun int24(bytes: ByteArray, offset: Int): Int =
        ((bytes[offset].toInt() shl 16) or ((bytes[offset + 1].toInt() and 0xFF) shl 8) or
                (bytes[offset + 2].toInt() and 0xFF))
}
