/*
 * Lists highlights from Firestore: only documents whose visible field is true, newest timestamp
 * first. initData ties the query options to the view lifecycle, so the adapter starts and stops
 * listening with the view and needs no manual calls. An anonymous FirestoreRecyclerAdapter
 * inflates a HighlightsHolder for each row. Each holder shows today's times as relative minutes
 * and older ones as a full English date. The progress bar stays up until the adapter first reports
 * data.
 */
package com.galsaro.betcodes.ui.fragment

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
import com.galsaro.betcodes.viewmodels.MainViewModel
import com.firebase.ui.firestore.FirestoreRecyclerAdapter
import com.firebase.ui.firestore.FirestoreRecyclerOptions
import com.google.firebase.firestore.Query
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HighlightsFragment : Fragment() {

    private val mainViewModel: MainViewModel by viewModels()
    private lateinit var binding: FragmentHighlightsBinding

    /**
     * Both are rebuilt by initData each time a view is created, so they always follow the current
     * view lifecycle.
     */
    private lateinit var options: FirestoreRecyclerOptions<Highlight>
    private lateinit var adapter: FirestoreRecyclerAdapter<Highlight, HighlightsHolder>

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHighlightsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initData() {
        // Using viewLifecycleOwner rather than the fragment stops the listener when the view is
        // destroyed, so no update reaches a binding that no longer has a view.
        options = FirestoreRecyclerOptions.Builder<Highlight>()
                .setLifecycleOwner(this.viewLifecycleOwner)
                .setQuery(
                    Constants.highlightsRef
                        .whereEqualTo("visible", true)
                        .orderBy("timestamp", Query.Direction.DESCENDING),
                    Highlight::class.java)
                .build()

        adapter = object : FirestoreRecyclerAdapter<Highlight, HighlightsHolder>(options) {
            // The library empties its items on stop without telling the list, so the list is told
            // here; else the items that come back on start leave the list inconsistent and crash.
            override fun stopListening() { super.stopListening(); notifyDataSetChanged() }


            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HighlightsHolder {
                // This local binding belongs to one row and shadows the fragment's binding only
                // inside this method. attachToParent is false because RecyclerView attaches rows
                // itself.
                val binding = ItemHighlightsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HighlightsHolder(binding)
            }

            override fun onBindViewHolder(holder: HighlightsHolder, position: Int, model: Highlight) {
                holder.bind(model)
            }

            // The progress bar is hidden once the first result arrives, an empty one too.
            override fun onDataChanged() {
                // Here binding is the fragment's own, since the row binding above is local to
                // onCreateViewHolder.
                binding.progressBar.visibility = View.GONE
            }

        }

        // Setting the adapter does not start the query; the lifecycle owner starts it once the
        // view reaches started.
        binding.recyclerView.adapter = adapter
    }

    /**
     * Holds one row's binding; its private binding hides the fragment's binding of the same name.
     */
    inner class HighlightsHolder(private val binding: ItemHighlightsBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun formatDate(timestamp: Long): String {
            // With MINUTE_IN_MILLIS as the resolution, a time from today is counted in minutes,
            // never seconds. For example, one from twenty minutes ago reads as twenty minutes ago
            // in abbreviated form.
            return if(DateUtils.isToday(timestamp)) {
                DateUtils.getRelativeTimeSpanString(timestamp, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS,
                    DateUtils.FORMAT_ABBREV_RELATIVE).toString()
            } else {
                // Any other day gets a fixed English pattern: short weekday, unpadded day, short
                // month and four-digit year. A new formatter is made on each call.
                val dateFormat = SimpleDateFormat("EEE, d MMM yyyy" , Locale.ENGLISH)
                val date =  Date(timestamp)
                dateFormat.format(date)
            }
        }

        fun bind(model: Highlight) {
            binding.txtTitle.text =  model.title
            binding.txtRuntime.text =  model.runtime
            // formatDate expects epoch milliseconds, which .time supplies.
            binding.txtTimestamp.text =  formatDate(model.timestamp.time)

            itemView.setOnClickListener {
            }
        }
    }
}
