/*
 * Lists files of one kind found anywhere under external storage and opens a tapped one in
 * TbsPrewActivity. The intent extras set the title, the extension to search for (kind) and a type
 * number stored with each result. For kind values doc, pptx, xls, txt, pdf or epub, initView shows
 * a loading dialog and walks the storage tree on a worker thread. When the walk ends, the
 * collected list goes to the adapter on the UI thread and the dialog closes. Any other kind leaves
 * the list empty with no dialog.
 */
package com.gallatro.shi.foc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.gallatro.shi.foc.R;
import com.gallatro.shi.foc.base.BaseActivity;
import com.gallatro.shi.foc.adapter.DocumentAdapter;
import com.gallatro.shi.foc.entity.DocumentModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *  浏览文件类
 */
public class CheckFileActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.checkall)
    TextView checkAll;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Filled by scanFilesByExtension on the worker thread, then handed to the adapter once the
     * scan ends.
     */
    private List<DocumentModel> documents;

    private DocumentAdapter adapter;

    // 根目录
    private File rootDir;

    /**
     * Type number from the intent, copied into every DocumentModel the scan creates.
     */
    private int fileType;


    /**
     * 遍历方法
     */
    private void scanFilesByExtension(File dir, String extension, int fileType) {
        // listFiles returns null for a folder that can't be read, and such folders are skipped.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Subfolders are scanned recursively, so the whole tree below dir is covered;
                // results come in listFiles order.
                if (file.isDirectory()) {
                    // 递归扫描子文件夹
                    scanFilesByExtension(file, extension, fileType);
                } else {
                    // 检查文件扩展名
                    if (file.getName().endsWith("." + extension)) {
                        // The name must end in a dot plus the extension, compared
                        // case-sensitively: for "doc", "a.doc" matches but "a.docx" and "A.DOC"
                        // don't.
                        documents.add(new DocumentModel(file.getName(), file.getPath(), fileType));
                    }
                }
            }
        }
    }


    /**
     * 返回上一层
     */
    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_checkfile_ui;
    }

    @Override
    protected void initView() {
        showBanner(bannerView);

        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.top_bar_left_image).setOnClickListener(view -> onBackClicked(view));

        // The extras must hold title, kind and type; kind is compared with equals below, so it
        // must not be null.
        Bundle extras = getIntent().getExtras();

        String title = extras.getString("title");

        // 根据类型
        String kind = extras.getString("kind");
        // Bundle.getInt gives 0 when "type" is absent.
        fileType = extras.getInt("type");

        topBar.setTitle(title);

        checkAll.setText(title);

        documents = new ArrayList<>();

        adapter = new DocumentAdapter();

        list.setLayoutManager(new LinearLayoutManager(context));

        list.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // The tapped item's title and path go to the preview activity under the keys
                // "title" and "path".
                DocumentModel documentModel = (DocumentModel) adapter.getItem(position);

                Intent intent = new Intent(CheckFileActivity.this, TbsPrewActivity.class);

                Bundle bundle = new Bundle();

                bundle.putString("title", documentModel.getTitle());
                bundle.putString("path", documentModel.getPath());

                intent.putExtras(bundle);

                startActivity(intent);
            }
        });

        // The scan root is the whole shared external storage, which is why each scan below runs on
        // its own thread.
        rootDir = Environment.getExternalStorageDirectory();

        // Each supported kind runs the same steps: loading dialog, scan on a new thread, then
        // setList and dismissDialog on the UI thread. kind is used as the extension, so "doc"
        // finds only .doc names.
        if (kind.equals("doc")) {

            showLoading("");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    scanFilesByExtension(rootDir, kind, fileType);

                    // 在主线程更新UI
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 更新列表
                            adapter.setList(documents);
                            dismissDialog();
                        }
                    });
                }
            }).start();
        }

        // The pptx branch finds only .pptx names, not .ppt.
        if (kind.equals("pptx")) {
            showLoading("");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    scanFilesByExtension(rootDir, kind, fileType);

                    // 在主线程更新UI
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 更新列表
                            adapter.setList(documents);
                            dismissDialog();
                        }
                    });
                }
            }).start();
        }

        // The xls branch finds only .xls names, not .xlsx.
        if (kind.equals("xls")) {
            showLoading("");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    scanFilesByExtension(rootDir, kind, fileType);

                    // 在主线程更新UI
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 更新列表
                            adapter.setList(documents);
                            dismissDialog();
                        }
                    });
                }
            }).start();
        }

        if(kind.equals("txt")){
            showLoading("");

            new Thread(new Runnable() {
                @Override
                public void run(){
                    scanFilesByExtension(rootDir,kind,fileType);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setList(documents);
                            dismissDialog();
                        }
                    });
                }
            }).start();
        }

        if(kind.equals("pdf")){
            showLoading("");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    scanFilesByExtension(rootDir,kind,fileType);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setList(documents);
                            dismissDialog();
                        }
                    });
                }
            }).start();
        }
        if(kind.equals("epub")){
            showLoading("");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    scanFilesByExtension(rootDir,kind,fileType);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setList(documents);
                            dismissDialog();
                        }
                    });
                }
            }).start();
        }

    }
}
