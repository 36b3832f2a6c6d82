// Lifecycle's CreationExtras under the short name R8 gave it.
package v0

typealias c_2 = androidx.lifecycle.viewmodel.CreationExtras
