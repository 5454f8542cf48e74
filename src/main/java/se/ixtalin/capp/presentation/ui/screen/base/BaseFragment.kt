/*
 * Open common parent for fragments that adds nothing to Fragment.
 */
package se.ixtalin.capp.presentation.ui.screen.base

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment()
