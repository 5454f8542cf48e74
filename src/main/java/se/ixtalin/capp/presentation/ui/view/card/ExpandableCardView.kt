/*
 * A ConstraintLayout-based card whose content is split into a static area and a collapsible
 * ExpandableLayout toggled by an ExpandableButtonView. Children declared in XML are routed by the
 * addView overloads, using the per-child expandable flag from the nested LayoutParams, into one of
 * the two areas. An optional divider at one edge, chosen by dividerGravity, is placed once the
 * expandable layout is attached, and expandable children are re-anchored to it. Expansion progress
 * from the layout is fanned out to a listener list, with the button registered first so its
 * styling follows the animation.
 */
package se.ixtalin.capp.presentation.ui.view.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.IntDef
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.UNSET
import kotlin.annotation.AnnotationRetention
import se.ixtalin.capp.R
import se.ixtalin.capp.presentation.common.extensions.emptyString
import se.ixtalin.capp.presentation.common.extensions.show
import se.ixtalin.capp.presentation.model.trip.card.base.expand.ExpandButtonDataState
import se.ixtalin.capp.widget.expand.ExpandableLayout

/**
 * Each lookup runs findViewById on every access and returns null until that view is in the
 * hierarchy, which is how the addView overloads tell the card's own inflation apart from later
 * children.
 */
private val View.expandable_layout get() = findViewById<ExpandableLayout>(R.id.expandable_layout)
private val View.expandable_button get() = findViewById<ExpandableButtonView>(R.id.expandable_button)
private val View.static_content get() = findViewById<ViewGroup>(R.id.static_content)
private val View.horizontal_divider get() = findViewById<View>(R.id.horizontal_divider)
private val View.vertical_divider get() = findViewById<View>(R.id.vertical_divider)

class ExpandableCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseCardView(context, attrs, defStyleAttr), ExpandableLayout.OnExpansionUpdateListener {

    // Flipped only by the button click and then pushed to the layout; layout callbacks do not
    // write it back.
    private var isExpanded: Boolean = false
    @ColorInt
    private var staticContentBackgroundColor: Int = 0
    @DividerGravity
    private var dividerGravity: Int = NONE
    private var expandedTitle: String = emptyString()
    private var collapsedTitle: String = emptyString()

    private val expansionListeners: MutableList<ExpandableLayout.OnExpansionUpdateListener> = mutableListOf()

    // Property initializers run after the base constructor, so any values stored by a parseAttrs
    // call during base construction would be reset to defaults; reading the attributes again here
    // restores them.
    init {
        readCardAttrs(attrs)
    }

    override fun parseAttrs(attrs: AttributeSet?) {
        super.parseAttrs(attrs)
        readCardAttrs(attrs)
    }

