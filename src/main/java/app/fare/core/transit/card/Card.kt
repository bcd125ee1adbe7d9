/*
 * A read card; type() returns its concrete class, as RawCard's does.
 */
package app.fare.core.transit.card

interface Card {
    fun type(): Class<out Card>
}
