package app.setup

import androidx.compose.runtime.MutableIntState

/** The setup progress bar's fill: the current step of four. */
class StepProgress(
    private val stepper: MutableIntState,
    private val kind: Int,
) : () -> Float {
    override fun invoke(): Float = stepper.intValue / 4f
}
