/*
 * Claims every DetailsViewModel for the details item layout, so a delegate added after it in the
 * same manager is never picked.
 */
package se.ixtalin.capp.presentation.ui.adapter

import se.ixtalin.capp.BR
import se.ixtalin.capp.R
import se.ixtalin.capp.presentation.viewmodel.details.DetailsViewModel

class DetailsAdapterDelegate : DataBindingAdapterDelegate<DetailsViewModel>(
    R.layout.tc_details_item,
    BR.viewModel
) {

    override fun isForViewType(item: DetailsViewModel): Boolean = true
}
