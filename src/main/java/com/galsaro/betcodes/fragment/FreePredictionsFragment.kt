/*
 * Shows the free predictions as a live Firestore list, newest first, with an info dialog and a
 * button that opens the settings screen. onCreateView inflates the binding, and onViewCreated does
 * the rest, which needs that binding. It marks the shared navigation state, builds query options
 * bound to the view's lifecycle, and hands an adapter to the list. The adapter creates TipHolder
 * rows, and each bind fills one row from a PredictionsModel and colours its status.
 */
package com.galsaro.betcodes.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.galsaro.betcodes.NavState
import com.galsaro.betcodes.R
import com.galsaro.betcodes.activity.SettingsActivity
import com.galsaro.betcodes.databinding.FragmentFreePredictionsBinding
import com.galsaro.betcodes.databinding.InfoDialogBinding
import com.galsaro.betcodes.databinding.ItemBotdBinding
import com.galsaro.betcodes.model.PredictionsModel
import com.galsaro.betcodes.utils.Constants
import com.galsaro.betcodes.viewmodels.MainViewModel
import com.firebase.ui.firestore.FirestoreRecyclerAdapter
import com.firebase.ui.firestore.FirestoreRecyclerOptions
import com.google.firebase.firestore.Query

class FreePredictionsFragment : Fragment() {
    private lateinit var binding: FragmentFreePredictionsBinding
    /**
     * Scoped to the host activity, so this is the same instance that any other activity-scoped
     * caller gets.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    private lateinit var options: FirestoreRecyclerOptions<PredictionsModel>
    private lateinit var adapter: FirestoreRecyclerAdapter<PredictionsModel, TipHolder>

    private lateinit var alertDialog: AlertDialog
    private lateinit var dialogBinding: InfoDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFreePredictionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set on every view creation, so coming back to this screen marks it again.
        mainViewModel.setNavState(NavState.Predictions)
        binding.btnInfo.setOnClickListener{ showDialog() }
        binding.btnAdd.setOnClickListener{ startActivity( Intent( requireActivity(), SettingsActivity::class.java) ) }


        // Binding the options to viewLifecycleOwner lets the library start listening when the view
        // starts and stop when it stops. That stop is what calls the stopListening override below.
        options = FirestoreRecyclerOptions.Builder<PredictionsModel>()
            .setLifecycleOwner(viewLifecycleOwner)
            .setQuery(
                Constants.predictionsRef.orderBy("timestamp", Query.Direction.DESCENDING),
                PredictionsModel::class.java
            ).build()

        // Items arrive in query order, so position 0 holds the newest timestamp.
        adapter = object : FirestoreRecyclerAdapter<PredictionsModel, TipHolder>(options) {
            // The library empties its items on stop without telling the list, so the list is told
            // here; else the items that come back on start leave the list inconsistent and crash.
            override fun stopListening() { super.stopListening(); notifyDataSetChanged() }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipHolder {
                val itemBinding = ItemBotdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return TipHolder(itemBinding)
            }
            override fun onBindViewHolder( holder: TipHolder, position: Int, model: PredictionsModel,) { holder.bind(model) }
            // The progress bar hides once the first result arrives, an empty one too.
            override fun onDataChanged() { super.onDataChanged(); binding.progressBar.visibility = View.GONE }
        }

        // Inside run, a bare adapter means the RecyclerView's own property, so the fragment's
        // field needs the labelled this.
        binding.recyclerView.run { adapter = this@FreePredictionsFragment.adapter}
    }

    /**
     * Inner, so bind can reach the fragment's context for its colour lookups.
     */
    inner class TipHolder(private val binding: ItemBotdBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(prediction: PredictionsModel) = with(binding) {

            txtLeague.text = prediction.league
            txtGame.text = prediction.game
            txtTip.text = prediction.tip
            txtOdds.text = prediction.odds
            txtStatus.text = prediction.status
            txtDate.text = Constants.convertISOTimeToDate(prediction.timestamp.toString())

            // Matching ignores case, and any unrecognised value, null too, gets the same colour as
            // PENDING, so a recycled row never keeps its previous colour.
            (prediction.status ?: "").let {
                when {
                    // Each bind looks the colour up again through the fragment's resources.
                    it.equals(Constants.STATUS_WON, ignoreCase = true) -> txtStatus.setBackgroundColor(context?.resources?.getColor(R.color.statusWon)!!)
                    it.equals(Constants.STATUS_LOST, ignoreCase = true) -> txtStatus.setBackgroundColor(context?.resources?.getColor(R.color.statusLost)!!)
                    it.equals(Constants.STATUS_PENDING, ignoreCase = true) -> txtStatus.setBackgroundColor(context?.resources?.getColor(R.color.statusPending)!!)
                    else -> txtStatus.setBackgroundColor(context?.resources?.getColor(R.color.statusPending)!!)
                }
            }
        }
    }

    /**
     * Each call inflates a fresh layout and builds a new dialog, replacing both fields. No buttons
     * are set, so the dialog closes through its default cancel: back, or a touch outside.
     */
    private fun showDialog() {
        dialogBinding = InfoDialogBinding.inflate(layoutInflater)

        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(dialogBinding.root)

        alertDialog = builder.create()
        alertDialog.show()
    }
}
