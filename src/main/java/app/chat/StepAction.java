/*
 * Moves a pager by one page, calling onPage with page - 1 for kind 0 and page + 1 for any other
 * kind. For page 3 that is 2 or 4, with no clamping to valid pages here.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StepAction implements Function0 {
    public final int kind;
    public final Function1 onPage;
    public final int page;

    public StepAction(int page, int kind, Function1 onPage) {
        this.kind = kind;
        this.onPage = onPage;
        this.page = page;
    }

    @Override // Function0.invoke
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                onPage.invoke(Integer.valueOf(page - 1));
                break;
            default:
                onPage.invoke(Integer.valueOf(page + 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
