/*
 * Lets an implementer hand its NoContentViewModel out to callers.
 */
package se.ixtalin.capp.viewmodels;

public interface NoContentInterface {
	NoContentViewModel getNoContentViewModel();
}
