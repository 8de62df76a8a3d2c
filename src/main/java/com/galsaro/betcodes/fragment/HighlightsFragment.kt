/*
 * Shows visible highlights as a live Firestore list, newest first, each row with a title, runtime,
 * date and thumbnail. onViewCreated calls initData, which builds query options tied to the view's
 * lifecycle. It then attaches an adapter whose HighlightsHolder rows fill themselves from a
 * Highlight model. formatDate gives each row its date: relative for today's items, a fixed English
 * date otherwise.
 */
package com.galsaro.betcodes.fragment

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.galsaro.betcodes.databinding.FragmentHighlightsBinding
import com.galsaro.betcodes.databinding.ItemHighlightsBinding
import com.galsaro.betcodes.model.Highlight
import com.galsaro.betcodes.utils.Constants
import com.galsaro.betcodes.utils.GlideApp
import com.galsaro.betcodes.viewmodels.MainViewModel
import com.firebase.ui.firestore.FirestoreRecyclerAdapter
import com.firebase.ui.firestore.FirestoreRecyclerOptions
import com.google.firebase.firestore.Query
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HighlightsFragment : Fragment() {
    private lateinit var binding: FragmentHighlightsBinding
    /**
     * Scoped to this fragment alone, so it is not the activity-scoped instance.
     */
    private val mainViewModel: MainViewModel by viewModels()

    private lateinit var options: FirestoreRecyclerOptions<Highlight>
    private lateinit var adapter: FirestoreRecyclerAdapter<Highlight, HighlightsHolder>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHighlightsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initData(){
        // Only documents whose visible field equals true are listed. Firestore serves an equality
        // filter on one field with ordering on another only through a composite index on both
        // fields.
        options = FirestoreRecyclerOptions.Builder<Highlight>()
            .setLifecycleOwner(viewLifecycleOwner)
            .setQuery(
                Constants.highlightsRef.whereEqualTo("visible", true)
                    .orderBy("timestamp", Query.Direction.DESCENDING),
                Highlight::class.java
            ).build()

        adapter = object : FirestoreRecyclerAdapter<Highlight, HighlightsHolder>(options) {
            // The library empties its items on stop without telling the list, so the list is told
            // here; else the items that come back on start leave the list inconsistent and crash.
            override fun stopListening() { super.stopListening(); notifyDataSetChanged() }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HighlightsHolder {
                // This local binding shadows the fragment's field inside this method only. The
                // onDataChanged below still reaches the fragment's progress bar.
                val binding = ItemHighlightsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HighlightsHolder(binding)
            }
            override fun onBindViewHolder(holder: HighlightsHolder, position: Int, model: Highlight,) { holder.bind(model) }
            // Hides the progress bar once the first result arrives, with no visible highlights too.
            override fun onDataChanged() { binding.progressBar.visibility = View.GONE }
        }

        binding.recyclerView.run { adapter = this@HighlightsFragment.adapter}
    }

    inner class HighlightsHolder(private val binding: ItemHighlightsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: Highlight) = with(binding) {

            txtTitle.text = model.title
            txtRuntime.text = model.runtime
            // timestamp.time gives epoch milliseconds, the unit formatDate passes to DateUtils and
            // Date.
            txtTimestamp.text = formatDate( model.timestamp.time )

            val context = binding.root.context

            // Glide ties the load to the row's context. Loading into the same ImageView on a
            // recycled row replaces any earlier request for it.
            GlideApp.with(context).load( model.thumbnail ).into(imgThumbnail)

            itemView.setOnClickListener {
            }
        }

        /**
         * Today's times become a relative span counted in minutes at the finest, so 90 seconds ago
         * gives one minute. The English locale keeps day and month names in other dates English,
         * whatever the device language.
         */
        private fun formatDate( timestamp: Long ): String {
            val newDate: String
            if( DateUtils.isToday( timestamp ) )
                newDate = DateUtils.getRelativeTimeSpanString( timestamp,  System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE ).toString()
            else {
                newDate = SimpleDateFormat("EEE, d MMM yyyy", Locale.ENGLISH).format(Date(timestamp))
            }
            return newDate
        }
    }
}
