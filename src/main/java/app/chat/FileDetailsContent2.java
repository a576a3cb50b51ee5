package app.chat;

import com.velvirex.app.data.model.FileDetails;
import com.velvirex.app.data.model.FileItem;

import u4.v_2;

/**
 * Kind 0 shows a FileDetails with an i5.a_2 action. Kind 1 shows a FileItem with an i5.e_2 action.
 * onAction is stored as their common supertype and cast back to match the kind.
 */
public final class FileDetailsContent2 implements i5.e_2 {
    public final int kind;
    public final Object file;
    public final String fileId;
    public final boolean isSelected;
    public final u4.d_2 onAction;

    public FileDetailsContent2(FileDetails fileDetails, String fileId, boolean isSelected, i5.a_2 onAction, int defaultMask) {
        this.kind = 0;
        this.file = fileDetails;
        this.fileId = fileId;
        this.isSelected = isSelected;
        this.onAction = onAction;
    }

    public FileDetailsContent2(FileItem fileItem, String fileId, i5.e_2 onAction, boolean isSelected, int defaultMask) {
        this.kind = 1;
        this.file = fileItem;
        this.fileId = fileId;
        this.onAction = onAction;
        this.isSelected = isSelected;
    }

    @Override // i5.e_2
    public final Object invoke(Object obj, Object changed) {
        switch (this.kind) {
            case 0: {
                FileDetails fileDetails = (FileDetails) this.file;
                i5.a_2 onAction = (i5.a_2) this.onAction;
                i0.p_2 composer = (i0.p_2) obj;
                ((Integer) changed).getClass();
                FileListUiKt.showFileDetails(
                        fileDetails, this.fileId,
                        this.isSelected, onAction, composer, i0.d_2.S(3073));
                break;
            }
            default: {
                FileItem fileItem = (FileItem) this.file;
                i5.e_2 onAction = (i5.e_2) this.onAction;
                i0.p_2 composer = (i0.p_2) obj;
                ((Integer) changed).getClass();
                FileListUiKt.showFileItem(fileItem, this.fileId,
                        onAction,
                        this.isSelected, composer, i0.d_2.S(1));
                break;
            }
        }
        return v_2.a;
    }
}
