/*
 * List adapter for DetailsViewModel items; delegates must be added before use.
 */
package se.ixtalin.capp.presentation.ui.adapter

import se.ixtalin.capp.presentation.viewmodel.details.DetailsViewModel

class DetailsAdapter : BaseDataBindingAdapter<DetailsViewModel>()
