package app.chat;

import u4.v_2;

public final class StepAction implements i5.a_2 {
    public final int kind;
    public final i5.c_2 onPage;
    public final int page;

    public StepAction(int page, int kind, i5.c_2 onPage) {
        this.kind = kind;
        this.onPage = onPage;
        this.page = page;
    }

    @Override // i5.a_2
    public final Object invoke() {
        // Kind 0 asks for page - 1 and any other kind asks for page + 1. There is no bounds check,
        // so page 0 with kind 0 yields -1.
        switch (this.kind) {
            case 0:
                onPage.invoke(Integer.valueOf(page - 1));
                break;
            default:
                onPage.invoke(Integer.valueOf(page + 1));
                break;
        }
        return v_2.a;
    }
}
