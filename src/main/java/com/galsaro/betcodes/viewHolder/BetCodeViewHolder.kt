/*
 * Binds one bet code into a list row. It fills the text fields and formats the post time. A tap
 * opens the details screen with the document id and the model. An admin badge is shown when the
 * poster's uid is in the given admin list.
 */
package com.galsaro.betcodes.viewHolder

import android.content.Intent
import android.text.format.DateUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galsaro.betcodes.activity.CodeDetailsActivity
import com.galsaro.betcodes.databinding.ItemBetcodesBinding
import com.galsaro.betcodes.model.BetCodeModel
import com.galsaro.betcodes.utils.Constants
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BetCodeViewHolder(
    private val binding: ItemBetcodesBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Times from today show as relative, abbreviated text at minute granularity; older times show
     * the weekday, day, month and year using English names regardless of the device locale.
     */
    private fun formatDate(timestamp: Long): String {
        val output: String
        if (DateUtils.isToday(timestamp)) {
            output = DateUtils.getRelativeTimeSpanString(
                timestamp,
                System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_RELATIVE
            ).toString()
        } else {
            val datePosted = Date(timestamp)
            val pattern = "EEE, d MMM yyyy"
            val sdf = SimpleDateFormat(pattern, Locale.ENGLISH)
            output = sdf.format(datePosted)
        }
        return output
    }

    fun bind(model: BetCodeModel, docId: String?, adminList: List<String>) {
        binding.apply {
            txtCode.text = model.code
            txtBookmaker.text = model.bookmaker
            txtOdds.text = model.odds
            uid.text = model.uid
            edtComment.text = model.commentCount.toString()
            // A null timePosted falls back to the current time, so the row reads as just posted.
            date.text = formatDate((model.timePosted ?: Date()).time)
        }
        itemView.setOnClickListener {
            val intent = Intent(binding.root.context, CodeDetailsActivity::class.java)
            intent.putExtra(Constants.BET_ID, docId)
            // Passing the model as an extra requires BetCodeModel to be Parcelable or
            // Serializable.
            intent.putExtra("betInfo", model)
            binding.root.context.startActivity(intent)
        }

        // Both branches set the visibility because rows are recycled; setting only VISIBLE would
        // leave the badge on reused rows.
        if (adminList.contains(model.uid)) {
            binding.imgAdmin.visibility = View.VISIBLE
        } else {
            binding.imgAdmin.visibility = View.GONE
        }

        binding.imgAdmin.setOnClickListener {
            // The positive button has an empty handler, so tapping it only dismisses the dialog.
            MaterialAlertDialogBuilder(binding.root.context).setMessage("This code was posted by a member of our team. Thank You")
                .setPositiveButton("Okay") { dialog, which ->
                }.show()
        }
    }
}
