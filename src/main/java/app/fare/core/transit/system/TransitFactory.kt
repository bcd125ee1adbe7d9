/*
 * Turns a read card into transit info; canHandle tells whether it applies.
 */
package app.fare.core.transit.system

import app.fare.core.transit.card.Card
import app.transit.model.TransitInfo

interface TransitFactory<C : Card, T : TransitInfo> {
    fun canHandle(card: C): Boolean

    fun createInfo(card: C): T?
}
