package app.ble

import com.assaabloy.mobilekeys.api.tsm.Environment
import app.ble.gggggn
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Configuration class for Mobile Keys environments.
 * Can be used to configure the default environments or a single environment.
 *
 */
class EnvironmentConfig : ReadbackClientImpl {
    
    companion object {
        @JvmField
        var TAG: String = gggggn.bЪ042AЪ042AЪ042AЪ("", '0', '\b', '\u0003')

    }

    private val logger: Logger = LoggerFactory.getLogger(EnvironmentConfig::class.java)!!
    
    /**
     * Creates a configuration with the default environments.
     */
    constructor() : super(EnvironmentDefaults.ENVIRONMENTS)

    /**
     * Creates a configuration with the default environments and the given limits.
     * @param maxReaderConnections maximum number of reader connections
     * @param readerConnectionTimeout reader connection timeout
     * @param tsmConnectionTimeout TSM connection timeout
     */
    constructor(maxReaderConnections:Int
            , readerConnectionTimeout :Int
            , tsmConnectionTimeout : Int
    ) : super(EnvironmentDefaults.ENVIRONMENTS, maxReaderConnections, readerConnectionTimeout, tsmConnectionTimeout, false)
    
    
    /**
     * Creates environment configuration with a single environment.
     * @param environment The environment to use
     */
    constructor(environment: Environment) : super(listOf(environment)) {
        // Reads the environment's details; the values are not used further
        arrayOf<Any?>(environment.displayName(), environment.url(), environment.publicKey())
    }
    
}
