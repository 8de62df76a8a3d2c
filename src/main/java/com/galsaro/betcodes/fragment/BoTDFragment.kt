/*
 * Shows a live, newest-first list of predictions from the Firestore query behind
 * Constants.botdRef, plus an info dialog. In onViewCreated the fragment sets the shared nav state,
 * builds adapter options tied to the view lifecycle, and attaches an adapter whose holders fill
 * each row and colour its status. The progress bar stays visible until the adapter reports its
 * first data change.
 */
package com.galsaro.betcodes.fragment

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
import com.galsaro.betcodes.databinding.FragmentBotdBinding
import com.galsaro.betcodes.databinding.InfoDialogTwoBinding
import com.galsaro.betcodes.databinding.ItemBotdBinding
import com.galsaro.betcodes.model.PredictionsModel
import com.galsaro.betcodes.utils.Constants
import com.galsaro.betcodes.viewmodels.MainViewModel
import com.firebase.ui.firestore.FirestoreRecyclerAdapter
import com.firebase.ui.firestore.FirestoreRecyclerOptions
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.firebase.firestore.Query

class BoTDFragment : Fragment() {

    /**
     * Holds only the most recently shown dialog; each tap on the info button replaces it.
     */
    private var alertDialog: AlertDialog? = null
    private lateinit var binding: FragmentBotdBinding
    private lateinit var dialogBinding: InfoDialogTwoBinding
    /**
     * Both are assigned in onViewCreated; touching them before that throws.
     */
    private lateinit var options: FirestoreRecyclerOptions<PredictionsModel>
    private lateinit var adapter: FirestoreRecyclerAdapter<PredictionsModel, BoTDHolder>
    private var rewardedAd: RewardedAd? = null
    /**
     * Scoped to the host activity, so the nav state set here is seen by every fragment sharing
     * that activity's model.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBotdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainViewModel.setNavState(NavState.NoRisk)

        // Giving the view's lifecycle owner makes the adapter start listening on start and stop on
        // stop by itself, and it stops updating once the view is destroyed.
        options = FirestoreRecyclerOptions.Builder<PredictionsModel>()
            .setLifecycleOwner(viewLifecycleOwner)
            .setQuery(
                Constants.botdRef.orderBy("timestamp", Query.Direction.DESCENDING),
                PredictionsModel::class.java
            )
            .build()

        adapter = object : FirestoreRecyclerAdapter<PredictionsModel, BoTDHolder>(options) {
            // The library empties its items on stop without telling the list, so the list is told
            // here; else the items that come back on start leave the list inconsistent and crash.
            override fun stopListening() { super.stopListening(); notifyDataSetChanged() }

            // Rows are inflated unattached; the RecyclerView adds them itself.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoTDHolder {
                val binding = ItemBotdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return BoTDHolder(binding)
            }

            // The model is the Firestore snapshot at this position, already converted to
            // PredictionsModel.
            override fun onBindViewHolder(holder: BoTDHolder, position: Int, model: PredictionsModel) {
                holder.bind(model)
            }

            // The progress bar is hidden once the first result arrives, an empty one too.
            override fun onDataChanged() {
                super.onDataChanged()
                binding.progressBar.visibility = View.GONE
            }
        }

        binding.recyclerView.adapter = adapter

        binding.btnInfo.setOnClickListener { showInfoDialog() }

    }

    /**
     * A new binding and dialog are built on every call rather than reused.
     */
    private fun showInfoDialog() {
        dialogBinding = InfoDialogTwoBinding.inflate(layoutInflater)
        val alertBuilder = AlertDialog.Builder(requireActivity())
        alertBuilder.setView(dialogBinding.root)
        alertDialog = alertBuilder.create()
        alertDialog!!.show()
    }

    /**
     * Declared inner so that bind can reach the fragment's context for colours.
     */
    inner class BoTDHolder (private val binding: ItemBotdBinding): RecyclerView.ViewHolder(binding.root) {

        /**
         * A null status counts as unknown, so a recycled row never keeps its previous colour.
         */
        fun bind(prediction: PredictionsModel): Unit? {
            binding.apply {
                txtLeague.text = prediction.league
                txtGame.text = prediction.game
                txtTip.text = prediction.tip
                txtOdds.text = prediction.odds
                txtStatus.text = prediction.status
                txtDate.text = Constants.convertISOTimeToDate(prediction.timestamp.toString())
            }

            // Unknown statuses fall back to the pending colour
            return (prediction.status ?: "").run {
                when {
                    equals(Constants.STATUS_WON, true) -> {
                        // The !! throws if a row binds while the fragment has no context.
                        binding.txtStatus.setBackgroundColor(context?.resources?.getColor(R.color.statusWon)!!)
                    }
                    equals(Constants.STATUS_LOST, true) -> {
                        binding.txtStatus.setBackgroundColor(context?.resources?.getColor(R.color.statusLost)!!)
                    }
                    equals(Constants.STATUS_PENDING, true) -> {
                        binding.txtStatus.setBackgroundColor(context?.resources?.getColor(R.color.statusPending)!!)
                    }
                    else -> {
                        binding.txtStatus.setBackgroundColor(context?.resources?.getColor(R.color.statusPending)!!)
                    }
                }
            }

        }

    }

}
