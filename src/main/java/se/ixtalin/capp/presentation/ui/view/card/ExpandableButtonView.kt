/*
 * A header that mirrors an ExpandableLayout's progress. Each expansion update rotates the arrow by
 * the expansion fraction. When the layout's state changes, the view swaps the title, text style
 * and arrow tint between the collapsed and expanded ExpandButtonDataState. Until initStyles is
 * called, both styles are null and only the arrow rotation changes.
 */
package se.ixtalin.capp.presentation.ui.view.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import se.ixtalin.capp.R
import se.ixtalin.capp.presentation.model.trip.card.base.expand.ExpandButtonDataState
import se.ixtalin.capp.util.ColorUtil
import se.ixtalin.capp.widget.TcTextView
import se.ixtalin.capp.widget.expand.ExpandableLayout

class ExpandableButtonView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ExpandableLayout.OnExpansionUpdateListener {

	/**
	 * This starts at COLLAPSED, so the collapsed style applies until the first expansion update.
	 */
	private var state: Int = ExpandableLayout.COLLAPSED
	/**
	 * These stay null until initStyles. applyState skips null, so the layout's defaults show
	 * meanwhile.
	 */
	private var collapsedState: ExpandButtonDataState? = null
	private var expandedState: ExpandButtonDataState? = null

	/**
	 * This can be called before or after expansion updates. It immediately reapplies the style
	 * matching the last recorded state.
	 */
	fun initStyles(collapsed: ExpandButtonDataState, expanded: ExpandButtonDataState) {
		collapsedState = collapsed
		expandedState = expanded
		resolveCurrentState()
	}

	private fun resolveCurrentState() {
		resolveState(state)
	}

	// Collapsed and collapsing use the collapsed style, expanding and expanded the expanded one
	private fun resolveState(state: Int) {
		// Values other than these four leave the current style unchanged.
		when (state) {
			ExpandableLayout.COLLAPSED -> {
				applyState(collapsedState)
			}

			ExpandableLayout.COLLAPSING -> {
				applyState(collapsedState)
			}

			ExpandableLayout.EXPANDING -> {
				applyState(expandedState)
			}

			ExpandableLayout.EXPANDED -> {
				applyState(expandedState)
			}
		}
	}

	private fun applyState(state: ExpandButtonDataState?) {
		state?.let {
			findViewById<TcTextView>(R.id.expand_button_title).text = state.title
			findViewById<TcTextView>(R.id.expand_button_title).setTextViewStyle(state.style)
			// mutate() keeps the tint from reaching other drawables that share the same constant
			// state.
			val arrowDrawable = findViewById<ImageView>(R.id.expand_button_arrow).drawable.mutate()
			ColorUtil.tintDrawable(arrowDrawable, ContextCompat.getColor(context, state.color))
		}
	}

	override fun onExpansionUpdate(expansionFraction: Float, state: Int) {
		// Rotation updates on every call: fraction 0.5 gives 90 degrees and 1 gives 180. The style
		// is reapplied only when the state value changes.
		findViewById<ImageView>(R.id.expand_button_arrow).rotation = ARROW_ROTATION_ANGLE * expansionFraction
		if (this.state != state) {
			this.state = state
			resolveState(state)
		}
	}

	init {
		LayoutInflater.from(context).inflate(R.layout.tc_expandable_button, this, true)
	}

	companion object {

		private const val ARROW_ROTATION_ANGLE = 180
	}
}
