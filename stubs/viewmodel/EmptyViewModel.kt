// Stand-in for the AndroidX lifecycle view model with no state that the view model factory makes.
package viewmodel

class EmptyViewModel : androidx.lifecycle.ViewModel()
