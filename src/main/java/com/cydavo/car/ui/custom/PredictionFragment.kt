/*
 * Bottom sheet where the user picks a points amount from a list and confirms a prediction that the
 * value goes up or down. The direction is stored in the arguments and sets the colour and text of
 * the confirm button. Tapping a row stores it as the adapter's selection. Confirming without a
 * selection shows a message. Otherwise it increments the bet counter, hands the points and
 * direction to the host through PredictionListener, and dismisses. The host is picked up in
 * onAttach and released in onDetach.
 */
package com.cydavo.car.ui.custom

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cydavo.car.R
import com.cydavo.car.databinding.PredictionFragmentBinding
import com.cydavo.car.helper.FlavorData
import com.cydavo.car.helper.PreferenceManager
import com.cydavo.car.helper.showMessege
import com.cydavo.car.model.PredictionHolder
import com.cydavo.car.ui.adapter.PredictionAdapter

class PredictionFragment() : BottomSheetDialogFragment() {

    // Kept in the arguments, so a sheet that the framework recreates keeps its direction.
    constructor(isGoingUp: Boolean) : this() {
        arguments = Bundle().apply { putBoolean("isGoingUp", isGoingUp) }
    }

    /**
     * Throws when the no-argument constructor was used and no arguments were set.
     */
    val isGoingUp: Boolean get() = requireArguments().getBoolean("isGoingUp")

    /**
     * Assigned in onViewCreated; reading it earlier throws.
     */
    lateinit var binder: PredictionFragmentBinding
    lateinit var preferenceManager: PreferenceManager
    var adapter: PredictionAdapter? = null

    /**
     * Null when the host does not implement PredictionListener; confirming then still counts the
     * bet and dismisses.
     */
    var listener: PredictionListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext())
        // The sheet's frame is looked up once the dialog is shown. Its height is forced to
        // MATCH_PARENT and it is expanded, with a peek height larger than most screens, so it
        // opens at full height instead of peeking.
        dialog.setOnShowListener {
            val bottomSheet = (it as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)

            setupFullHeight(bottomSheet)

            behavior.peekHeight = 5000
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates through a clone themed with AppTheme, so the layout's theme attributes resolve
        // against that theme and not the dialog's.
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.AppTheme)
        val localInflater = inflater.cloneInContext(contextThemeWrapper)

        return localInflater.inflate(R.layout.prediction_fragment, container, false)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {

        super.onViewCreated(view, savedInstanceState)
        binder = PredictionFragmentBinding.bind(view)
        preferenceManager = PreferenceManager.getInstance(requireContext())
        setupAdapter()

        if (isGoingUp) {
            binder.tvConfirm.apply {
                setBackgroundResource(R.drawable.button_green)
                text = getString(R.string.confirm_going_up)
            }
        } else {
            binder.tvConfirm.apply {
                setBackgroundResource(R.drawable.button_red)
                text = getString(R.string.confirm_going_down)
            }
        }

        binder.tvConfirm.setOnClickListener {
            // The counter and the callback run only when a row is selected; the counter goes up
            // before the host is called.
            if (adapter?.selection == null) {
                context?.showMessege(R.string.must_select_points)
            } else {
                preferenceManager.betCounter += 1
                listener?.makePrediction(adapter!!.selection!!.points, isGoingUp)
                dismiss()
            }
        }

        binder.tvCurrentPoints.text = String.format(getString(R.string.availble_points_), preferenceManager.getCurrentPoints())
        binder.imgClose.setOnClickListener {
            dismiss()
        }

    }

    private fun setupAdapter() {
        // With no context the adapter stays null, so the list is empty and confirm only shows the
        // must-select message.
        adapter = context?.let {
            PredictionAdapter(
                it, data = FlavorData.getPredictions()
            )
        }
        binder.rc.adapter = adapter
        adapter?.setListener(object : PredictionAdapter.OnItemClickListener {
            override fun onItemClicked(item: PredictionHolder) {
                // Only one selection is kept; a new tap replaces it, and every row is redrawn so
                // the highlight moves.
                adapter?.selection = item
                adapter?.notifyDataSetChanged()
            }
        })

    }

    /**
     * Both overloads cast the host the same way, so the listener ends up the same whichever runs.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? PredictionListener
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        listener = activity as? PredictionListener
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference once the sheet is detached.
        listener = null
    }

    interface PredictionListener {
        fun makePrediction(points: Int, isGoingUp: Boolean)
    }
}
