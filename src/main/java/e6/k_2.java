package e6;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's constant callbacks (R8 name). classId 28 is the setup screen's second callback
 * (NavScreenContent case 3): a static lambda that LoadingStates.TopBarSection receives but never
 * calls, so it does nothing.
 */
public final class k_2 implements Function0 {
    public final int $r8$classId;

    public k_2(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
