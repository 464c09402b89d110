/*
 * Shows a footer row for a paged list's load state: a progress bar while a page is loading, an
 * error layout when loading failed, and neither otherwise. The Paging library's LoadStateAdapter
 * calls onCreateViewHolder to inflate the row and onBindViewHolder with the current state, which
 * the holder's bind turns into view visibility.
 */
package com.tortador.kcell.paging.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tortador.kcell.R

class PagingLoadingAdapter : LoadStateAdapter<PagingLoadingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_paging_loading, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val progressBar = view.findViewById<View>(R.id.progress_bar)

        private val errorLayout = view.findViewById<View>(R.id.paging_error_layout)

        fun bind(loadState: LoadState) {
            // Each branch sets both views because a recycled holder may still carry the visibility
            // from its previous state; the else branch covers NotLoading.
            when (loadState) {
                is LoadState.Loading -> {
                    errorLayout.visibility = View.GONE
                    progressBar.visibility = View.VISIBLE
                }
                is LoadState.Error -> {
                    progressBar.visibility = View.GONE
                    errorLayout.visibility = View.VISIBLE
                }
                else -> {
                    progressBar.visibility = View.GONE
                    errorLayout.visibility = View.GONE
                }
            }
        }
    }

}
