/*
 * Shows the post-code layout as a fragment styled as a dialog, with its own fragment-scoped
 * MainViewModel through Hilt injection. On Android M and newer, onCreateDialog swaps the dialog
 * window's background for two layers: an empty drawable with no colour set, and a solid rectangle
 * in the bottom sheet colour. The rectangle is inset from the top by the display height that
 * getMetrics reports, so only the strip below that height is painted.
 */
package com.galsaro.betcodes.fragment

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import com.galsaro.betcodes.R
import com.galsaro.betcodes.databinding.FragmentPostcodeBinding
import com.galsaro.betcodes.viewmodels.MainViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PostCodeFragment : Hilt_PostCodeFragment() {

    private lateinit var binding: FragmentPostcodeBinding
    /**
     * viewModels() scopes the view model to this fragment, so it is a different instance from the
     * one an activity-scoped fragment gets.
     */
    private val mainViewModel: MainViewModel by viewModels()

    companion object {
        fun instance(): PostCodeFragment {

            return PostCodeFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPostcodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bookmakersList = mainViewModel.bookmakerPostList
        val bookmakerAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            bookmakersList
        )

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Context.getColor(int) used in setWhiteNavigationBar needs API 23, hence the M check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) setWhiteNavigationBar(dialog)

        return dialog
    }

    private fun setWhiteNavigationBar(dialog: Dialog) {
        val window = dialog.window
        if (window != null) {
            val metrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(metrics)

            val dimDrawable = GradientDrawable()

            val navigationBarDrawable = GradientDrawable()
            navigationBarDrawable.shape = GradientDrawable.RECTANGLE
            navigationBarDrawable.setColor(requireActivity().getColor(R.color.bottom_sheet_bg))

            val layers = arrayOf<Drawable>(dimDrawable, navigationBarDrawable)

            val windowBackground = LayerDrawable(layers)
            // Layer 1 is the coloured rectangle; for example, with a reported height of 2000 px it
            // starts 2000 px down, leaving only the area below that painted.
            windowBackground.setLayerInsetTop(1, metrics.heightPixels)

            window.setBackgroundDrawable(windowBackground)
        }
    }
}
