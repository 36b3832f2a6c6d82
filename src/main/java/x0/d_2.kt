// A ViewModel with no state, under the short name R8 gave it.
package x0

class d_2 : androidx.lifecycle.ViewModel()
