/*
 * Finds the Pane whose name matches the route, ignoring case, or returns null.
 */
package panes

import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest.Pane

object PaneRoutes {
    fun paneOf(route: String) = Pane.entries.firstOrNull { it.name.equals(route, ignoreCase = true) }
}
