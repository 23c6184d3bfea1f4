// Stand-in for QMUI's arch module (com.qmuiteam:arch), which no registry serves: the base
// activity, here a plain AppCompatActivity without the swipe-back gesture, registered with QMUI's
// default skin manager while started so that QMUI views (the top bar's icons) take the theme's
// colours.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.skin.QMUISkinManager;

public class QMUIActivity extends AppCompatActivity {

    @Override
    protected void onStart() {
        super.onStart();
        QMUISkinManager.defaultInstance(this).register(this);
    }

    @Override
    protected void onStop() {
        QMUISkinManager.defaultInstance(this).unRegister(this);
        super.onStop();
    }
}
