/*
 * Builds AlertDialogs from custom layouts: each method inflates a layout, fills its text fields
 * and wires buttons that close the dialog with cancel. Callers get the dialog unshown and must
 * call show().
 */
package com.tortador.kcell.ui.global

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tortador.kcell.R

object DialogFactory {

    fun createConfirmationDialog(
        context: Context,
        title: String,
        description: String?,
        confirmButtonText: String,
        listener: () -> Unit
    ): AlertDialog {
        // Inflated with no parent because the AlertDialog becomes its container through setView.
        val dialogView = LayoutInflater.from(context).inflate(R.layout.layout_confirmation_dialog, null)
        val titleTextField = dialogView.findViewById<TextView>(
            R.id.confirm_dialog_title_field
        )
        val descriptionTextField = dialogView.findViewById<TextView>(R.id.confirm_dialog_description_field)
        titleTextField.text = title
        // A null description leaves the field empty.
        descriptionTextField.text = description
        return AlertDialog.Builder(context)
            .setView(dialogView)
            .setPositiveButton(confirmButtonText) { dialog, _ ->
                listener()
                dialog.cancel()
            }
            .setNegativeButton(R.string.dialog_cancel_button_text) { dialog, _ ->
                dialog.cancel()
            }
            .create()
    }

    fun createInfoDialog(
        context: Context,
        title: String?,
        description: String,
        callback: () -> Unit
    ): AlertDialog {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.layout_confirmation_dialog, null)
        val titleTextField = dialogView.findViewById<TextView>(R.id.confirm_dialog_title_field)
        val descriptionTextField = dialogView.findViewById<TextView>(R.id.confirm_dialog_description_field)
        // A null title hides the field, so no blank row stays above the description.
        if (title == null) {
            titleTextField.visibility = View.GONE
        } else {
            titleTextField.visibility = View.VISIBLE
            titleTextField.text = title
        }
        descriptionTextField.text = description
        return AlertDialog.Builder(context)
            .setView(dialogView)
            .setPositiveButton(context.getString(R.string.dialog_info_button_text)) { dialog, _ ->
                callback()
                dialog.cancel()
            }
            .create()
    }

    fun createErrorRequestDialog(
        context: Context,
        errorMessage : String?,
    ): AlertDialog {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.layout_error_request_dialog, null)
        val titleTextField = dialogView.findViewById<TextView>(R.id.confirm_dialog_title_field)
        // The title always shows the generic error text from resources.
        titleTextField.text = context.getString(R.string.other_error)
        return AlertDialog.Builder(context)
            .setView(dialogView)
            .setPositiveButton(context.getString(R.string.dialog_error_request_button_text)) { dialog, _ ->
                dialog.cancel()
            }
            .create()
    }
}
