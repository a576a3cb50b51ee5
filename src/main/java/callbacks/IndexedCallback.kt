package callbacks

/**
 * Kind 28: a callback that does nothing: the file card's type chip click, and the setup screen's
 * second callback (NavScreenContent case 3), which LoadingStates.SetupScreen receives but never calls.
 */
class IndexedCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
