package components

import androidx.compose.runtime.Composer

/**
 * Kind 6: the header item of the results list (FileListContent). Nothing in the tree says what
 * it shows; it draws nothing.
 */
class ListHeader(private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(itemScope: Any?, composer: Any?, changed: Any?): Any? {
        composer as Composer
        return Unit
    }
}
