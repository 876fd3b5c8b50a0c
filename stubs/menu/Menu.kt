// Stand-in for the app bar's menu model and callback; not served here under this shape.
package menu

class MenuModel

interface MenuCallback {
    fun canHandleItem(menu: MenuModel): Boolean
    fun onItemChanged(menu: MenuModel, b: Boolean)
}
