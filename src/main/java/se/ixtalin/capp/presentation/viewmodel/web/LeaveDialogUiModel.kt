/*
 * Bundles a time in seconds with a title, body text and two button labels for one dialog.
 */
package se.ixtalin.capp.presentation.viewmodel.web

data class LeaveDialogUiModel(
    val leaveTimeSeconds: Int,
    val title: String,
    val text: String,
    val positiveButton: String,
    val negativeButton: String
)
