/*
 * Shows the installed app version, the question-bank version and the last saved update note, and
 * lets the user check for a newer app build. A check asks the view model for a list of label/value
 * entries. The observer picks out the version code, download path and remark, compares the code
 * with the installed one, and if it is newer opens an update dialog that calls back into
 * startDownload and cancelDownload as the DownloadController. Download progress and status come
 * back through view-model LiveData; status "1" installs the APK from apkPath and stores the
 * remark. apkUrl and apkPath are filled only by that observer, so startDownload depends on a check
 * having found a newer version first.
 */
package com.prironor.sdjk.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;

import com.prironor.sdjk.R;
import com.prironor.sdjk.databinding.ActivityAppupdateLayoutBinding;
import com.prironor.sdjk.dialog.UpdateAppDialog;
import com.prironor.sdjk.dialog.UpdateQuesDialog;
import com.prironor.sdjk.model.bean.VersionBean;
import com.prironor.sdjk.ui.base.activity.BaseVmDbActivity;
import com.prironor.sdjk.ui.viewmodel.AppUpdateViewModel;

import app.core.AppSettings;
import app.database.QuestionDatabase;
import app.ext.TextStyleHelper;
import app.util.AppUtil;

import download.DownloadController;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AppUpdateActivity extends BaseVmDbActivity<AppUpdateViewModel, ActivityAppupdateLayoutBinding> implements DownloadController {

    /**
     * Both stay empty until a newer version is found; startDownload treats an empty value as a
     * download error.
     */
    public String apkUrl = "";
    public String apkPath = "";
    public boolean showDialog = true;
    /**
     * While true (the default), a check that finds no newer version shows nothing; the observer
     * reads this field when the result arrives.
     */
    public boolean isSilent = true;
    public UpdateQuesDialog.Builder quesDialog;
    /**
     * The database is built on the first getQuestionDatabase call, from the activity held by
     * getActivityWR().
     */
    public final Lazy questionDatabaseLazy = LazyKt.lazy(new Function0<QuestionDatabase>() {
        @Override
        public final QuestionDatabase invoke() {
            return new QuestionDatabase(getActivityWR().get());
        }
    });

    public AppUpdateActivity() {
        super();
    }

    /**
     * Last version_remark received; it is written to AppSettings only when an install starts.
     */
    public String remark = "";

    public final QuestionDatabase getQuestionDatabase() {
        return (QuestionDatabase) questionDatabaseLazy.getValue();
    }

    /**
     * The flag is stored in the field rather than passed on, because the result arrives later in
     * the version-list observer.
     */
    public final void checkUpdate(boolean isSilent) {
        this.isSilent = isSilent;
        getMViewModel().checkAppVersion();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getMViewModel().getVersionListLiveData().observe(this, new Observer<List<VersionBean>>() {
            @Override
            public final void onChanged(List<VersionBean> updateInfo) {
                File rootPath = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                // When getExternalFilesDir returns null (no shared storage), the result is dropped
                // and no message is shown.
                if (rootPath != null) {
                    String path = rootPath.getPath();
                    String version = "";
                    String url = "";
                    // Labels must match exactly, and a repeated label keeps its last value. A
                    // missing version_code leaves "", so parseLong throws and the catch shows the
                    // parse-error message.
                    for (VersionBean versionBean : updateInfo) {
                        if (Intrinsics.areEqual(versionBean.getDictLabel(), "version_code")) {
                            version = versionBean.getDictValue();
                        }
                        if (Intrinsics.areEqual(versionBean.getDictLabel(), "version_path")) {
                            url = versionBean.getDictValue();
                        }
                        if (Intrinsics.areEqual(versionBean.getDictLabel(), "version_remark")) {
                            remark = versionBean.getDictValue();
                        }
                    }
                    try {
                        // Only a strictly greater code offers an update; an equal code counts as
                        // up to date.
                        if (Long.parseLong(version) > AppUtil.getVersionCode()) {
                            apkUrl = url;
                            // file name part of the download url
                            String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
                            apkPath = path + "/" + fileName;
                            UpdateAppDialog.Builder builder = new UpdateAppDialog.Builder(AppUpdateActivity.this);
                            builder.setTitleText("发现新版本");
                            builder.setContentText(remark);
                            builder.setDownloadCallback(AppUpdateActivity.this);
                            builder.show();
                            // Kept so the progress and status observers can update and release
                            // this dialog.
                            appDialog = builder;
                        } else if (!isSilent) {
                            showMessage("当前版本是最新版本无需更新");
                        }
                    } catch (Exception e) {
                        Log.e("Exception", "" + e);
                        showMessage("解析版本异常, 稍后重试");
                    }
                }
            }
        });
        // The dialog shows the download's progress; a finished download is installed and its note kept.
        getMViewModel().getDownloadProgressLiveData().observe(this, progress -> {
            if (appDialog != null) {
                appDialog.setProgress(progress);
            }
        });
        // The dialog is released before the status is handled, whatever the outcome; only "1"
        // counts as success.
        getMViewModel().getDownloadStatusLiveData().observe(this, status -> {
            if (appDialog != null) {
                appDialog.release();
                appDialog = null;
            }
            if ("1".equals(status)) {
                AppSettings.setVersionRemark(this.remark);
                AppUtil.installApk(this, this.apkPath);
            } else {
                showMessage("下载失败, 请重启APP再试");
            }
        });
    }

    /**
     * Null whenever no update dialog is open; every use checks for null first.
     */
    public UpdateAppDialog.Builder appDialog;

    @Override
    public void startDownload(String type) {
        this.dialogType = type;
        // Type "1" always downloads again. Any other type reuses a file already at apkPath.
        if (type.equals("1")) {
            if (!TextUtils.isEmpty(apkUrl) && !TextUtils.isEmpty(apkPath)) {
                getMViewModel().downloadApp(apkUrl, apkPath);
            } else {
                showMessage("下载异常");
                if (quesDialog != null) {
                    quesDialog.dismiss();
                    quesDialog = null;
                }
            }
        } else {
            File file = new File(this.apkPath);
            // Only the file's existence is checked, not its contents or version.
            if (file.exists()) {
                AppUtil.installApk(this, this.apkPath);
                if (appDialog != null) {
                    appDialog.dismiss();
                    appDialog = null;
                }
                AppSettings.setVersionRemark(this.remark);
            } else {
                if (!TextUtils.isEmpty(apkUrl) && !TextUtils.isEmpty(apkPath)) {
                    getMViewModel().downloadApp(apkUrl, apkPath);
                } else {
                    showMessage("下载异常");
                    if (appDialog != null) {
                        appDialog.dismiss();
                        appDialog = null;
                    }
                }
            }
        }
    }


    @Override
    public void cancelDownload() {
        // appDialog is not touched here.
        getMViewModel().cancelDownload();
    }

    public String dialogType = "1";

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        TextStyleHelper.setOnClickListener((FrameLayout) findViewCached(R.id.MyTopBarLayout).findViewById(R.id.flBack), new Function1<View, Unit>() {
            @Override
            public final Unit invoke(View it) {
                finish();
                return Unit.INSTANCE;
            }
        });
        ((TextView) findViewCached(R.id.MyTopBarLayout).findViewById(R.id.tv_toolbar)).setText(("软件更新"));
        // versionCodeText gets the version name, while versionNameText shows the question-bank
        // version read from the database.
        getMDatabind().versionCodeText.setText(String.valueOf(AppUtil.getVersionName()));
        getMDatabind().versionNameText.setText(getQuestionDatabase().queryVersion());
        // The note saved when the last install was started.
        getMDatabind().remarkText.setText(AppSettings.getVersionRemark());
        View view = findViewCached(R.id.checkforupdates);
        ((LinearLayoutCompat) view).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The check is non-silent, so a tap that finds no newer version still shows a
                // message.
                checkUpdate(false);
            }
        });
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();


    @Override
    public View findViewCached(int id) {
        // Hits come from the map. A miss is not stored, so a missing id is looked up again on each
        // call, and the map is never cleared.
        Map<Integer, View> cache = this.viewCache;
        View cached = cache.get(id);
        if (cached == null) {
            View view = findViewById(id);
            if (view != null) {
                cached = view;
                cache.put(id, cached);
            } else {
                cached = null;
            }
        }
        return cached;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appupdate_layout;
    }
}