    // Missing titles fall back to emptyString(), a missing gravity to NONE and a missing
    // background to 0.
    private fun readCardAttrs(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ExpandableCardView)
        array?.apply {
            expandedTitle = getString(R.styleable.ExpandableCardView_tc_expandedTitle) ?: emptyString()
            collapsedTitle = getString(R.styleable.ExpandableCardView_tc_collapsedTitle) ?: emptyString()
            dividerGravity = getInt(R.styleable.ExpandableCardView_tc_dividerGravity, NONE)
            staticContentBackgroundColor = getColor(R.styleable.ExpandableCardView_tc_expandableContentBackground, 0)
        }
        array.recycle()
    }

    override fun inflateContent(layoutInflater: LayoutInflater) {
        super.inflateContent(layoutInflater)
        // With attachToRoot set to true, the root children of the card layout arrive through
        // addView(child, params) while the lookups above may still be null, so they fall through
        // to the ConstraintLayout itself.
        layoutInflater.inflate(R.layout.tc_expandable_card, this, true)
    }

    /**
     * Runs after the card's own layout and the XML children have been added, so the looked-up
     * views are present here.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // The new state is stored before it is applied to the layout, so the next click toggles
        // from the value just set.
        expandable_button.setOnClickListener {
            isExpanded = !isExpanded
            expandable_layout.isExpanded = isExpanded
        }
        expandable_layout.setOnExpansionUpdateListener(this)
        // The button is added first, so it hears each progress update before any listener added
        // through addExpansionListener.
        expansionListeners.add(expandable_button)

        // initStyles takes the collapsed state first and the expanded state second.
        expandable_button.initStyles(
                ExpandButtonDataState(collapsedTitle, collapsedStyle, collapsedIconColor),
                ExpandButtonDataState(expandedTitle, expandStyle, expandIconColor)
        )

        // A color of 0 (fully transparent) counts as unset and keeps the layout's own background.
        if (staticContentBackgroundColor != 0) {
            static_content.setBackgroundColor(staticContentBackgroundColor)
        }

    }

    private fun positionDivider() {
        positionHorizontalDivider(horizontal_divider.layoutParams as ConstraintLayout.LayoutParams)
        positionVerticalDivider(vertical_divider.layoutParams as ConstraintLayout.LayoutParams)

        // START and END show only the vertical divider, TOP and BOTTOM only the horizontal one,
        // and NONE shows neither.
        vertical_divider.show(dividerGravity == START || dividerGravity == END)
        horizontal_divider.show(dividerGravity == TOP || dividerGravity == BOTTOM)
    }

    override fun addView(child: View?) {
        // Until the expandable layout exists, children attach to the card itself; afterwards they
        // all go inside the collapsible area.
        if (expandable_layout == null) {
            super.addView(child)
        } else {
            expandable_layout.addView(child)
        }
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        // params must be this class's LayoutParams, otherwise the cast throws ClassCastException.
        params as LayoutParams
        // A child is routed to the expandable area by default; one marked
        // tc_layout_expandable=false goes to static_content; if neither container is found yet, it
        // attaches directly to the card.
        if (expandable_layout != null && params.isExpandable) {
            constraintChildRelativeToDivider(params)
            expandable_layout.addView(child, params)
        } else if (static_content != null) {
            static_content.addView(child, params)
        } else {
            super.addView(child, params)
        }

        // The dividers are positioned once the expandable layout itself has been added
        if (child?.id == uk.ixtalin.capp.R.id.expandable_layout) {
            positionDivider()
        }
    }

    override fun addView(child: View?, index: Int) {
        if (expandable_layout == null) {
            super.addView(child, index)
        } else {
            expandable_layout.addView(child, index)
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (expandable_layout == null) {
            super.addView(child, index, params)
        } else {
            expandable_layout.addView(child, index, params)
        }
    }

    override fun addView(child: View?, width: Int, height: Int) {
        if (expandable_layout == null) {
            super.addView(child, width, height)
        } else {
            expandable_layout.addView(child, width, height)
        }
    }

    // XML children get the nested LayoutParams, so the cast in addView succeeds and their
    // expandable flag is available.
    override fun generateLayoutParams(attrs: AttributeSet?): ConstraintLayout.LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun generateDefaultLayoutParams(): ConstraintLayout.LayoutParams {
        return ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    // Only the nested LayoutParams pass this check, so the framework converts any other params
    // before the child is attached.
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is LayoutParams
    }

    // Listeners are called in the order they were added; a listener added twice is called twice.
    override fun onExpansionUpdate(expansionFraction: Float, state: Int) {
        expansionListeners.forEach {
            it.onExpansionUpdate(expansionFraction, state)
        }
    }

    // A null title is ignored; otherwise both button states are rebuilt, since initStyles takes
    // the pair together.
    fun setExpandedTitle(title: String?) {
        title?.let {
            expandedTitle = it
            expandable_button.initStyles(
                    ExpandButtonDataState(collapsedTitle, collapsedStyle, collapsedIconColor),
                    ExpandButtonDataState(expandedTitle, expandStyle, expandIconColor)
            )
        }
    }

    fun setCollapsedTitle(title: String?) {
        title?.let {
            collapsedTitle = it
            expandable_button.initStyles(
                    ExpandButtonDataState(collapsedTitle, collapsedStyle, collapsedIconColor),
                    ExpandButtonDataState(expandedTitle, expandStyle, expandIconColor)
            )
        }
    }

    // Listeners are appended and never removed, so each one keeps getting every later update.
    fun addExpansionListener(listener: ExpandableLayout.OnExpansionUpdateListener) {
        expansionListeners.add(listener)
    }

    // Only one edge is moved, and only if it is pinned to the parent: with START gravity, a child
    // with startToStart=PARENT_ID gets startToStart=UNSET and startToEnd=vertical_divider, so it
    // begins after the divider, while other constraints stay unchanged.
    private fun constraintChildRelativeToDivider(params: ConstraintLayout.LayoutParams) {
        if (dividerGravity == NONE) {
            return
        }

        // Move the child's constraint from the parent edge to the divider
        when {
            dividerGravity == START && params.startToStart == PARENT_ID -> {
                params.startToStart = UNSET
                params.startToEnd = vertical_divider.id
            }
            dividerGravity == TOP && params.topToTop == PARENT_ID -> {
                params.topToTop = UNSET
                params.topToBottom = horizontal_divider.id
            }
            dividerGravity == END && params.endToEnd == PARENT_ID -> {
                params.endToEnd = UNSET
                params.endToStart = vertical_divider.id
            }
            dividerGravity == BOTTOM && params.bottomToBottom == PARENT_ID -> {
                params.bottomToBottom = UNSET
                params.bottomToTop = horizontal_divider.id
            }
        }
    }

    // TOP re-pins the horizontal divider from the parent's bottom to its top; every other gravity
    // keeps the constraints from the layout.
    private fun positionHorizontalDivider(params: ConstraintLayout.LayoutParams) {
        if (dividerGravity == TOP) {
            params.bottomToBottom = UNSET
            params.topToTop = PARENT_ID
        }
    }

    // END re-pins the vertical divider from the parent's start to its end; START and the other
    // values keep the layout's constraints.
    private fun positionVerticalDivider(params: ConstraintLayout.LayoutParams) {
        if (dividerGravity == START) {

        } else if (dividerGravity == END) {
            params.startToStart = UNSET
            params.endToEnd = PARENT_ID
        }
    }

    // Reads the child's own tc_layout_expandable attribute from the ExpandableCardView styleable,
    // defaulting to true so a child goes into the collapsible area unless it opts out.
    class LayoutParams(
            context: Context,
            attrs: AttributeSet?
    ) : ConstraintLayout.LayoutParams(context, attrs) {

        internal var isExpandable = true

        init {
            val array = context.obtainStyledAttributes(attrs, R.styleable.ExpandableCardView)
            array?.apply {
                isExpandable = getBoolean(R.styleable.ExpandableCardView_tc_layout_expandable, true)
            }
            array.recycle()
        }
    }

    // The gravity values must stay in sync with the tc_dividerGravity attribute values and the
    // DividerGravity IntDef.
    companion object {
        const val NONE = -1
        const val START = 0
        const val TOP = 1
        const val END = 2
        const val BOTTOM = 3

        private val collapsedStyle = R.style.H4_Black_l1_Bold_Uppercase
        private val expandStyle = R.style.H5_Black_l2_Uppercase_Bold
        private val collapsedIconColor = R.color.tc_djuret_color_pesca
        private val expandIconColor = R.color.tc_djuret_color_black_l2

        @Retention(AnnotationRetention.SOURCE)
        @IntDef(NONE, START, TOP, END, BOTTOM)
        annotation class DividerGravity
    }
}
