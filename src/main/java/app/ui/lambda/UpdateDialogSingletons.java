package app.ui.lambda;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** The update dialog's fixed slots: its icon (ScreenContentLambda case 0) and title (case 1). */
public final class UpdateDialogSingletons {
    public static final ComposableLambda icon = ComposableLambdaKt.composableLambdaInstance(-1862428061, false, new ScreenContentLambda(0));
    public static final ComposableLambda title = ComposableLambdaKt.composableLambdaInstance(-1729129764, false, new ScreenContentLambda(1));

    private UpdateDialogSingletons() {
    }
}
