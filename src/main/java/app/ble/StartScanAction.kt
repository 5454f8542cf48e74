package app.ble

/**
 * Action class for starting BLE scanning operations.
 * 
 * Initiates BLE scanning by posting a ControllerTask to the session.
 */
class StartScanAction(
    private val owner: KeyScanService
) : () -> Unit {
    
    /**
     * Initiates the BLE scanning process by posting a ControllerTask
     * to the session, if there is one.
     */
    fun postStart() {
        KeyScanService.getBleSession(owner)?.let { session ->
            val controllerTask = ControllerTask(session)
            session.postTask(controllerTask)
        }
    }

    override fun invoke() {
        postStart()
    }
}
