package app.ble

import com.assaabloy.mobilekeys.api.tsm.SetupAkeKey

object AkeKeySetup {
    @JvmStatic
    fun prepare(key: SetupAkeKey) {
        key.bХХ0425Х04250425()
        // Loads the nested object before the key is handed over
        val shared = AkeKey.Shared
        AkeKeyRegistry.setSharedState(key as AkeKey)
    }
}
