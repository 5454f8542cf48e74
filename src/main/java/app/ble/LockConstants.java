/*
 * An empty final class that declares no constants or methods.
 */
package app.ble;

public final class LockConstants
{
}
