/*
 * Shows a changelog page and, when its confirm button is pressed, downloads the package at the URL
 * that UpdateMonitor passes in, then hands the file to PackageUtil.install. onCreate inflates the
 * layout, and init then binds the views, reads the intent extras and wires the click, in that
 * order. The order matters because the extras fill a view and the click handler reads the fields
 * they set. The download runs on a new thread through HttpDownloader. Each DownloadListener
 * callback posts back to the UI thread to update the percentage text or to start the install.
 */
package com.zalvenex.rebuild.utils.update;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvenex.rebuild.utils.update.downloadutil.DownloadListener;
import com.zalvenex.rebuild.utils.update.downloadutil.HttpDownloader;
import com.zalvenex.sdk.R;
import com.zalvenex.sdk.tools.kiss.utils.PackageUtil;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

import java.io.File;

public class UpdateActivity extends Activity {

    /**
     * Folder relative to the external storage root; FileUtils prefixes the root, so a file named
     * app.apk is saved under the root in robustSDK/update with that name.
     */
    private static final String UPDATE_SAVE_PATH = "robustSDK/update/";

    /**
     * Two sibling pages of the same layout: update holds the changelog and the button, download
     * holds the progress text, and the click swaps which one is visible.
     */
    private View download;
    private View update;

    //更新地址
    private String downloadUrl = "";
    /**
     * Both fields are overwritten in initData from the intent extras; a missing URL extra leaves
     * downloadUrl null, which the click handler treats like an empty one because it tests with
     * TextUtils.isEmpty.
     */
    private String updateMsg = "";

    private Button updatedialogYes;
    private TextView downloaddialogCount;
    private TextView updatedialogTextChangelog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.robust_update_activity);
        init();
    }

    private void init() {
        initView();
        initData();
        setClick();
    }

    /**
     * Views are found by the ids IdentifierUtil.getId returns for these names; if a name matches
     * no view in the layout, findViewById returns null and the later setText or setOnClickListener
     * throws.
     */
    private void initView() {
        download = findViewById(IdentifierUtil.getId("robust_download_page"));
        update = findViewById(IdentifierUtil.getId("robust_update_index"));

        updatedialogYes = (Button) findViewById(IdentifierUtil.getId("updatedialog_yes"));
        downloaddialogCount = (TextView) findViewById(IdentifierUtil.getId("downloaddialog_count"));
        updatedialogTextChangelog = (TextView) findViewById(IdentifierUtil.getId("updatedialog_text_changelog"));
    }

    /**
     * The keys are UpdateMonitor.UPDATE_URL and UPDATE_CONTENT, which executeUpdate fills from the
     * server response's url and content.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            downloadUrl = intent.getStringExtra(UpdateMonitor.UPDATE_URL);
            updateMsg = intent.getStringExtra(UpdateMonitor.UPDATE_CONTENT);
            updatedialogTextChangelog.setText(updateMsg);
        }
    }

    private void setClick() {
        updatedialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page switches to the download view before the URL is checked, so an empty
                // URL leaves that view showing along with the toast.
                update.setVisibility(View.GONE);
                download.setVisibility(View.VISIBLE);

                if (TextUtils.isEmpty(downloadUrl)) {
                    Toast.makeText(UpdateActivity.this, "下载地址为空！请到页面 >>> 用户登录——>忘记密码——>联系客服", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // HttpDownloader blocks on network and file I/O, so it runs off the main
                        // thread, where Android refuses network calls.
                        new Thread() {
                            @Override
                            public void run() {
                                String fileName = extraFileName(downloadUrl);

                                // The int result is ignored and the outcome arrives only through
                                // the listener; if a file with this name already sits in the
                                // folder, onFileExist fires and nothing is fetched.
                                new HttpDownloader().downloadFiles(downloadUrl, UPDATE_SAVE_PATH, fileName,
                                        new DownloadListener() {
                                            @Override
                                            public void onStart() {
                                                System.out.println("onStart");
                                            }

                                            @Override
                                            public void onProgress(long current, long total, final int percent) {
                                                System.out.println("onProgress  -->  current:" + current + "  >>>  total:" + total + "    percent:" + percent);
                                                // Views may only be touched on the UI thread, hence
                                                // the post from the download thread.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        downloaddialogCount.setText(percent + "%");
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onSuccess(final File targetFile) {
                                                System.out.println("onSuccess  -->  targetFile:" + targetFile.getAbsolutePath());
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            PackageUtil.install(targetFile.getAbsolutePath());
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                            downloaddialogCount.setText("安装失败：" + e.toString());
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onFail(final Throwable t) {
                                                System.out.println("onFail  >>>  " + t.toString());
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            downloaddialogCount.setText("下载失败：" + t.toString());
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onFileExist(final File file) {
                                                System.out.println("exist file : " + file.getAbsolutePath());
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            PackageUtil.install(file.getAbsolutePath());
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                            downloaddialogCount.setText("安装失败：" + e.toString());
                                                        }
                                                    }
                                                });
                                            }
                                        });
                            }
                        }.start();
                    } catch (Exception e) {
                        // Only failures in creating or starting the thread land here; errors
                        // inside run are reported through the listener.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Returns the text after the last slash, so a URL ending in /dl/app.apk gives app.apk. The
     * index comes from the downloadUrl field while the cut is made on url, and the only caller
     * passes downloadUrl, so they match. With no slash, -1 + 1 is 0 and the whole URL becomes the
     * name.
     */
    private String extraFileName(String url) {
        String fileName = url;
        try {
            //从网络地址截取名字
            fileName = url.substring(downloadUrl.lastIndexOf("/") + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileName;
    }

}
