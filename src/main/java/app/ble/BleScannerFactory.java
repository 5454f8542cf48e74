package app.ble;

import android.content.Context;
import android.os.Build;

public class BleScannerFactory {

    public BleScanner createScanner(TaskExecutor taskScheduler, Context context, DeviceScanCallbacks scanCallbacks, ReaderParams readerParams) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new LollipopBleScanner(taskScheduler, context, scanCallbacks, readerParams);
        }
        // Names the running API level through its VERSION_CODES field
        throw new IllegalStateException(String.format(gggggn.bЪЪЪ042AЪ042AЪ("", '\u00ff', '\u0005'), new Object[]{Build.VERSION_CODES.class.getFields()[Build.VERSION.SDK_INT + 1].getName()}));
    }
}
