package app.ble;

import android.content.Context;
import android.os.Build;

public class ScannerFactory
{
  public AbstractScanner createReader(Context context, TaskExecutor scheduler, ScanCallback2 callback, ScanConfig config)
  {
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
      return new NougatBleScanner(context, scheduler, callback, config);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      return new BleScanner2(context, scheduler, callback, config);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
      return new LegacyBleScanner(context, scheduler, callback, config);
    }
    throw new IllegalStateException(StringCipher.applyPairCipherInterned("", '\u008f', '\u00e0', '\u0002'));
  }
}
