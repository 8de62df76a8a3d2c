/*
 * Shows the screen for a permanently blocked device: it displays the injected Android ID and
 * offers support contacts. Tapping the ID copies it to the clipboard. The email button passes the
 * ID to launchSupportEmail, and the Telegram and WhatsApp buttons open fixed links. The binding
 * built in onCreateView must exist before onViewCreated wires these listeners.
 */
package com.galsaro.betcodes.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galsaro.betcodes.databinding.FragmentBlockedPermanentlyBinding
import com.galsaro.betcodes.utils.xtentions.launchSupportEmail
import com.galsaro.betcodes.utils.xtentions.launchUri
import com.galsaro.betcodes.utils.xtentions.toast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named

@AndroidEntryPoint
class FragmentBlockedPermanently : Hilt_FragmentBlockedPermanently() {

    /**
     * Hilt fills this from the binding named "androidId". It is read only in onViewCreated and its
     * click listeners, which run after injection.
     */
    @Inject
    @Named("androidId")
    lateinit var androidId: String

    private lateinit var binding: FragmentBlockedPermanentlyBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBlockedPermanentlyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            tvAndroidId .run {
                text = "ID : $androidId"
                setOnClickListener {
                    // The cast admits null, so the ?. below skips the copy when no clipboard
                    // service comes back.
                    val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                    val clip = ClipData.newPlainText("ID", androidId)
                    clipboard?.setPrimaryClip(clip)
                    // Inside run on tvAndroidId, plain this is the TextView, so the label picks
                    // the fragment that the toast extension is called on.
                    this@FragmentBlockedPermanently.toast("copied")
                }
            }

            btnEmail.setOnClickListener { view ->
                view.launchSupportEmail("blocked permanently from the app", androidId)
            }
            btnTelegram.setOnClickListener { view ->
                view.launchUri("http://telegram.me/ExampleChannel")
            }
            btnWhatsapp.setOnClickListener { view ->
                view.launchUri("https://wa.me/+15550100000")
            }
        }

    }

}
