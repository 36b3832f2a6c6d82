// AppCompat's MenuPresenter.Callback under the short names R8 gave it: b = onCloseMenu, m = onOpenSubMenu.
package o

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter

interface w_2 : MenuPresenter.Callback {
    fun b(menu: l_2, allMenusAreClosing: Boolean)

    fun m(menu: l_2): Boolean

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) = b(menu, allMenusAreClosing)

    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean = m(subMenu)
}
