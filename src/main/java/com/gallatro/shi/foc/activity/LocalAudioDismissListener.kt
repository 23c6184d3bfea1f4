/*
 * A shared dialog action that does nothing but dismiss the dialog it was pressed in.
 */
package com.gallatro.shi.foc.activity

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

object LocalAudioDismissListener : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }
}
