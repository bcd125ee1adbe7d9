/*
 * Maps each card type to an ordered list of factories and hands a card to the first factory in its
 * list that accepts it, returning that factory's info. Construction registers the only factory,
 * for raw cards, so cards of other types get null.
 */
package app.fare.core.transit

import android.content.Context
import app.fare.core.transit.card.Card
import app.fare.core.transit.raw.RawCard
import app.fare.core.transit.system.TransitFactory
import app.transit.model.TransitInfo
import app.fare.core.transit.system.generic.DefaultTransitFactory

class TransitRegistry(context: Context) {
    private val factories = LinkedHashMap<Class<out Card>, MutableList<TransitFactory<Card, TransitInfo>>>()

    private fun findFactory(card: Card): TransitFactory<Card, TransitInfo>? {
        // Keys match the exact card.type(), not subclasses; a missing list or no accepting factory
        // gives null.
        return factories[card.type()]?.find { it.canHandle(card) }
    }

    private fun registerFactory(
        clazz: Class<out Card>,
        factory: TransitFactory<*, *>
    ) {
        @Suppress("UNCHECKED_CAST")
        factories.getOrPut(clazz) { mutableListOf<TransitFactory<Card, TransitInfo>>() }
            .add(factory as TransitFactory<Card, TransitInfo>)
    }

    init {
        // Register the default factory for raw cards
        registerFactory(RawCard::class.java, DefaultTransitFactory())
    }

    fun getTransitInfo(card: Card): TransitInfo? {
        val factory = findFactory(card)

        return factory?.createInfo(card)
    }
}
