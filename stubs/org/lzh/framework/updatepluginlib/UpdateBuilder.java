// Stand-in for the update library org.lzh.framework.updatepluginlib (not served by any registry here): one update
// check as UpdateApk runs it. It requests UpdateConfig's check URL through okhttp3 (sent on to the replacement
// server like every app request, see OkHttpUtils.rewriteUrl), parses the reply with the app's UpdateParser and,
// when the version code is above the installed one (and the user has not skipped that version), reports hasUpdate
// and shows the update dialog on the top activity; otherwise noUpdate, or onCheckError on failure. A download
// request fetches the package into the cache dir (progress to the download callbacks), then installs it or offers
// the install dialog, as the strategy says. Callbacks run on the main thread.
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.lzy.okhttputils.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.lzh.framework.updatepluginlib.callback.UpdateCheckCB;
import org.lzh.framework.updatepluginlib.callback.UpdateDownloadCB;
import org.lzh.framework.updatepluginlib.creator.DialogCreator;
import org.lzh.framework.updatepluginlib.creator.DownloadCreator;
import org.lzh.framework.updatepluginlib.creator.InstallCreator;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.HttpMethod;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.strategy.UpdateStrategy;
import org.lzh.framework.updatepluginlib.util.SafeDialogOper;
import org.lzh.framework.updatepluginlib.util.Utils;

public class UpdateBuilder {

    private static final String TAG = "UpdateBuilder";
    private static final String PREFS = "updatepluginlib";
    private static final String KEY_IGNORED = "ignored_version_code";

    private final UpdateConfig config = UpdateConfig.getConfig();
    private UpdateStrategy strategy = new UpdateStrategy() {
        @Override
        public boolean isShowUpdateDialog(Update update) {
            return true;
        }

        @Override
        public boolean isAutoInstall() {
            return false;
        }

        @Override
        public boolean isShowDownloadDialog() {
            return true;
        }
    };
    private DialogCreator updateDialogCreator;
    private InstallCreator installDialogCreator;
    private DownloadCreator downloadDialogCreator;

    public static UpdateBuilder create() {
        return new UpdateBuilder();
    }

    public UpdateBuilder strategy(UpdateStrategy strategy) {
        this.strategy = strategy;
        return this;
    }

    public UpdateBuilder updateDialogCreator(DialogCreator creator) {
        this.updateDialogCreator = creator;
        return this;
    }

    public UpdateBuilder installDialogCreator(InstallCreator creator) {
        this.installDialogCreator = creator;
        return this;
    }

    public UpdateBuilder downloadDialogCreator(DownloadCreator creator) {
        this.downloadDialogCreator = creator;
        return this;
    }

