package callbacks

/**
 * Kind 28: the file card's type chip click, which does nothing.
 */
class IndexedCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
