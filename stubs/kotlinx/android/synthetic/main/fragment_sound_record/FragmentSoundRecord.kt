// Stand-in for the kotlinx.android.synthetic compiler plugin, which no longer exists: the views of
// fragment_sound_record.xml that LuyinActivity names, looked up by id.
package kotlinx.android.synthetic.main.fragment_sound_record

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.gallatro.shi.foc.R
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * Each read calls findViewById again, where the plugin cached views per activity.
 */
val Activity.topbar: QMUITopBarLayout get() = findViewById(R.id.topbar)
val Activity.tv_sound_record_duration: TextView get() = findViewById(R.id.tv_sound_record_duration)
val Activity.iv_sound_record: ImageView get() = findViewById(R.id.iv_sound_record)
val Activity.ed_to_text: EditText get() = findViewById(R.id.ed_to_text)
val Activity.qtv_copy: QMUIAlphaTextView get() = findViewById(R.id.qtv_copy)
val Activity.qtv_save: QMUIAlphaTextView get() = findViewById(R.id.qtv_save)
val Activity.qtv_share: QMUIAlphaTextView get() = findViewById(R.id.qtv_share)