    public void check() {
        if (config.getCheckCB() != null) {
            config.getCheckCB().onCheckStart();
        }
        CheckEntity entity = config.getCheckEntity();
        Request request;
        try {
            if (entity == null || entity.getUrl() == null || config.getJsonParser() == null) {
                throw new IllegalStateException("UpdateConfig has no check entity or parser");
            }
            Request.Builder builder = new Request.Builder().url(OkHttpUtils.rewriteUrl(entity.getUrl()));
            if (entity.getMethod() == HttpMethod.POST) {
                builder.post(new FormBody.Builder().build());
            }
            request = builder.build();
        } catch (RuntimeException e) {
            checkError(e);
            return;
        }
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                checkError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("server answered " + response.code() + " for " + call.request().url());
                    }
                    final Update update = config.getJsonParser().parse(body.string());
                    Utils.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            onChecked(update);
                        }
                    });
                } catch (Exception e) {
                    checkError(e);
                }
            }
        });
    }

    private void onChecked(Update update) {
        UpdateCheckCB checkCB = config.getCheckCB();
        Application app = Utils.getApplication();
        if (update == null) {
            checkError(new IllegalStateException("the check reply gave no update"));
            return;
        }
        if (app == null || update.getVersionCode() <= installedVersionCode(app)
                || (!update.isForced() && prefs(app).getInt(KEY_IGNORED, -1) == update.getVersionCode())) {
            if (checkCB != null) {
                checkCB.noUpdate();
            }
            return;
        }
        if (checkCB != null) {
            checkCB.hasUpdate(update);
        }
        if (!strategy.isShowUpdateDialog(update)) {
            download(update);
            return;
        }
        Activity activity = Utils.getTopActivity();
        if (updateDialogCreator != null && activity != null) {
            updateDialogCreator.setBuilder(this);
            SafeDialogOper.safeShowDialog(updateDialogCreator.create(update, activity));
        }
    }

    /** Downloads the new version (called by the update dialog, or at once when the strategy shows none). */
    public void download(final Update update) {
        final Application app = Utils.getApplication();
        final List<UpdateDownloadCB> callbacks = new ArrayList<>();
        if (config.getDownloadCB() != null) {
            callbacks.add(config.getDownloadCB());
        }
        Activity activity = Utils.getTopActivity();
        if (strategy.isShowDownloadDialog() && downloadDialogCreator != null && activity != null) {
            UpdateDownloadCB view = downloadDialogCreator.create(update, activity);
            if (view != null) {
                callbacks.add(view);
            }
        }
        for (UpdateDownloadCB callback : callbacks) {
            callback.onUpdateStart();
        }
        Request request;
        try {
            if (app == null) {
                throw new IllegalStateException("no Application to download into");
            }
            request = new Request.Builder().url(OkHttpUtils.rewriteUrl(update.getUpdateUrl())).build();
        } catch (RuntimeException e) {
            downloadError(callbacks, e);
            return;
        }
        final File file = new File(new File(app.getCacheDir(), "update"), "update_" + update.getVersionCode() + ".apk");
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                downloadError(callbacks, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("server answered " + response.code() + " for " + call.request().url());
                    }
                    save(body, file, callbacks);
                    Utils.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            for (UpdateDownloadCB callback : callbacks) {
                                callback.onUpdateComplete(file);
                            }
                            afterDownload(update, file);
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    downloadError(callbacks, e);
                }
            }
        });
    }

    private void save(ResponseBody body, File file, final List<UpdateDownloadCB> callbacks) throws IOException {
        File dir = file.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        final long total = body.contentLength();
        long current = 0;
        long lastReported = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                current += n;
                // Reports at each whole percent (or each 64 KB when the size is unknown).
                long step = total > 0 ? current * 100 / total : current / 65536;
                if (step != lastReported) {
                    lastReported = step;
                    final long done = current;
                    Utils.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            for (UpdateDownloadCB callback : callbacks) {
                                callback.onUpdateProgress(done, total);
                            }
                        }
                    });
                }
            }
        }
    }

    private void afterDownload(Update update, File file) {
        if (strategy.isAutoInstall()) {
            install(file.getAbsolutePath());
            return;
        }
        Activity activity = Utils.getTopActivity();
        if (installDialogCreator != null && activity != null) {
            installDialogCreator.setBuilder(this);
            SafeDialogOper.safeShowDialog(installDialogCreator.create(update, file.getAbsolutePath(), activity));
        }
    }

    /** Hands the downloaded package to the system installer. */
    public void install(String path) {
        Application app = Utils.getApplication();
        if (app == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            app.startActivity(intent);
        } catch (RuntimeException e) {
            Log.e(TAG, "cannot start the installer for " + path, e);
        }
    }

    public void userCancel() {
        if (config.getCheckCB() != null) {
            config.getCheckCB().onUserCancel();
        }
    }

    /** Remembers that the user skips this version, so later checks report no update for it. */
    public void ignore(Update update) {
        Application app = Utils.getApplication();
        if (app != null) {
            prefs(app).edit().putInt(KEY_IGNORED, update.getVersionCode()).apply();
        }
        if (config.getCheckCB() != null) {
            config.getCheckCB().onCheckIgnore(update);
        }
    }

    private void checkError(final Throwable t) {
        Utils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (config.getCheckCB() != null) {
                    config.getCheckCB().onCheckError(t);
                }
            }
        });
    }

    private void downloadError(final List<UpdateDownloadCB> callbacks, final Throwable t) {
        Utils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                for (UpdateDownloadCB callback : callbacks) {
                    callback.onUpdateError(t);
                }
            }
        });
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("deprecation")
    private static int installedVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
