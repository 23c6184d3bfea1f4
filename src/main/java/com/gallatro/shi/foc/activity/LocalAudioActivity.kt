/*
 * Lists the device's audio files, plays one clip at a time when a row is tapped, and sends a
 * chosen clip to ToTextActivity for transcription. initView builds the list and then asks for
 * storage access. Only a full grant lets AudioScanner fill the adapter. One MediaPlayer is shared
 * by row taps, onPause and onDestroy, and the adapter's selected position follows whether it is
 * playing. Transcription runs through onItemToText, the inherited VIP check and then
 * afterVipCheck, with selectedAudio carrying the clip between them.
 */
package com.gallatro.shi.foc.activity

import android.media.MediaPlayer
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.quexin.pickmedialib.MediaModel
import com.gallatro.shi.foc.R
import com.gallatro.shi.foc.adapter.LocalAudioAdapter
import com.gallatro.shi.foc.base.BaseActivity
import com.gallatro.shi.foc.util.AudioScanner
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import kotlinx.android.synthetic.main.activity_local_audio.*
import org.jetbrains.anko.startActivity

class LocalAudioActivity : BaseActivity(), LocalAudioAdapter.OnAudioActionListener {

    private lateinit var adapter: LocalAudioAdapter
    /**
     * One player serves every row. It is reset before each new source and released only in
     * onDestroy, after which it cannot be used again.
     */
    private val player = MediaPlayer()
    private var selectedAudio: MediaModel? = null

    override fun onItemToText(model: MediaModel) {
        // 仅支持3分钟以内的音频转文字
        if (model.duration > 3 * 60 * 1000){
            QMUIDialog.MessageDialogBuilder(this)
                .setTitle("非常抱歉，暂时只支持3分钟以内的音频转文字！")
                .addAction("确定",LocalAudioDismissListener)
                .show()
            return
        }
        selectedAudio = model
        checkVipAndRun()
    }

    override fun afterVipCheck() {
        // Passes the clip stored by the last onItemToText call that passed the length check.
        startActivity<ToTextActivity>("model" to selectedAudio)
    }

    override fun getLayoutId(): Int = R.layout.activity_local_audio

    override fun initView() {
        topbar.setTitle("本地音频")
        topbar.addLeftBackImageButton().setOnClickListener { finish() }

        adapter = LocalAudioAdapter(arrayListOf()).apply { setListener(this@LocalAudioActivity) }
        recycler_audio.layoutManager = LinearLayoutManager(this)
        recycler_audio.adapter = adapter
        (recycler_audio.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        requestStoragePermission()
        showBanner(flAd)
    }

    private fun requestStoragePermission() {
        XXPermissions.with(this)
            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    if (all) {
                        showLoading("")
                        AudioScanner.scan(this@LocalAudioActivity) { list ->
                            dismissDialog()
                            adapter.setList(list)
                            updateEmptyView()
                        }
                    } else {
                        Toast.makeText(this@LocalAudioActivity, "无法访问本地存储！", Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }

    override fun onItemSelected(model: MediaModel, selectedPos: Int, currentPos: Int) {
        try {
            // Tapping the playing row pauses playback and clears the highlight, so it acts as a
            // stop toggle. Tapping another row falls through and switches clips. When nothing is
            // playing, even the same row starts again.
            if (player.isPlaying) {
                player.pause()
                if (selectedPos == currentPos) {
                    adapter.setSelectedPosition(-1)
                    return
                }
            }
            player.reset()
            player.setDataSource(model.path)
            player.isLooping = false
            player.prepare()
            // When playback ends on its own the highlight is cleared, which keeps the list in step
            // with the player.
            player.setOnCompletionListener { adapter.setSelectedPosition(-1) }
            player.start()
            adapter.setSelectedPosition(currentPos)
        } catch (e: Exception) {
            Toast.makeText(this, "播放失败！", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    override fun onPause() {
        // The player is reset, not just paused, so playing again after returning needs a fresh
        // tap.
        if (player.isPlaying) {
            player.pause()
            player.reset()
            adapter.setSelectedPosition(-1)
        }
        super.onPause()
    }

    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }

    private fun updateEmptyView() {
        // An empty scan result shows layout_empty instead of the list.
        layout_empty.visibility = if (adapter.itemCount > 0) View.GONE else View.VISIBLE
    }
}
