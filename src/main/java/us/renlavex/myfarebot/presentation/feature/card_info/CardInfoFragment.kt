package us.renlavex.myfarebot.presentation.feature.card_info

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.BaseFragment
import app.transactions.TransactionAdapter
import app.transit.model.formatCents
import us.renlavex.myfarebot.R

/** Shows the card that was just read: the balance the backend synced and the card's trips. */
class CardInfoFragment : BaseFragment(R.layout.fragment_ezlink_card_info) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = TransactionAdapter(requireContext())
        view.findViewById<RecyclerView>(R.id.rv_transactions)?.adapter = adapter
        adapter.submitList(viewModel.resultEvents.value?.peekContent()?.trips.orEmpty())
        val balanceView = view.findViewById<TextView>(R.id.tv_balance)
        // The empty result that comes before the fetch clears the text; the fetched cents then show as dollars.
        observeLiveData(viewModel.balanceLiveData) { box ->
            balanceView?.text = box?.value?.let { formatCents(it.toInt(), true) }.orEmpty()
        }
    }
}
