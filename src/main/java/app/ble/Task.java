/*
 * A unit of work that takes no argument and returns nothing.
 */
package app.ble;

public interface Task
{
  void run();
}
