package us.renlavex.myfarebot.presentation.feature.card_info

import app.navigation.BaseViewModel

/** The card info screen's own view model; the card and its balance come from the shared CardViewModel. */
class CardInfoViewModel : BaseViewModel()
