// Stand-in for QMUI's arch module (com.qmuiteam:arch), which no registry serves: the base
// activity, here a plain AppCompatActivity without the swipe-back gesture.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {
}
