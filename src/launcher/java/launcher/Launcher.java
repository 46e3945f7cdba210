package launcher;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;

import app.parser.VideoLinkParser;

import com.tiktok.downloader.service.MonitorService;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import site.VideoSiteServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start here: Robolectric plays Android. It creates MyApp and ActMainFile from an
 * intent, does what the user asks on the command line (type, tap, menu, clipboard, answer the
 * permission prompt), and what Android would do after (start the activities and services the app
 * starts, run the main looper and background work until quiet), then prints the top screen, the
 * notifications and the files in the app's folders. Run it with scripts/start.sh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceWebView.class)
public class Launcher {
    static final String USAGE = "usage: scripts/start.sh [--intent plain|send=TEXT|link=URL|file] [--deny] [--store] [--seen FOLDER]"
            + " [--activity NAME] [--extra KEY=VALUE]"
            + " [--site FOLDER [--port N]] [STEP...]\n"
            + "steps (ID: a view id, android:ID for the platform's, e.g. android:button1 in a dialog): type:ID=TEXT  tap:ID  menu:ID  clip:TEXT  end (the video plays to its end)  back  launch (open the app again from its icon)  boot  note:TEXT (tap the notification whose title or text holds TEXT)"
            + "  action:TITLE=BUTTON (tap a notification's button)";

