package app.fare.core.transit.raw

import app.fare.core.transit.card.Card

/**
 * The card's answers as read: the purse record (null when the card had none) and the
 * 16-byte transaction log records, newest first.
 */
class RawCard(
    val tagId: ByteArray,
    val purse: ByteArray?,
    val history: List<ByteArray>
) : Card {
    override fun type(): Class<out Card> = RawCard::class.java
}
