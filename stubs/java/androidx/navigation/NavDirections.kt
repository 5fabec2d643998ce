// Stand-in for android.arch.navigation's NavDirections (androidx.navigation names); no registry here serves it.
package androidx.navigation

import android.os.Bundle

/** An action id with its arguments, as the generated *Directions classes give them. */
interface NavDirections {
    fun getActionId(): Int
    fun getArguments(): Bundle
}
