/*
 * Four strings (module name, flavour, operating system and version name), compared by value.
 */
package se.ixtalin.capp.presentation.model.web

data class UserAgentConfig(
    val moduleName: String,
    val flavour: String,
    val operatingSystem: String,
    val versionName: String
)
