// Stand-in for the layout library's variable change and declaration observer lists; not served here.
package notifications

class VariableObservers {
    @JvmField val listeners = ArrayList<(String) -> Unit>()
}

class VariableDeclarationObservers {
    @JvmField val listeners = ArrayList<(String) -> Unit>()
}
