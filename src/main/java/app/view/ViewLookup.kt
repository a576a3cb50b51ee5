package app.view

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.R
import kotlin.jvm.internal.Lambda

/** Kind 0 returns the view's parent view; any other kind returns the saved-state owner stored in the view's tag. */
class ViewLookup(val kind: Int) : Lambda<Any?>(1), (View) -> Any? {
    override fun invoke(view: View): Any? = when (kind) {
        // Returns null when the parent is not a View, such as at the top of the hierarchy.
        0 -> view.parent as? View
        else -> view.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner
    }

    /**
     * Shared instances, so callers need not allocate per lookup.
     */
    companion object {
        @JvmField
        val PARENT = ViewLookup(0)

        @JvmField
        val SAVED_STATE_OWNER = ViewLookup(1)
    }
}
