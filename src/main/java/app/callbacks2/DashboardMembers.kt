/*
 * Names DashboardActivity's chart styling and data setup as this package's callbacks call them.
 */
package app.callbacks2

import com.pelrerel.easyaccountskt.view.DashboardActivity

internal fun DashboardActivity.configureChart() = styleChart()
internal fun DashboardActivity.renderChart() = setupChartData()
