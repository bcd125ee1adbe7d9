package app.fare.core.transit.raw

import android.nfc.Tag
import android.nfc.tech.IsoDep
import java.io.IOException

object CepasReader {
    // CLA 90, INS 32, P1 = purse 3. The log read adds a one-byte data field: the first record.
    private val READ_PURSE = byteArrayOf(0x90.toByte(), 0x32, 0x03, 0x00, 0x00)
    private val READ_LOG = byteArrayOf(0x90.toByte(), 0x32, 0x03, 0x00, 0x01, 0x00, 0x00)
    private const val RECORD_SIZE = 16

    fun read(tag: Tag): RawCard = IsoDep.get(tag).use { isoDep ->
        isoDep.connect()
        val purse = send(isoDep, READ_PURSE)
        val log = send(isoDep, READ_LOG)
        RawCard(
            tag.id,
            purse.takeIf { it.isNotEmpty() },
            (0 until log.size / RECORD_SIZE).map { log.copyOfRange(it * RECORD_SIZE, (it + 1) * RECORD_SIZE) }
        )
    }

    /** Returns the answer's data without the status word, which must be 90 00. */
    private fun send(isoDep: IsoDep, command: ByteArray): ByteArray {
        val answer = isoDep.transceive(command)
        val sw1 = answer[answer.size - 2].toInt() and 0xFF
        val sw2 = answer[answer.size - 1].toInt() and 0xFF
        if (sw1 != 0x90 || sw2 != 0x00) {
            throw IOException("Card answered status %02X %02X".format(sw1, sw2))
        }
        return answer.copyOf(answer.size - 2)
    }
}
