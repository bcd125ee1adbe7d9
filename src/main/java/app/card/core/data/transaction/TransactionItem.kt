package app.card.core.data.transaction

/** One trip or payment; timestamp in Unix seconds, amount in cents (a credit is positive). */
class TransactionItem(
    val timestamp: Long,
    val amount: Int,
    val type: Type?,
    val fare: String?,
    val routeName: String? = null,
    val startStationName: String? = null,
    val endStationName: String? = null,
    val startStation: ItemDetails? = null,
    val endStation: ItemDetails? = null
) {
    val entry: ItemDetails? get() = startStation

    val exit: ItemDetails? get() = endStation

    enum class Type { BUS, METRO, TRAIN, TRAM, TICKET_MACHINE, VENDING_MACHINE, POS }
}

class ItemDetails(val name: String, val code: String?)