    public static void main(String[] args) {
        if (Arrays.asList(args).contains("--help")) {
            System.out.println(USAGE);
            return;
        }
        System.setProperty("launcher.args", String.join("\u0000", args));
        Result result = new JUnitCore().run(Request.method(Launcher.class, "run"));
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    final Map<View, String> loaded = new java.util.WeakHashMap<>();
    final java.util.Set<Object> answered = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    boolean grant = true;
    int startId = 0;
    Application app;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        String[] args = System.getProperty("launcher.args", "").isEmpty() ? new String[0]
                : System.getProperty("launcher.args").split("\u0000");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<String> steps = new ArrayList<>();
        String site = null;
        File seen = null;
        String activity = "com.tiktok.downloader.ui.ActMainFile";
        android.os.Bundle extras = new android.os.Bundle();
        int port = 0;
        for (int i = 0; i < args.length; i++) {
            String a = args[i];
            if (a.equals("--deny")) {
                grant = false;
            } else if (a.equals("--store")) {
                app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
            } else if (a.equals("--activity")) {
                activity = args[++i];
            } else if (a.equals("--extra")) {
                String[] kv = args[++i].split("=", 2);
                // a device path names the emulated device's external storage, as on a phone
                extras.putString(kv[0], kv[1].startsWith("/sdcard/")
                        ? new File(android.os.Environment.getExternalStorageDirectory(), kv[1].substring(8)).getPath() : kv[1]);
            } else if (a.equals("--seen")) {
                seen = new File(args[++i]);
            } else if (a.equals("--site")) {
                site = args[++i];
            } else if (a.equals("--port")) {
                port = Integer.parseInt(args[++i]);
            } else if (a.equals("--intent")) {
                String v = args[++i];
                if (v.startsWith("send=")) {
                    intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, v.substring(5));
                } else if (v.startsWith("link=")) {
                    intent = new Intent("link").putExtra("link", v.substring(5));
                } else if (v.equals("file")) {
                    intent = new Intent("file").putExtra("file", "");
                } else if (!v.equals("plain")) {
                    throw new IllegalArgumentException(USAGE);
                }
            } else {
                steps.add(a);
            }
        }
        if (site != null) {
            startSite(new File(site), port);
        }
        if (seen != null) {
            // videos that a video app on the device has cached as watched
            File cache = vendor.core.util.FileUtils.getCacheDir(app);
            cache.mkdirs();
            for (File f : seen.listFiles()) {
                java.nio.file.Files.copy(f.toPath(), new File(cache, f.getName()).toPath());
            }
        }
        intent.setClassName(app, activity.contains(".") ? activity : "com.tiktok.downloader.ui." + activity).putExtras(extras);
        startActivity(intent);
        settle();
        for (String step : steps) {
            System.out.println("> " + step);
            doStep(step);
            settle();
        }
        print();
        VideoSiteServer.stop();
    }

    /** The video-site stand-in, for runs only: serves the folder and points the app at it. */
    void startSite(File folder, int port) throws Exception {
        VideoLinkParser.siteUrl = VideoSiteServer.start(port, folder);
        System.out.println("video site stand-in: " + VideoLinkParser.siteUrl);
        for (String link : VideoSiteServer.links()) {
            System.out.println("  video page: " + link);
        }
    }

    void doStep(String step) throws Exception {
        Activity top = top();
        if (step.startsWith("type:")) {
            String[] kv = step.substring(5).split("=", 2);
            ((EditText) view(top, kv[0])).setText(kv[1]);
        } else if (step.startsWith("tap:")) {
            View v = view(top, step.substring(4));
            if (!v.performClick()) {
                System.out.println("  (the view took no tap)");
            }
        } else if (step.startsWith("menu:")) {
            shadowOf(top).clickMenuItem(id(step.substring(5)));
        } else if (step.startsWith("clip:")) {
            ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("text", step.substring(5)));
        } else if (step.equals("end")) {
            for (View v : loaded.keySet()) {
                if (v.isAttachedToWindow()) {
                    ((VideoView) v).pause();
                    shadowOf((VideoView) v).getOnCompletionListener().onCompletion(null);
                }
            }
        } else if (step.equals("launch")) {
            // the user left the app and opens it again from its icon: its screens are gone,
            // the device (preferences, files, running services) stays
            for (int i = activities.size() - 1; i >= 0; i--) {
                activities.remove(i).pause().stop().destroy();
            }
            startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(app, "com.tiktok.downloader.ui.ActMainFile"));
        } else if (step.equals("back")) {
            top.onBackPressed();
        } else if (step.equals("boot")) {
            app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        } else if (step.startsWith("note:")) {
            // tapping a notification: its content intent is sent, and an auto-cancel one goes away
            NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            for (android.service.notification.StatusBarNotification sbn : nm.getActiveNotifications()) {
                Notification n = sbn.getNotification();
                if (n.contentIntent != null && (n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | "
                        + n.extras.getCharSequence(Notification.EXTRA_TEXT)).contains(step.substring(5))) {
                    n.contentIntent.send();
                    if ((n.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                        nm.cancel(sbn.getTag(), sbn.getId());
                    }
                    return;
                }
            }
            throw new IllegalArgumentException("no notification with a tap titled " + step.substring(5));
        } else if (step.startsWith("action:")) {
            String[] kv = step.substring(7).split("=", 2);
            NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            for (android.service.notification.StatusBarNotification sbn : nm.getActiveNotifications()) {
                Notification n = sbn.getNotification();
                if (n.actions != null && String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)).contains(kv[0])) {
                    for (Notification.Action a : n.actions) {
                        if (a.title.toString().equals(kv[1])) {
                            a.actionIntent.send();
                            return;
                        }
                    }
                }
            }
            throw new IllegalArgumentException("no notification button " + kv[1] + " titled " + kv[0]);
        } else {
            throw new IllegalArgumentException(USAGE);
        }
    }

    int id(String name) {
        int id = name.startsWith("android:") ? app.getResources().getIdentifier(name.substring(8), "id", "android")
                : app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no view id " + name);
        }
        return id;
    }

    View view(Activity top, String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = dialog != null && dialog.isShowing() ? dialog.findViewById(id(name)) : null;
        if (v == null) {
            v = top.findViewById(id(name));
        }
        if (v == null) {
            throw new IllegalArgumentException("no view " + name + " on " + top.getClass().getSimpleName());
        }
        return v;
    }

    Activity top() {
        return activities.get(activities.size() - 1).get();
    }

    void startActivity(Intent intent) throws ClassNotFoundException {
        ComponentName c = intent.getComponent();
        Class<? extends Activity> cls = Class.forName(c.getClassName()).asSubclass(Activity.class);
        if (!activities.isEmpty()) {
            activities.get(activities.size() - 1).pause().stop();
        }
        activities.add(Robolectric.buildActivity(cls, intent).setup());
    }

    void startService(Intent intent) throws ClassNotFoundException {
        Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        ServiceController<? extends Service> sc = services.get(cls);
        if (sc == null) {
            sc = Robolectric.buildService(cls, intent).create();
            services.put(cls, sc);
        }
        sc.withIntent(intent).startCommand(0, ++startId);
        // a started service that stopped itself is destroyed, as Android does
        if (shadowOf(sc.get()).isStoppedBySelf()) {
            services.remove(cls).destroy();
        }
    }

    /**
     * The device's media player: Robolectric's plays nothing, so a video view that was given a
     * file is told, through its shadow, that the file is ready to play, or that it can't be
     * played when there is no such file. The step "end" plays it to its end.
     */
    boolean loadVideos(View v) {
        if (v instanceof VideoView) {
            ShadowVideoView video = shadowOf((VideoView) v);
            String uri = video.getVideoURIString();
            if (uri == null || uri.equals(loaded.get(v))) {
                return false;
            }
            loaded.put(v, uri);
            if (new File(android.net.Uri.parse(uri).getPath()).isFile()) {
                video.getOnPreparedListener().onPrepared(null);
            } else {
                video.getOnErrorListener().onError(null, android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
            return true;
        }
        boolean busy = false;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                busy |= loadVideos(((ViewGroup) v).getChildAt(i));
            }
        }
        return busy;
    }

    /** Answers a runtime permission prompt as the user would. */
    boolean answerPermissions() {
        for (ActivityController<? extends Activity> ac : new ArrayList<>(activities)) {
            ShadowActivity sa = shadowOf(ac.get());
            ShadowActivity.PermissionsRequest req = sa.getLastRequestedPermission();
            if (req == null || !answered.add(req)) {
                continue;
            }
            int[] results = new int[req.requestedPermissions.length];
            Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            if (grant) {
                shadowOf(app).grantPermissions(req.requestedPermissions);
            }
            System.out.println("  permission prompt " + Arrays.toString(req.requestedPermissions)
                    + ": " + (grant ? "allowed" : "denied"));
            ac.get().onRequestPermissionsResult(req.requestCode, req.requestedPermissions, results);
            return true;
        }
        return false;
    }

    /** Runs what Android would run after a step, until nothing new happens for a while. */
    void settle() throws Exception {
        long end = System.currentTimeMillis() + 60_000;
        int quiet = 0;
        while (quiet < 15 && System.currentTimeMillis() < end) {
            boolean busy = false;
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                startService(next);
                busy = true;
            }
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    startActivity(next);
                } else if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                    System.out.println("  started outside the app: " + next);
                }
                busy = true;
            }
            busy |= answerPermissions();
            busy |= loadVideos(top().getWindow().getDecorView());
            for (int i = activities.size() - 1; i > 0; i--) {
                if (activities.get(i).get().isFinishing()) {
                    activities.remove(i).pause().stop().destroy();
                    activities.get(activities.size() - 1).start().resume();
                    busy = true;
                }
            }
            quiet = busy || working() ? 0 : quiet + 1;
            if (!busy) {
                // real time passes for the background threads and for the main looper's delayed work
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            }
        }
    }

    /**
     * The app's background work: AsyncTask's pool (the parse task and its page requests, the
     * browser engine's loads) and the downloads of the Fetch stand-in.
     */
    boolean working() {
        return busy(AsyncTask.THREAD_POOL_EXECUTOR) || MonitorService.fetchInstance != null
                && busy(ReflectionHelpers.getField(MonitorService.fetchInstance, "executor"));
    }

    static boolean busy(Object pool) {
        ThreadPoolExecutor executor = (ThreadPoolExecutor) pool;
        return executor.getActiveCount() > 0 || !executor.getQueue().isEmpty();
    }

    void print() {
        Activity top = top();
        System.out.println("== screen: " + top.getClass().getSimpleName());
        printView(top.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            printView(dialog.getWindow().getDecorView(), "  ");
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println("== running services: " + services.keySet());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        System.out.println("== notifications");
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            System.out.println("  [" + n.getChannelId() + "] " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT)
                    + (n.extras.getInt(Notification.EXTRA_PROGRESS_MAX) > 0 ? " | progress "
                    + n.extras.getInt(Notification.EXTRA_PROGRESS) + "/" + n.extras.getInt(Notification.EXTRA_PROGRESS_MAX) : ""));
        }
        System.out.println("== files");
        // everything on the emulated device's storage: the app's folders, other apps', the public ones
        File device = app.getFilesDir();
        while (!device.getParentFile().getName().startsWith("robolectric-")) {
            device = device.getParentFile();
        }
        printFiles(device.getParentFile());
    }

    void printFiles(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                printFiles(f);
            } else {
                System.out.println("  " + f.getAbsolutePath() + " (" + f.length() + " bytes)");
            }
        }
    }

    void printView(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = v.getId() > 0 && (v.getId() >>> 24) == 0x7f ? "#" + app.getResources().getResourceEntryName(v.getId()) + " "
                : v.getId() > 0 && (v.getId() >>> 24) == 0x01 ? "#android:" + app.getResources().getResourceEntryName(v.getId()) + " " : "";
        StringBuilder line = new StringBuilder();
        if (v instanceof Toolbar) {
            Toolbar t = (Toolbar) v;
            line.append("title=\"").append(t.getTitle()).append("\" menu=[");
            Menu menu = t.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                line.append(i > 0 ? ", " : "").append(menu.getItem(i).getTitle());
            }
            line.append("]");
        } else if (v instanceof TextView) {
            TextView tv = (TextView) v;
            line.append('"').append(tv.getText()).append('"');
            if (tv.getText().length() == 0 && tv.getHint() != null) {
                line.append(" hint=\"").append(tv.getHint()).append('"');
            }
            if (v instanceof CompoundButton) {
                line.append(((CompoundButton) v).isChecked() ? " [on]" : " [off]");
            }
            if (!v.isEnabled()) {
                line.append(" (disabled)");
            }
        } else if (v instanceof VideoView) {
            line.append(shadowOf((VideoView) v).getVideoURIString()).append(((VideoView) v).isPlaying() ? " (playing)" : "");
        } else if (v instanceof ProgressBar) {
            line.append(((ProgressBar) v).isIndeterminate() ? "(busy)" : ((ProgressBar) v).getProgress() + "%");
        } else if (v.getContentDescription() != null) {
            line.append('"').append(v.getContentDescription()).append('"');
        }
        if (line.length() > 0 || !id.isEmpty() || !(v instanceof ViewGroup)) {
            System.out.println(indent + v.getClass().getSimpleName() + " " + id + line);
        }
        if (v instanceof ViewGroup && !(v instanceof Toolbar)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                printView(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
