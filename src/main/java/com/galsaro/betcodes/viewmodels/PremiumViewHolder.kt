/*
 * Binds a premium tip into a card row. It fills the text fields, then colours the card and status
 * text by status. The status is matched against the won, lost and pending constants, ignoring
 * case. Unmatched statuses get the pending colours. The card view is also stored in the public
 * root property.
 */
package com.galsaro.betcodes.viewmodels

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galsaro.betcodes.R
import com.galsaro.betcodes.databinding.ItemPremiumBinding
import com.galsaro.betcodes.model.Premium
import com.galsaro.betcodes.utils.Constants

class PremiumViewHolder (
    private val binding: ItemPremiumBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set only by bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var root: View

    fun bind(item: Premium) = with(binding) {
        // The qualified this is needed because, inside with(binding), a plain root resolves to
        // binding.root.
        this@PremiumViewHolder.root = tipCard
        txtLeague.text = item.league
        txtGame.text = item.game
        txtOdds.text = item.odds
        txtTip.text = item.tip
        txtStatus.text = item.status
        txtDate.text = item.timestamp.toString()
        // Here this is the binding, so the context comes from the binding's root view.
        val context = this.root.context

        // When the status is null, no colour is set at all.
        item.status?.let { status ->
            when {
                // The true argument makes the comparison ignore case, so a status that differs
                // from STATUS_WON only in letter case still counts as won.
                status.equals(Constants.STATUS_WON,true) ->  {
                    tipCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.statusWonFaint))
                    txtStatus.setTextColor(ContextCompat.getColor(context, R.color.statusWon))
                }
                status.equals(Constants.STATUS_LOST,true) ->  {
                    tipCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.statusLostFaint))
                    txtStatus.setTextColor(ContextCompat.getColor(context, R.color.statusLost))
                }
                status.equals(Constants.STATUS_PENDING,true) ->  {
                    tipCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.statusPending))
                    txtStatus.setTextColor(ContextCompat.getColor(context, R.color.blackFaint))
                }
                else -> {
                    // Any unrecognised status falls back to the same colours as pending.
                    tipCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.statusPending))
                    txtStatus.setTextColor(ContextCompat.getColor(context, R.color.blackFaint))
                }
            }
        }
    }

}
