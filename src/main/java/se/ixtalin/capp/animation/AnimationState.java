/*
 * Two-value state marking whether an animation starts or stops.
 */
package se.ixtalin.capp.animation;

public enum AnimationState {

    START, STOP
}
