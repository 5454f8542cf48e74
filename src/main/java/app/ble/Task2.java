package app.ble;

public interface Task2
{
  void run();
}
