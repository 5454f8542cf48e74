/*
 * A card that inflates its own layout with a content area and a CardLinkView, then tints both from
 * optional color attributes once inflation finishes. When a child with explicit params is added
 * after the link exists, a bottom edge pinned to the parent is moved onto the top of the link. The
 * link's text, visibility and click handling are passed straight through to the CardLinkView.
 */
package se.ixtalin.capp.presentation.ui.view.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.UNSET
import se.ixtalin.capp.R

/**
 * These lookups call findViewById on every access, so each returns null until that view has been
 * added.
 */
private val View.content_view get() = findViewById<View>(R.id.content_view)
private val View.card_link get() = findViewById<CardLinkView>(R.id.card_link)

class SimpleCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseCardView(context, attrs, defStyleAttr) {

    @ColorInt
    private var staticContentBackgroundColor: Int = 0
    @ColorInt
    private var linkBackground: Int = 0

    // A color of 0 is read when an attribute is absent, and onFinishInflate treats 0 as unset.
    override fun parseAttrs(attrs: AttributeSet?) {
        super.parseAttrs(attrs)
        val array = context.obtainStyledAttributes(attrs, R.styleable.SimpleCardView)
        array?.apply {
            staticContentBackgroundColor = getColor(R.styleable.SimpleCardView_tc_simpleContentBackground, 0)
            linkBackground = getColor(R.styleable.SimpleCardView_tc_linkBackground, 0)
        }
        array.recycle()
    }

    override fun inflateContent(layoutInflater: LayoutInflater) {
        super.inflateContent(layoutInflater)
        // The link itself is added while card_link still looks up as null, so its own constraints
        // are left alone.
        layoutInflater.inflate(R.layout.tc_simple_card, this, true)
    }

    // The tints run after inflation, when content_view and card_link can be found.
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (staticContentBackgroundColor != 0) {
            content_view.setBackgroundColor(staticContentBackgroundColor)
        }
        if (linkBackground != 0) {
            card_link.setBackgroundColor(linkBackground)
        }
    }

    // For example, a child with bottomToBottom=PARENT_ID becomes bottomToTop=card_link, so it ends
    // above the link; a non-ConstraintLayout params value makes the cast throw.
    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        if (card_link != null) {
            constraintBottomChildAboveCardLink(params as ConstraintLayout.LayoutParams)
        }
        super.addView(child, params)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (card_link != null) {
            constraintBottomChildAboveCardLink(params as ConstraintLayout.LayoutParams)
        }
        super.addView(child, index, params)
    }

    fun setLinkText(text: CharSequence?) {
        card_link.setLinkText(text)
    }

    // Expects a View visibility constant such as VISIBLE or GONE.
    fun setLinkVisibility(linkVisibility: Int) {
        card_link.visibility = linkVisibility
    }

    fun setOnLinkClickListener(listener: OnClickListener?) {
        card_link.setOnLinkClickListener(listener)
    }

    // Only a bottom edge pinned to the parent is moved, and other bottom constraints are kept.
    private fun constraintBottomChildAboveCardLink(params: ConstraintLayout.LayoutParams) {
        if (params.bottomToBottom == PARENT_ID) {
            params.bottomToBottom = UNSET
            params.bottomToTop = card_link.id
        }
    }
}
