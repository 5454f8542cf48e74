/*
 * Inflates the card link layout into itself and exposes textview_link's text and click handling to
 * callers.
 */
package se.ixtalin.capp.presentation.ui.view.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import se.ixtalin.capp.R

class CardLinkView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	init {
		LayoutInflater.from(context).inflate(R.layout.tc_card_link, this, true)
	}

	fun setLinkText(text: CharSequence?) {
		findViewById<TextView>(R.id.textview_link).setText(text)
	}

	/**
	 * The listener, including null, is passed straight to the TextView. The link text itself is
	 * the click target.
	 */
	fun setOnLinkClickListener(listener: View.OnClickListener?) {
		findViewById<TextView>(R.id.textview_link).setOnClickListener(listener)
	}

}
