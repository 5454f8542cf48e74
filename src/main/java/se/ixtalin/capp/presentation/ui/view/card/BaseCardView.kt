/*
 * A card container whose init runs parseAttrs and then inflateContent, which inflates the base
 * card layout into this view. After that, every addView overload sends children into the
 * content_view inside that layout. As a result, children declared in XML or added in code land in
 * the card's content area instead of beside it.
 */
package se.ixtalin.capp.presentation.ui.view.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import se.ixtalin.capp.R

open class BaseCardView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	/**
	 * This is called from the base init block. Subclass overrides therefore run before the
	 * subclass's own property initializers have run.
	 */
	@CallSuper
	protected open fun parseAttrs(attrs: AttributeSet?) {}

	@CallSuper
	protected open fun inflateContent(layoutInflater: LayoutInflater) {
		layoutInflater.inflate(R.layout.tc_base_card_container, this, true)
	}

	/**
	 * While the base layout is being inflated, content_view does not exist yet, so those children
	 * attach to this view directly. Once it exists, all later children are redirected into it.
	 */
	override fun addView(child: View?) {
		if (findViewById<ConstraintLayout>(R.id.content_view) == null) {
			super.addView(child)
		} else {
			findViewById<ConstraintLayout>(R.id.content_view).addView(child)
		}
	}

	override fun addView(child: View?, index: Int) {
		if (findViewById<ConstraintLayout>(R.id.content_view) == null) {
			super.addView(child, index)
		} else {
			findViewById<ConstraintLayout>(R.id.content_view).addView(child, index)
		}
	}

	override fun addView(child: View?, width: Int, height: Int) {
		if (findViewById<ConstraintLayout>(R.id.content_view) == null) {
			super.addView(child, width, height)
		} else {
			findViewById<ConstraintLayout>(R.id.content_view).addView(child, width, height)
		}
	}

	override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
		if (findViewById<ConstraintLayout>(R.id.content_view) == null) {
			super.addView(child, params)
		} else {
			findViewById<ConstraintLayout>(R.id.content_view).addView(child, params)
		}
	}

	override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
		if (findViewById<ConstraintLayout>(R.id.content_view) == null) {
			super.addView(child, index, params)
		} else {
			findViewById<ConstraintLayout>(R.id.content_view).addView(child, index, params)
		}
	}

	/**
	 * parseAttrs runs before inflation, so attribute values are ready when inflateContent builds
	 * the views.
	 */
	init {
		parseAttrs(attrs)

		val inflater = LayoutInflater.from(context)
		inflateContent(inflater)
	}

	/**
	 * This requires the inflated layout to contain textview_title.
	 */
	fun setTitle(title: CharSequence?) {
		findViewById<TextView>(R.id.textview_title).text = title
	}
}
