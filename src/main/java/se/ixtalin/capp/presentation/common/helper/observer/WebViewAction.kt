/*
 * Commands for a web view: load a plain URL, or redirect to a target with extra request headers.
 */
package se.ixtalin.capp.presentation.common.helper.observer

sealed class WebViewAction {
    data class LoadUrl(val url: String) : WebViewAction()
    data class Redirect(val redirectWithTarget: String, val redirectHeaders: Map<String, String>) : WebViewAction()
}
