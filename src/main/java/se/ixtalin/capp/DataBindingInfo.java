/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package se.ixtalin.capp;

public class DataBindingInfo {
}
