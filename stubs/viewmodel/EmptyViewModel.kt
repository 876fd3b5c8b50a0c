// Stand-in for a view model with no state; not served here.
package viewmodel

class EmptyViewModel : androidx.lifecycle.ViewModel()
