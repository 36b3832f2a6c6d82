// AppCompat's MenuBuilder under the short name R8 gave it.
package o

typealias l_2 = androidx.appcompat.view.menu.MenuBuilder
