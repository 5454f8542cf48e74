/*
 * Sealed root for placeholder variants, so a when over it can be exhaustive.
 */
package se.ixtalin.capp.presentation.model.image

sealed class Placeholder
