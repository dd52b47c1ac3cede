/*
 * Holds a navigation suite type as a string fixed at construction.
 */
package app.navigation

internal class NavSuiteState {

    val navSuiteType: String
    constructor(navSuiteType: String) {
        this.navSuiteType = navSuiteType
    }
}
