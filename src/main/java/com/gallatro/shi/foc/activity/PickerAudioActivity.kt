/*
 * Lets the user pick one local audio file from a four-column grid, then, depending on the integer
 * "flag" extra, opens a cutting screen or a mixing screen with it, or returns it to the caller. On
 * start it asks for all-files storage access, and once that is granted AudioScanner delivers the
 * list shown in the grid. One shared MediaPlayer previews items: the adapter reports taps through
 * onItemAction and is told which position is playing, or -1 for none. The player is reset on pause
 * and released on destroy.
 */
package com.gallatro.shi.foc.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.quexin.pickmedialib.MediaModel
import com.gallatro.shi.foc.App
import com.gallatro.shi.foc.R
import com.gallatro.shi.foc.adapter.PickerAudioAdapter
import com.gallatro.shi.foc.base.BaseActivity
import com.gallatro.shi.foc.util.AudioScanner
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import kotlinx.android.synthetic.main.activity_picker_audio.*
import org.jetbrains.anko.startActivity

class PickerAudioActivity : BaseActivity(), PickerAudioAdapter.OnPickerAudioListener {

    /**
     * Selects what confirming does: 1 opens cutting, 2 opens mixing, and 3 returns the pick; any
     * other value makes the confirm button do nothing.
     */
    private var flag = 0
    private lateinit var adapter: PickerAudioAdapter
    private val player = MediaPlayer()

    override fun getLayoutId(): Int {
        return R.layout.activity_picker_audio
    }

    override fun initView() {
        topBar.setTitle("选择音频")
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        topBar.addRightImageButton(R.mipmap.ic_top_bar_sure, R.id.top_bar_right_image)
                .setOnClickListener {
                    onSure()
                }

        // With no extra, flag stays 0, so confirming never leaves the screen.
        flag = intent.getIntExtra("flag", flag)

        adapter = PickerAudioAdapter(ArrayList())
        adapter.setListener(this)
        recycler_audio.layoutManager = GridLayoutManager(this, 4)
        recycler_audio.adapter = adapter
        (recycler_audio.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        requestStoragePermission()
    }

    private fun requestStoragePermission() {
        XXPermissions.with(this).permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                // Scanning runs only when every requested permission was granted; otherwise the
                // list stays empty and a toast is shown.
                if (all) {
                    showLoading("")
                    AudioScanner.scan(this@PickerAudioActivity, object : AudioScanner.Callback {
                        override fun onLoaded(list: ArrayList<MediaModel>) {
                            if (flag != 3) {
                                adapter.setList(list)
                            } else {
                                // In return mode, any file whose path contains the app's music
                                // directory path is left out, matched as a plain substring.
                                val list1 = ArrayList<MediaModel>()
                                for (item in list) {
                                    if (!item.path.contains(App.getContext().musicDirectoryPath)) {
                                        list1.add(item)
                                    }
                                }
                                adapter.setList(list1)
                            }
                            // The loading dialog is closed and the empty view refreshed only after
                            // the scan result arrives, so an empty result shows the empty layout.
                            dismissDialog()
                            refreshEmptyView()
                        }

                    })
                } else {
                    Toast.makeText(this@PickerAudioActivity, "无法访问本地存储！", Toast.LENGTH_SHORT).show()
                }
            }

        })
    }

    private fun refreshEmptyView() {
        layout_empty.visibility = if (adapter.itemCount > 0) View.GONE else View.VISIBLE
    }

    private fun onSure() {
        // -1 means no item is selected, so nothing is opened or returned.
        if (adapter.selectedPosition == -1) {
            Toast.makeText(this, "请选择音频！", Toast.LENGTH_SHORT).show()
            return
        }
        val item = adapter.getItem(adapter.selectedPosition)
        when (flag) {
            1 -> {
                //跳转：裁剪音频
                startActivity<CutterAudioActivity>("model" to item)
            }
            2 -> {
                //跳转：制作音频
                startActivity<MixingActivity>("model" to item)
            }
            3 -> {
                //返回所选音频
                val intent = Intent()
                intent.putExtra("model", item)
                setResult(Activity.RESULT_OK, intent)
            }
            else -> return
        }
        // Only reached for flags 1, 2 and 3; in return mode the result is set first, so the caller
        // receives it on finish.
        finish()
    }

    override fun onItemAction(model: MediaModel, playingPosition: Int, position: Int) {
        try {
            // Tapping the item that is playing stops it and clears the mark; tapping another item
            // pauses the current one and starts the new one. For example, with position 2 playing,
            // tapping 2 stops playback, while tapping 5 switches to 5.
            if (player.isPlaying) {
                player.pause()
                if (playingPosition == position) {
                    adapter.setPlayingPosition(-1)
                    return
                }
            }

            // A MediaPlayer must be reset before it takes a new data source; any failure from here
            // down is caught and shown as a playback-failed toast.
            player.reset()
            player.setDataSource(model.path)
            player.isLooping = false
            // prepare() is synchronous, so start() may follow directly.
            player.prepare()
            player.setOnCompletionListener {
                adapter.setPlayingPosition(-1)
            }
            player.start()
            adapter.setPlayingPosition(position)
        } catch (e: Exception) {
            Toast.makeText(this, "播放失败！", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    override fun onPause() {
        // The reset means playback does not continue after returning, and the cleared mark keeps
        // the grid consistent with the stopped player.
        if (player.isPlaying) {
            player.pause()
            player.reset()
            adapter.setPlayingPosition(-1)
        }
        super.onPause()
    }

    override fun onDestroy() {
        // After release the player cannot be used again.
        player.release()
        super.onDestroy()
    }

}
