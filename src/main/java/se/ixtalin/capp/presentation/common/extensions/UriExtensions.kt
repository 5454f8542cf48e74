package se.ixtalin.capp.presentation.common.extensions

import android.net.Uri

fun Uri.isMailToAction(): Boolean {
    return this.scheme == "mailto"
}

fun Uri.isTelephoneAction(): Boolean {
    return this.scheme == "tel"
}

fun Uri.isSMSAction(): Boolean {
    return this.scheme == "sms"
}

/**
 * Only the last path segment is checked, and case matters: "/doc.pdf" matches, while "/doc.PDF" or
 * "/doc.pdf/view" do not.
 */
fun Uri.isPDFAction(): Boolean {
    return this.isHierarchical && this.lastPathSegment?.endsWith(".pdf") ?: false
}

fun Uri.isRefreshAuthAction(): Boolean {
    return this.isCAPP() && this.hasSegment("refreshAuthToken")
}

/**
 * hasSegment checks isHierarchical before the query lookup, so opaque Uris return false instead of
 * reaching getQueryParameter.
 */
fun Uri.isAddedExtraAction(): Boolean {
    return this.isCAPP() && this.hasSegment("addedExtra")
            && this.hasActionParam("extraMessage")
}

fun Uri.isCloseAction(): Boolean {
    return this.isCAPP() && this.hasSegment("close")
}

fun Uri.isReloadBookingAction(): Boolean {
    return this.isCAPP() && this.hasSegment("updateBooking")
            && this.hasActionParam("bookingUrl")
}

fun Uri.getActionParamExtraMessageKey(): String? {
    return this.getActionParam("extraMessage")
}

fun Uri.getActionParamExtraButtonKey(): String? {
    return this.getActionParam("extraButton")
}

/**
 * A missing parameter gives false, and so does any value other than a case-insensitive "true".
 */
fun Uri.getActionParamExtraImmediatePayment(): Boolean {
    return this.getActionParam("extraImmediatePayment")?.toBoolean() ?: false
}

fun Uri.getActionParamBookingUrl(): String? {
    return this.getActionParam("bookingUrl")
}

/**
 * isHierarchical comes before the query lookup because Android's getQueryParameter throws on
 * opaque Uris.
 */
fun Uri.hasProvidedAnalytics(): Boolean {
    return this.isCAPP() && this.isHierarchical
            && this.hasActionParam("toAppDataLayer")
}

fun Uri.getProvidedAnalytics(): String? {
    return this.getActionParam("toAppDataLayer")
}

private fun Uri.isCAPP(): Boolean {
    return this.scheme == "capp"
}

private fun Uri.getActionParam(param: String): String? {
    return this.getQueryParameter(param)
}

private fun Uri.hasActionParam(param: String): Boolean {
    return this.getActionParam(param) != null
}

private fun Uri.hasSegment(segment: String): Boolean {
    return this.isHierarchical && this.pathSegments.contains(segment)
}
