/*
 * Accepts a raw card only when it returned a purse record; createInfo parses that purse with the
 * log records, and gives null without one.
 */
package app.fare.core.transit.system.generic

import app.fare.core.transit.raw.RawCard
import app.fare.core.transit.system.TransitFactory
import app.transit.model.TransitInfo

class DefaultTransitFactory : TransitFactory<RawCard, TransitInfo> {
    override fun canHandle(card: RawCard): Boolean = card.purse != null

    override fun createInfo(card: RawCard): TransitInfo? =
        card.purse?.let { CepasParser.parse(it, card.history) }
}
