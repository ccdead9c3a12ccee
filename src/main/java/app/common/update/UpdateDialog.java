/*
 * Shows a dismissible dialog with a new version's title and release notes, and drives the download
 * and install of the new APK. bindVersion fills the views and wires the buttons. Pressing update
 * first goes through a permission check. On Android O and later it also needs the unknown-sources
 * install permission before downloadApk starts. The download callbacks swap the update button for
 * a progress bar and text, bring back a retry button on error, and on success launch an install
 * intent through the held activity. statusMessage is shared between the callbacks: onSuccess or
 * onError sets it and onComplete toasts it.
 */
package app.common.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.bellerio.common.databinding.ViewDialogUpdateBinding;
import com.bellerio.common.model.VersionModel;
import com.bellerio.common.utils.file.factory.CharactersFactory;

import androidx.annotation.NonNull;

import app.module.common.base.BaseDialog;
import app.common.config.ApiConfig;
import app.library.file.FileUtils;
import app.common.utils.download.listener.FileDownloadListener;
import app.common.utils.permission.request.PermissionChecker;
import app.module.core.util.ToastUtils;

import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;

@SuppressLint("SetTextI18n")
public class UpdateDialog extends BaseDialog<ViewDialogUpdateBinding> {

    /**
     * Result text set by onSuccess or onError and toasted by onComplete; it stays null until one
     * of them has run.
     */
    private String statusMessage;

    /**
     * 创建对象
     */
    public UpdateDialog(@NonNull Context context) {
        super(context);
        setCancelable(true, false);
    }

    public static UpdateDialog create(Context context) {
        return new UpdateDialog(context);
    }

    private void requestInstallPermission(WeakReference<Activity> weakActivity, VersionModel versionAppModel, View v) {
        PermissionChecker
                .with(getContext())
                .callback((isAllow) -> startInstallIfAllowed(weakActivity, versionAppModel, isAllow))
                .request();
    }

    /**
     * Does nothing when permission was refused. From API 26 (O) a separate per-app right to
     * install packages is needed. If it is missing, the method toasts and opens the system screen
     * for unknown sources instead of downloading, so the user must press update again after
     * granting it. Below O the download starts directly.
     */
    private void startInstallIfAllowed(WeakReference<Activity> weakActivity, VersionModel versionAppModel, boolean isAllow) {
        if (isAllow) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean hasInstallPermission = getContext().getPackageManager().canRequestPackageInstalls();
                if (!hasInstallPermission) {
                    ToastUtils.show("请授权安装", getContext());
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    weakActivity.get().startActivity(intent);
                } else {
                    downloadApk(weakActivity, versionAppModel.getAddress());
                }
            } else {
                downloadApk(weakActivity, versionAppModel.getAddress());
            }
        }
    }

    private void onCloseClicked(View v) {
        dismiss();
    }


    /**
     * Downloads the file at address into a fixed subfolder of ApiConfig.STORAGE_PATH under a fixed
     * file name, and updates this dialog's views from the listener callbacks.
     */
    private void downloadApk(WeakReference<Activity> weakActivity, String address) {
        String path = ApiConfig.STORAGE_PATH + "/简证/安装包";
        CharactersFactory
                .getInstance()
                .download(address, path, "简证.apk", new FileDownloadListener() {

                    @Override
                    public void onStart() {
                        // The update button is hidden while the download runs, so it cannot start
                        // a second download, and progress is shown in its place.
                        binding.btnUpdate.setVisibility(View.GONE);
                        binding.pbProcess.setVisibility(View.VISIBLE);
                        binding.tvProgress.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onProgress(int progress) {
                        binding.pbProcess.setProgress(progress);
                        // Progress is shown as a percentage, e.g. 42 becomes "42%".
                        binding.tvProgress.setText(progress + "%");
                    }

                    @Override
                    public void onComplete() {
                        // Shows whichever message onSuccess or onError stored, so it depends on
                        // being called after one of them.
                        ToastUtils.show(statusMessage, getContext());
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        // Brings the button back, relabelled as retry. Its click listener from
                        // bindVersion is unchanged, so pressing it runs the permission and
                        // download path again.
                        binding.btnUpdate.setVisibility(View.VISIBLE);
                        binding.btnUpdate.setText("重试");

                        binding.pbProcess.setVisibility(View.GONE);
                        binding.tvProgress.setVisibility(View.GONE);

                        // Resets progress so a retry starts visually from 0%.
                        binding.pbProcess.setProgress(0);
                        binding.tvProgress.setText("0%");
                        statusMessage = "下载失败";
                    }

                    @Override
                    public void onSuccess(@Nullable String path) {
                        statusMessage = "下载成功";
                        // Starts the install intent that FileUtils builds for the downloaded path,
                        // through the activity captured in bindVersion.
                        weakActivity.get().startActivity(FileUtils.getInstallIntent(getContext(), path));
                    }
                });
    }

    /**
     * 绑定版本信息
     */
    public UpdateDialog bindVersion(Activity activity, VersionModel versionAppModel) {
        // The activity is held weakly so pending permission and download callbacks do not keep it
        // alive. Both later startActivity calls go through this reference.
        WeakReference<Activity> weakActivity = new WeakReference<>(activity);

        // Removes every lower- or upper-case v from the version string before prefixing V, e.g.
        // "v3.2.0" becomes "V3.2.0" in the title.
        binding.tvTitle.setText("欢迎体验新版本V" + versionAppModel.getCurrent_version().replace("v", "").replace("V", ""));
        binding.tvContent.setText(versionAppModel.getUpdate_content());
        binding.btnUpdate.setOnClickListener(v -> requestInstallPermission(weakActivity, versionAppModel, v));
        binding.ivClose.setOnClickListener(v -> onCloseClicked(v));

        // Returns this so calls can be chained after create.
        return this;
    }
}
