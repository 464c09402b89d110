/*
 * Lists a fixed array of strings, one row each, and reports row clicks by position to a single
 * listener set through setOnItemClick.
 */
package com.tortador.kcell.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tortador.kcell.R
import com.tortador.kcell.util.extension.setDelayedClick

class ServicesAdapter(private val data: Array<String>) :
    RecyclerView.Adapter<ServicesAdapter.ViewHolder>() {

    /**
     * Null until setOnItemClick is called; clicks before that are ignored.
     */
    private var onItemClick: ((Int) -> Unit)? = null

    fun setOnItemClick(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_description, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    inner class ViewHolder(
        private val view: View,
    ) : RecyclerView.ViewHolder(view) {

        private val descriptionField: TextView = view.findViewById(R.id.description_field)

        fun bind(title: String) {
            descriptionField.text = title

            view.setDelayedClick {
                // The position is read when the click happens, not when the row was bound, so it
                // follows moves since binding.
                onItemClick?.invoke(absoluteAdapterPosition)
            }
        }
    }
}
