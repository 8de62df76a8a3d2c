/*
 * Shows the screen for a permanently blocked user; unlike the temporary block screen, it offers no
 * ad or any other way to clear the block. It inflates its layout through view binding and sets up
 * the contact button once the view exists.
 */
package com.galsaro.betcodes.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.galsaro.betcodes.databinding.FragmentBlockedPermanentlyBinding

class FragmentBlockedPermanently : Fragment() {

    private lateinit var androidId: String
    private lateinit var binding: FragmentBlockedPermanentlyBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBlockedPermanentlyBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("HardwareIds")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        androidId = Settings.Secure.getString(requireActivity().contentResolver, Settings.Secure.ANDROID_ID)

        binding.btnContactUs.setOnClickListener {
            // Tapping contact only shows a short toast with a fixed message; nothing is sent and
            // no other screen opens.
            Toast.makeText(requireActivity(), "contact support here ...", Toast.LENGTH_SHORT).show()
        }
    }
}
