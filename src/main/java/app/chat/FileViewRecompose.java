/*
 * Packs the arguments of one of two FileListUiKt composables into a Function2 so a composer can
 * call it later. The constructor decides the kind, and invoke casts the shared fields back and
 * calls showFileDetails for kind 0 or showFileRow otherwise. The fields mean different things per
 * kind: fileId carries defaultType for a row, and flag is isLoading for details but showActions
 * for a row. The changed constructor argument is not stored.
 */
package app.chat;

import com.velvirex.app.data.model.FileDetails;
import com.velvirex.app.data.model.FileItem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 shows a FileDetails with a Function0 action. Kind 1 shows a FileItem with a Function2 action.
 * onAction is stored as their common supertype and cast back to match the kind.
 */
public final class FileViewRecompose implements Function2 {
    /**
     * Only the constructors set kind, to 0 or 1. invoke treats every value other than 0 as a row.
     */
    public final int kind;
    public final Object file;
    /**
     * For kind 1 this holds defaultType, not a file id.
     */
    public final String fileId;
    public final boolean flag;
    /**
     * A Function0 for kind 0 and a Function2 for kind 1. A mismatch would fail at the cast in
     * invoke.
     */
    public final Function onAction;

    public FileViewRecompose(FileDetails fileDetails, String fileId, boolean isLoading, Function0 onDismiss, int changed) {
        this.kind = 0;
        this.file = fileDetails;
        this.fileId = fileId;
        this.flag = isLoading;
        this.onAction = onDismiss;
    }

    public FileViewRecompose(FileItem fileItem, String defaultType, Function2 onAction, boolean showActions, int changed) {
        this.kind = 1;
        this.file = fileItem;
        this.fileId = defaultType;
        this.onAction = onAction;
        this.flag = showActions;
    }

    @Override // Function2.invoke
    public final Object invoke(Object obj, Object changed) {
        switch (this.kind) {
            case 0: {
                FileDetails fileDetails = (FileDetails) this.file;
                Function0 onAction = (Function0) this.onAction;
                Composer composer = (Composer) obj;
                ((Integer) changed).getClass();
                FileListUiKt.showFileDetails(
                        fileDetails, this.fileId,
                        this.flag, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
                break;
            }
            default: {
                FileItem fileItem = (FileItem) this.file;
                Function2 onAction = (Function2) this.onAction;
                Composer composer = (Composer) obj;
                ((Integer) changed).getClass();
                FileListUiKt.showFileRow(fileItem, this.fileId,
                        onAction,
                        this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
        }
        // Function2 must return an object, so Unit stands for no result.
        return Unit.INSTANCE;
    }
}
