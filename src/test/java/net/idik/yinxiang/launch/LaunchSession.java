package net.idik.yinxiang.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.cert.Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Server;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.JobStatus;
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.job.YXJobsManager;
import net.idik.yinxiang.utils.gson.G;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import rx.functions.Action0;
import rx.plugins.RxJavaPlugins;
import rx.plugins.RxJavaSchedulersHook;

/**
 * The start: runs the app as a phone would, under Robolectric, outside the test suite (the name matches no
 * surefire include). main() starts the server stand-in on loopback and runs {@link #run()}: the app, pointed
 * at the server through its own custom-server setting before it is created ({@link PointedCore}), starts
 * from the launcher activity of the manifest and plays user actions read one a line (file or standard input):
 * {@code tap ID|TEXT}, {@code longtap ID|TEXT}, {@code type ID TEXT}, {@code menu ID|TITLE}, {@code back},
 * {@code wait [MS]}, {@code scroll ID|TEXT}, {@code share FILE...}, {@code notification TITLE}, {@code launch}.
 * After each it runs the app until idle, prints the screen and saves it as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = LaunchSession.PointedCore.class)
public class LaunchSession {

    /** Rx actions running now: the app's HTTP calls run on Rx's io scheduler. */
    static final AtomicInteger running = new AtomicInteger();

    /**
     * The app's Application pointed at the server stand-in before its onCreate, through the custom-server
     * setting (AppSetting's file "app", as the server screens leave it), so the start-up calls reach it.
     */
    public static class PointedCore extends Core {
        @Override
        public void onCreate() {
            getSharedPreferences("app", MODE_PRIVATE).edit().putBoolean("key_custom_server_open", true)
                    .putString("key_current_server", G.gson.toJson(new net.idik.yinxiang.data.entity.Server(
                            "LOCAL", System.getProperty("launch.server")))).commit();
            RxJavaPlugins.getInstance().registerSchedulersHook(new RxJavaSchedulersHook() {
                @Override
                public Action0 onSchedule(final Action0 action) {
                    return () -> {
                        running.incrementAndGet();
                        try {
                            action.call();
                        } finally {
                            running.decrementAndGet();
                        }
                    };
                }
            });
            super.onCreate();
        }
    }

    public static void main(String[] args) throws Exception {
        int port = 0;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[++i]); break;
                case "--actions": System.setProperty("launch.actions", args[++i]); break;
                case "--photos": System.setProperty("launch.photos", args[++i]); break;
                case "--out": System.setProperty("launch.out", args[++i]); break;
                case "--update": System.setProperty("launch.update", "12"); break;
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        // Robolectric's native graphics (and so the PNGs) exist for Linux x86_64 only.
        boolean draws = System.getProperty("os.arch").matches("amd64|x86_64");
        System.setProperty("robolectric.graphicsMode", draws ? "NATIVE" : "LEGACY");
        Server server = Server.start(port);
        System.setProperty("launch.server", "http://127.0.0.1:" + server.port() + "/");
        System.out.println("server stand-in on " + System.getProperty("launch.server"));
        if (System.getProperty("launch.update") != null) server.publishVersion(12, Files.readAllBytes(Paths.get("target/app.apk")));
        // the push service: the server's message to this device, as sent (the `push` action)
        System.getProperties().put("launch.push", (java.util.function.UnaryOperator<String>) server::push);
        Result result = new JUnitCore().run(LaunchSession.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Integer> requestCodes = new ArrayDeque<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Map<Integer, String> notifications = new HashMap<>();
    private final Map<JobManager, Set<String>> added = new HashMap<>();
    private int step;
    private String lastToast;
    private Intent launcher;

    @Test
    public void run() throws Exception {
        Core core = (Core) RuntimeEnvironment.getApplication();
        putPhotos(System.getProperty("launch.photos"));

        launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(core.getPackageName());
        start(launcher, -1);
        show("start");

        signedLike(new File("target/app.apk"));
        String file = System.getProperty("launch.actions", "-");
        BufferedReader in = new BufferedReader("-".equals(file)
                ? new InputStreamReader(System.in) : new FileReader(file));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            if (stack.isEmpty() && !line.equals("launch")) break;
            try {
                act(line);
            } catch (RuntimeException e) {
                System.out.println("! " + line + ": " + e);
            }
            show(line);
        }
    }

    /** Copies the photos (a folder or files joined with the path separator) into the device's picture folder. */
    private static List<Uri> putPhotos(String photos) throws Exception {
        List<Uri> put = new ArrayList<>();
        if (photos == null) return put;
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (String path : photos.split(File.pathSeparator)) {
            File f = new File(path);
            File[] files = f.isDirectory() ? f.listFiles() : new File[]{f};
            for (File photo : files) {
                File to = new File(dir, photo.getName());
                Files.copy(photo.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
                put.add(Uri.fromFile(to));
            }
        }
        System.out.println("photos in " + dir);
        return put;
    }

    private void act(String line) throws Exception {
        String[] words = line.split("\\s+", 3);
        String arg = line.contains(" ") ? line.substring(line.indexOf(' ') + 1).trim() : "";
        switch (words[0]) {
            case "tap": tap(arg, false); break;
            case "longtap": tap(arg, true); break;
            case "type": ((EditText) find(words[1], true)).setText(words.length > 2 ? words[2] : ""); break;
            case "push": push(arg); break;
            case "menu": menu(arg); break;
            case "back": if (dialog() != null) dialog().onBackPressed(); else top().onBackPressed(); break;
            case "wait": // the clock's time and the same real time, for RxJava's timers
                for (long ms = arg.isEmpty() ? 1000 : Long.parseLong(arg); ms > 0; ms -= 100) {
                    Thread.sleep(100);
                    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                }
                break;
            case "scroll": scroll(arg); break;
            case "share": share(arg); break;
            case "notification": notification(arg); break;
            case "launch": launch(); break;
            default: throw new IllegalArgumentException("unknown action");
        }
    }

    /**
     * {@code push JSON}: the server sends a message (JSON of its fields) by push, and the push service delivers it
     * to the app's handler as a custom message.
     */
    @SuppressWarnings("unchecked")
    private void push(String json) {
        com.umeng.message.entity.UMessage message = new com.umeng.message.entity.UMessage();
        message.custom = ((java.util.function.UnaryOperator<String>) System.getProperties().get("launch.push")).apply(json);
        com.umeng.message.PushAgent.getInstance(top()).getMessageHandler().dealWithCustomMessage(top().getApplicationContext(), message);
    }

    /**
     * The installed app gets the certificates of apk (the app's archive, signed at build time). Robolectric's
     * package manager reads an archive's package name but not its certificates: this stands in for the
     * device's package parser there, giving each downloaded archive the certificates that its manifest's v1
     * (JAR) signature verifies with.
     */
    public static rx.Subscription signedLike(File apk) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).signatures = certificates(apk);
        return net.idik.yinxiang.bus.RxBus.getInstance().toObservable(net.idik.yinxiang.bus.event.DownloadEvent.class)
                .filter(e -> e.getStatus() == 3)
                .subscribe(e -> {
                    PackageInfo archive = pm.getPackageArchiveInfo(e.getFilePath(), 0);
                    if (archive == null) return; // not an archive: the parser gives nothing
                    archive.signatures = certificates(new File(e.getFilePath()));
                    shadowOf(pm).setPackageArchiveInfo(e.getFilePath(), archive);
                });
    }

    private static Signature[] certificates(File apk) {
        try (java.util.jar.JarFile jar = new java.util.jar.JarFile(apk)) {
            java.util.jar.JarEntry manifest = jar.getJarEntry("AndroidManifest.xml");
            jar.getInputStream(manifest).readAllBytes(); // reading it verifies it
            Certificate[] certs = manifest.getCertificates();
            Signature[] signatures = new Signature[certs == null ? 0 : certs.length];
            for (int i = 0; i < signatures.length; i++) signatures[i] = new Signature(certs[i].getEncoded());
            return signatures;
        } catch (Exception e) {
            return null; // a signature that doesn't verify
        }
    }

    private Activity top() {
        return stack.peek().get();
    }

    /** Starts the app's activity for the intent (an implicit one as the manifest resolves it); false if none. */
    private boolean start(Intent intent, int requestCode) throws Exception {
        if (intent.getComponent() == null) {
            Context app = RuntimeEnvironment.getApplication();
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty() || !found.get(0).activityInfo.packageName.equals(app.getPackageName())) return false;
            intent = new Intent(intent).setClassName(app, found.get(0).activityInfo.name);
        }
        if (!stack.isEmpty()) stack.peek().pause();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        requestCodes.push(requestCode);
        return true;
    }

    /** Taps the app's icon again, the process kept: its screens are closed and the launcher activity starts. */
    private void launch() throws Exception {
        while (!stack.isEmpty()) {
            stack.pop().pause().stop().destroy();
            requestCodes.pop();
        }
        start(launcher, -1);
    }

    /** Another app sends the photos (copied to the device first) to the app: ACTION_SEND or ACTION_SEND_MULTIPLE. */
    private void share(String files) throws Exception {
        ArrayList<Uri> uris = new ArrayList<>(putPhotos(files.replace(' ', File.pathSeparatorChar)));
        Intent send = new Intent(uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE).setType("image/*");
        if (uris.size() == 1) send.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        else send.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        if (!start(send, -1)) throw new IllegalArgumentException("no activity of the app takes " + send);
    }

    /** Opens the posted notification with this title: its content intent. */
    private void notification(String title) throws Exception {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (title.contentEquals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                n.contentIntent.send();
                return;
            }
        }
        throw new IllegalArgumentException("no notification " + title);
    }

    /** Scrolls a view into view; a list or scroll view named by its id scrolls to its end. */
    private void scroll(String key) {
        View v = find(key, false);
        if (key.equals(idName(v)) && v instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) v).getAdapter();
            ((RecyclerView) v).scrollToPosition(adapter == null ? 0 : adapter.getItemCount() - 1);
        } else if (key.equals(idName(v)) && v instanceof AbsListView) {
            ((AbsListView) v).setSelection(((AbsListView) v).getCount() - 1);
        } else if (key.equals(idName(v)) && v instanceof ScrollView) {
            ((ScrollView) v).fullScroll(View.FOCUS_DOWN);
        } else if (key.equals(idName(v)) && v instanceof NestedScrollView) {
            ((NestedScrollView) v).fullScroll(View.FOCUS_DOWN);
        } else {
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        }
    }

    /** A finger's tap or long tap: a link's text follows its span, a list's row is chosen, a disabled view does nothing. */
    private void tap(String key, boolean longTap) {
        View found = find(key, true);
        ClickableSpan link = found instanceof TextView ? link((TextView) found, key) : null;
        if (link != null && !longTap) {
            link.onClick(found);
            return;
        }
        View v = found;
        // a text's row, when the text itself takes no taps
        while (!v.isClickable() && !v.isLongClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (!v.isClickable() && !v.isLongClickable() && !(v.getParent() instanceof AdapterView)) v = found;
        if (!v.isEnabled()) return;
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            if (longTap) list.showContextMenuForChild(v);
            else list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else if (longTap) {
            v.performLongClick();
        } else {
            v.performClick();
        }
    }

    /** The link in the text whose text is the key. */
    private static ClickableSpan link(TextView v, String key) {
        if (!(v.getText() instanceof Spanned)) return null;
        Spanned text = (Spanned) v.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (key.contentEquals(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)))) return span;
        }
        return null;
    }

    /**
     * Runs the main looper and the background threads until nothing changes and no HTTP call or job is in flight,
     * following started and finished activities and started services.
     */
    private void settle() throws Exception {
        int quiet = 0;
        for (int i = 0; quiet < 5 && i < 400; i++) {
            // the clock moves with the real time, so frames and delayed messages run too
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            boolean changed = false;
            // every start, from an activity or not, with its request code (-1 for none); newest first
            Deque<ShadowActivity.IntentForResult> started = new ArrayDeque<>();
            for (ShadowActivity.IntentForResult next; !stack.isEmpty()
                    && (next = shadowOf(top()).getNextStartedActivityForResult()) != null; ) {
                started.push(next);
            }
            if (!started.isEmpty()) {
                for (ShadowActivity.IntentForResult next : started) {
                    if (!start(next.intent, next.requestCode)) System.out.println("(intent for another app: " + next.intent + ")");
                }
                changed = true;
            } else if (!stack.isEmpty() && top().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                int requestCode = requestCodes.pop();
                done.pause().stop().destroy();
                System.out.println("(" + done.get().getClass().getSimpleName() + " closed)");
                if (stack.isEmpty()) break;
                if (requestCode >= 0) {
                    shadowOf(top()).receiveResult(done.getIntent(), shadowOf(done.get()).getResultCode(),
                            shadowOf(done.get()).getResultIntent());
                }
                stack.peek().resume();
                changed = true;
            }
            changed |= services() || !stack.isEmpty() && scrolled(top().getWindow().getDecorView());
            quiet = changed || running.get() > 0 || jobsBusy() ? 0 : quiet + 1;
            Thread.sleep(20);
        }
        if (quiet < 5 && !stack.isEmpty()) System.out.println("(still busy)");
    }

    /** What drawing a frame does for scrolling views (a pager turning its page): their scrollers move on; true if any moved. */
    private static boolean scrolled(View v) {
        int x = v.getScrollX(), y = v.getScrollY();
        v.computeScroll();
        boolean moved = x != v.getScrollX() || y != v.getScrollY();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) moved |= scrolled(((ViewGroup) v).getChildAt(i));
        return moved;
    }

    /** Runs the services that the app starts and stops, as a phone does; true if any. */
    private boolean services() {
        boolean any = false;
        Core app = Core.getInstance();
        for (Intent si; (si = shadowOf(app).getNextStoppedService()) != null; any = true) {
            ServiceController<? extends Service> sc = services.remove(si.getComponent().getClassName());
            if (sc != null) sc.destroy();
        }
        for (Intent si; (si = shadowOf(app).getNextStartedService()) != null; any = true) {
            final Intent intent = si;
            services.computeIfAbsent(si.getComponent().getClassName(), name -> {
                try {
                    @SuppressWarnings("unchecked")
                    Class<? extends Service> cls = (Class<? extends Service>) Class.forName(name);
                    return Robolectric.buildService(cls, intent).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }).withIntent(si).startCommand(0, services.size());
        }
        return any;
    }

    /** Jobs ready or running in the app's job queue or the session's (not those waiting for a network or time). */
    private boolean jobsBusy() throws Exception {
        Core core = Core.getInstance();
        java.lang.reflect.Field session = Core.class.getDeclaredField("jobsManager");
        session.setAccessible(true);
        for (Object m : new Object[]{core.getAppComponent().getYXJobsManager(), session.get(core)}) {
            if (m == null) continue;
            JobManager jobs = ((YXJobsManager) m).getJobManager();
            Set<String> ids = added.computeIfAbsent(jobs, k -> {
                Set<String> set = ConcurrentHashMap.newKeySet();
                k.addCallback(new JobManagerCallbackAdapter() {
                    @Override
                    public void onJobAdded(Job job) {
                        set.add(job.getId());
                    }

                    @Override
                    public void onDone(Job job) {
                        set.remove(job.getId());
                    }
                });
                return set;
            });
            try {
                // the queries refuse the main thread
                if (ForkJoinPool.commonPool().submit(() -> jobs.countReadyJobs() > 0
                        || ids.stream().anyMatch(id -> jobs.getJobStatus(id) == JobStatus.RUNNING)).get(1, TimeUnit.SECONDS)) {
                    return true;
                }
            } catch (java.util.concurrent.TimeoutException e) {
                return true;
            }
        }
        return false;
    }

    private void show(String what) throws Exception {
        settle();
        step++;
        if (stack.isEmpty()) {
            System.out.println("== " + step + " " + what + ": the app closed");
            return;
        }
        Activity a = top();
        System.out.println("== " + step + " " + what + " -> " + a.getClass().getSimpleName() + " \"" + a.getTitle() + "\"");
        StringBuilder sb = new StringBuilder();
        texts(a.getWindow().getDecorView(), sb);
        Dialog d = dialog();
        if (d != null) {
            sb.append("  [dialog]\n");
            texts(d.getWindow().getDecorView(), sb);
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) sb.append("  [toast] ").append(toast).append('\n');
        lastToast = toast;
        NotificationManager nm = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
        for (android.service.notification.StatusBarNotification posted : nm.getActiveNotifications()) {
            Notification n = posted.getNotification();
            String shown = n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT)
                    + (n.extras.getInt(Notification.EXTRA_PROGRESS_MAX) > 0 ? " (" + n.extras.getInt(Notification.EXTRA_PROGRESS)
                    + "/" + n.extras.getInt(Notification.EXTRA_PROGRESS_MAX) + ")" : "");
            if (!shown.equals(notifications.put(posted.getId(), shown))) sb.append("  [notification] ").append(shown).append('\n');
        }
        System.out.print(sb);
        png(a, d);
    }

    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Shown: visible and on the screen (not a pager's page beside the current one). */
    private static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE && v.getGlobalVisibleRect(new android.graphics.Rect());
    }

    private static void texts(View v, StringBuilder sb) {
        // Robolectric's WebView keeps no size
        if (!shown(v) && !(v instanceof WebView && v.getVisibility() == View.VISIBLE)) return;
        String id = idName(v);
        if (v instanceof TextView && (((TextView) v).getText().length() > 0 || ((TextView) v).getError() != null)) {
            sb.append("  ").append(id.isEmpty() ? "" : "#" + id + " ").append(((TextView) v).getText());
            if (v instanceof CompoundButton) sb.append(((CompoundButton) v).isChecked() ? " [on]" : " [off]");
            if (((TextView) v).getError() != null) sb.append(" [error: ").append(((TextView) v).getError()).append(']');
            sb.append('\n');
        } else if (v instanceof CompoundButton) {
            sb.append("  ").append(id.isEmpty() ? "" : "#" + id).append(((CompoundButton) v).isChecked() ? " [on]\n" : " [off]\n");
        } else if (v instanceof WebView) {
            sb.append("  ").append(id.isEmpty() ? "" : "#" + id + " ").append("[web] ").append(((WebView) v).getUrl()).append('\n');
        } else if ((v.isClickable() || v.isLongClickable()) && !id.isEmpty() && !(v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0)) {
            sb.append("  #").append(id).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), sb);
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) return "";
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    /**
     * A view of the shown dialog or the top screen (on the screen, or below the fold too) by id name, text,
     * a link's text, or class's simple name; KEY@N takes the Nth of them.
     */
    private View find(String key, boolean onScreen) {
        int at = key.matches(".*@\\d+") ? Integer.parseInt(key.substring(key.lastIndexOf('@') + 1)) : 1;
        if (key.matches(".*@\\d+")) key = key.substring(0, key.lastIndexOf('@'));
        Dialog d = dialog();
        List<View> found = new ArrayList<>();
        if (d != null) find(d.getWindow().getDecorView(), key, found, onScreen);
        if (found.isEmpty()) find(top().getWindow().getDecorView(), key, found, onScreen);
        if (found.size() < at) throw new IllegalArgumentException("no view " + key + (at > 1 ? "@" + at : ""));
        return found.get(at - 1);
    }

    private static void find(View v, String key, List<View> found, boolean onScreen) {
        if (onScreen ? !shown(v) : v.getVisibility() != View.VISIBLE) return;
        if (key.equals(idName(v)) || key.equals(v.getClass().getSimpleName())
                || v instanceof TextView && (key.contentEquals(((TextView) v).getText()) || link((TextView) v, key) != null)) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) find(g.getChildAt(i), key, found, onScreen);
        }
    }

    private void menu(String key) {
        Activity a = top();
        MenuItem item = "home".equals(key) ? new RoboMenuItem(android.R.id.home) : null;
        Menu menu = shadowOf(a).getOptionsMenu();
        Toolbar toolbar = menu == null ? toolbar(a.getWindow().getDecorView()) : null;
        if (toolbar != null) menu = toolbar.getMenu();
        for (int i = 0; item == null && menu != null && i < menu.size(); i++) {
            MenuItem m = menu.getItem(i);
            String id = m.getItemId() > 0 ? a.getResources().getResourceEntryName(m.getItemId()) : "";
            if (key.equals(id) || key.contentEquals(String.valueOf(m.getTitle()))) item = m;
        }
        if (item == null) throw new IllegalArgumentException("no menu item " + key);
        a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
    }

    private static Toolbar toolbar(View v) {
        if (v instanceof Toolbar) return (Toolbar) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Toolbar t = toolbar(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    private void png(Activity a, Dialog d) {
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) return;
        View root = a.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            canvas.translate((root.getWidth() - dv.getWidth()) / 2f, (root.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
        }
        File out = new File(System.getProperty("launch.out", "target/screens"), String.format("%02d-%s.png", step, a.getClass().getSimpleName()));
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            System.out.println("  (screen saved to " + out.getPath() + ")");
        } catch (Exception e) {
            System.out.println("  (no PNG: " + e + ")");
        }
    }
}
