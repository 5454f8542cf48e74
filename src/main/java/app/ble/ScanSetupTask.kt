package app.ble

import android.content.Context
import android.content.IntentFilter
import com.assaabloy.mobilekeys.api.ble.BleScanner
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration
import app.ble.gggggn

/**
 * Task responsible for initializing and configuring the BLE scanning session.
 * 
 * This class sets up the components for BLE scanning including:
 * - Device matcher
 * - BLE scanner with appropriate signal filtering
 * - Connection factory for establishing BLE connections
 * - BLE scan service for managing the scanning process
 * 
 * After setup completion, it automatically triggers the scanning process.
 * 
 * @param owner The ReaderSessionController that owns this task
 * @param context Android context for accessing system services and resources
 * @param scanConfiguration Configuration parameters for the scanning operation
 */
class ScanSetupTask(
    private val owner: ReaderSessionController,
    private val context: Context,
    private val scanConfiguration: ScanConfiguration
) : Runnable {
    
    /**
     * Executes the scan setup process by initializing all required components
     * and starting the scanning operation.
     */
    override fun run() {
        val deviceMatcher = DeviceMatcher()
        val connectionFactory = owner.connectionFactory.createGattSessionHandler(
            context,
            owner.handler as TaskExecutor?,
            scanConfiguration.lockServiceCodeUuids(),
            owner as ConnectionConfig,
            scanConfiguration.getReaderConnectionParams() as ConnectionOptions,
            deviceMatcher.classify()
        )

        scanConfiguration.getRootOpeningTrigger().create(
            owner as BleScanner
        )

        val signalFilterCreator = scanConfiguration.getReaderScanningParams()
            .getSignalFilterCreator()
        val bleScanner: Scanner = owner.createScanner(
            scanConfiguration,
            owner.handler as TaskExecutor,
            signalFilterCreator
        )

        val openingTriggerMediator = scanConfiguration.getRootOpeningTrigger()

        val connectionMessage = ConnectionMessage(owner.getReaderConnections())
        val scanConfig = scanConfiguration
        val bleScanService = owner.resourceProvider.createAbstractScanner(
            context,
            owner.handler as TaskExecutor,
            owner as ScanCallback2,
            scanConfiguration as ScanConfig
        )
        bleScanService.register()

        val config = ReaderSessionConfig(
            deviceMatcher,
            context,
            bleScanner,
            openingTriggerMediator,
            connectionMessage,
            scanConfig,
            bleScanService,
            connectionFactory
        )
        owner.setConfig(config)
        // The filter is built but not registered
        IntentFilter(gggggn.bЪЪЪ042AЪ042AЪ("", '\u00ec', '\u0001'))
            .addAction(gggggn.bЪ042AЪ042AЪ042AЪ("", '\u008d', '.', '\u0000'))

        owner.startScan()
    }
}
