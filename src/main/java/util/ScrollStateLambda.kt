package util

import androidx.compose.foundation.lazy.LazyListState

/**
 * Kind 6: whether the results list shows its scroll-to-top button (scrolled past the first row).
 */
class ScrollStateLambda(private val kind: Int, private val listState: LazyListState) : () -> Boolean {
    override fun invoke(): Boolean = listState.firstVisibleItemIndex > 0
}
