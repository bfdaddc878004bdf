/*
 * A RecyclerView adapter that shows each stake's points as a single TextView row, marks the row
 * equal to selection as selected, and reports taps to an optional listener.
 */
package com.cydavo.car.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydavo.car.R
import com.cydavo.car.model.PredictionHolder

/**
 * Lists the stakes; the row of selection is drawn selected, and a tap is handed to the listener.
 */
class PredictionAdapter(val context: Context, val data: List<PredictionHolder>) :
    RecyclerView.Adapter<PredictionAdapter.ViewHolder>() {

    /**
     * This is compared by data-class equality, so any holder with the same points counts as
     * selected; rows only redraw when they are bound again.
     */
    var selection: PredictionHolder? = null
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClicked(item: PredictionHolder)
    }

    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(context).inflate(R.layout.item_prediction, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.text.text = item.points.toString()
        holder.text.isSelected = item == selection
        /**
         * The click captures the item just bound, so a recycled row reports the stake it now
         * shows; with no listener, taps do nothing.
         */
        holder.text.setOnClickListener { listener?.onItemClicked(item) }
    }

    override fun getItemCount() = data.size
}
