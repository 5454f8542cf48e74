/*
 * View type reserved for the fallback delegate, which addDelegate never assigns.
 */
@file:JvmName("AdapterDelegatesManagerKt")

package se.ixtalin.capp.presentation.ui.adapter

internal const val FALLBACK_DELEGATE_INDEX = Int.MAX_VALUE - 1
