/*
 * Checks CepasParser on hand-built records: the purse balance's sign, fare strings with their
 * sign, the fields each type byte fills, and the time epoch. The record helper lays bytes out as
 * the parser reads them, big-endian, with user data padded to eight ASCII characters.
 */
package app.fare.core.transit.system.generic

import app.card.core.data.transaction.TransactionItem.Type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.OffsetDateTime
import java.time.ZoneOffset

class CepasParserTest {
    /**
     * Only the low 24 bits of amount and 32 of time are kept, so -123 becomes FF FF 85.
     */
    private fun record(type: Int, amount: Int, time: Long, data: String) = byteArrayOf(
        type.toByte(), (amount shr 16).toByte(), (amount shr 8).toByte(), amount.toByte(),
        (time shr 24).toByte(), (time shr 16).toByte(), (time shr 8).toByte(), time.toByte()
    ) + data.padEnd(8).toByteArray(Charsets.US_ASCII)

    // Purse balance sits in bytes 2-4: a log record's amount field moved one byte on.
    private fun purse(balance: Int) = byteArrayOf(1) + record(0, balance, 0, "")

    private fun trip(type: Int, amount: Int, data: String) = CepasParser.trip(record(type, amount, 0, data))

    @Test
    fun balanceSign() {
        val positive = CepasParser.parse(purse(1234), emptyList())
        assertEquals("12.34", positive.getBalanceString(false))
        assertEquals("$12.34", positive.getBalanceString(true))
        // -50 is stored as FF FF CE; int24 leaves the top byte signed, so the balance reads back
        // negative.
        val negative = CepasParser.parse(purse(-50), emptyList())
        assertEquals("-0.50", negative.getBalanceString(false))
        assertEquals("-$0.50", negative.getBalanceString(true))
    }

    @Test
    fun creditAndDebitFares() {
        // Only an amount above zero gets a plus; a debit's minus comes from formatCents.
        assertEquals("-$1.23", trip(0x01, -123, "BUS 174").fare)
        val topUp = trip(0x03, 1000, "")
        assertEquals("+$10.00", topUp.fare)
        assertEquals(1000, topUp.amount)
        assertEquals(Type.TICKET_MACHINE, topUp.type)
        assertEquals("Top-up", topUp.routeName)
    }

    @Test
    fun recordTypes() {
        val bus = trip(0x01, -92, "BUS 174")
        assertEquals(Type.BUS, bus.type)
        assertEquals("Bus", bus.startStationName)
        assertEquals("174", bus.endStationName)

        val metro = trip(0x02, -150, "EW12NS01")
        assertEquals(Type.METRO, metro.type)
        assertEquals("EW12", metro.startStation?.code)
        assertEquals("NS01", metro.endStation?.name)
        assertEquals("EW12", metro.entry?.name)
        assertEquals("NS01", metro.exit?.code)

        assertEquals(Type.POS, trip(0x04, -500, "SHOP 12").type)
        // "ABC" is padded with spaces to eight characters and trimmed back.
        val unknown = trip(0x7F, -10, "ABC")
        assertNull(unknown.type)
        assertEquals("ABC", unknown.startStationName)
    }

    @Test
    fun timeCountsFrom1995InUtcPlus8() {
        val epoch = OffsetDateTime.of(1995, 1, 1, 0, 0, 0, 0, ZoneOffset.ofHours(8)).toEpochSecond()
        assertEquals(epoch, CepasParser.trip(record(0x01, 0, 0, "")).timestamp)
        // 0xF0000000 has its top bit set; the parser builds the time in a Long from unsigned
        // bytes, so it stays positive.
        assertEquals(epoch + 0xF0000000L, CepasParser.trip(record(0x01, 0, 0xF0000000L, "")).timestamp)
    }
}
