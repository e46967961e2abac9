package net.idik.yinxiang.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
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
import java.util.Deque;
import java.util.concurrent.TimeUnit;

import backend.Server;
import net.idik.yinxiang.core.Core;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs the app as a phone would, under Robolectric, outside the test suite (the name matches no
 * surefire include). main() starts the server stand-in on loopback and runs {@link #run()}, which starts
 * the launcher activity from the manifest, points the app at the server through its own custom-server
 * setting, and then plays user actions read one a line (file or standard input):
 * {@code tap ID|TEXT}, {@code longtap ID|TEXT}, {@code type ID TEXT}, {@code menu ID|TITLE}, {@code back},
 * {@code wait [MS]}. After each it runs the app until idle, prints the screen and saves it as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchSession {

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
    private int step;
    private String lastToast;

    @Test
    public void run() throws Exception {
        Core core = (Core) RuntimeEnvironment.getApplication();
        LocalServer.pointAt(System.getProperty("launch.server"));
        putPhotos();

        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(core.getPackageName());
        ResolveInfo launcher = core.getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(core.getPackageName(), launcher.activityInfo.name);
        start(main, -1);
        show("start");

        signedLike(new File("target/app.apk"));
        String file = System.getProperty("launch.actions", "-");
        BufferedReader in = new BufferedReader("-".equals(file)
                ? new InputStreamReader(System.in) : new FileReader(file));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            try {
                act(line);
            } catch (RuntimeException e) {
                System.out.println("! " + line + ": " + e);
            }
            show(line);
            if (stack.isEmpty()) break;
        }
    }

    private void putPhotos() throws Exception {
        String photos = System.getProperty("launch.photos");
        if (photos == null) return;
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (String path : photos.split(File.pathSeparator)) {
            File f = new File(path);
            File[] files = f.isDirectory() ? f.listFiles() : new File[]{f};
            for (File photo : files) {
                Files.copy(photo.toPath(), new File(dir, photo.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        System.out.println("photos in " + dir);
    }

    private void act(String line) throws Exception {
        String[] words = line.split("\\s+", 3);
        String arg = line.contains(" ") ? line.substring(line.indexOf(' ') + 1).trim() : "";
        switch (words[0]) {
            case "tap": find(arg).performClick(); break;
            case "longtap": find(arg).performLongClick(); break;
            case "type": ((EditText) find(words[1])).setText(words.length > 2 ? words[2] : ""); break;
            case "push": push(arg); break;
            case "menu": menu(arg); break;
            case "back": top().onBackPressed(); break;
            case "wait": ShadowLooper.idleMainLooper(arg.isEmpty() ? 1000 : Long.parseLong(arg), TimeUnit.MILLISECONDS); break;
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
        message.n = ((java.util.function.UnaryOperator<String>) System.getProperties().get("launch.push")).apply(json);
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

    private void start(Intent intent, int requestCode) throws Exception {
        if (!stack.isEmpty()) stack.peek().pause();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        requestCodes.push(requestCode);
    }

    /** Runs the main looper and the background threads until nothing changes, following started and finished activities. */
    private void settle() throws Exception {
        for (int quiet = 0, i = 0; quiet < 5 && i < 400; i++) {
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
                    if (next.intent.getComponent() != null) {
                        start(next.intent, next.requestCode);
                    } else {
                        System.out.println("(intent for another app: " + next.intent + ")");
                    }
                }
                changed = true;
            } else if (!stack.isEmpty() && top().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                int requestCode = requestCodes.pop();
                done.pause().stop().destroy();
                if (stack.isEmpty()) break;
                if (requestCode >= 0) {
                    shadowOf(top()).receiveResult(done.getIntent(), shadowOf(done.get()).getResultCode(),
                            shadowOf(done.get()).getResultIntent());
                }
                stack.peek().resume();
                changed = true;
            }
            quiet = changed ? 0 : quiet + 1;
            Thread.sleep(20);
        }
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
        if (!shown(v)) return;
        String id = idName(v);
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append("  ").append(id.isEmpty() ? "" : "#" + id + " ").append(((TextView) v).getText()).append('\n');
        } else if (v.isClickable() && !id.isEmpty() && !(v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0)) {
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

    /** A view of the shown dialog or the top screen, by id name, else by its text; KEY@N takes the Nth of them. */
    private View find(String key) {
        int at = key.matches(".*@\\d+") ? Integer.parseInt(key.substring(key.lastIndexOf('@') + 1)) : 1;
        if (key.matches(".*@\\d+")) key = key.substring(0, key.lastIndexOf('@'));
        Dialog d = dialog();
        java.util.List<View> found = new java.util.ArrayList<>();
        if (d != null) find(d.getWindow().getDecorView(), key, found);
        if (found.isEmpty()) find(top().getWindow().getDecorView(), key, found);
        if (found.size() < at) throw new IllegalArgumentException("no view " + key + (at > 1 ? "@" + at : ""));
        View target = found.get(at - 1);
        // a text's row, when the text itself takes no taps
        while (!target.isClickable() && !target.isLongClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        return target.isClickable() || target.isLongClickable() ? target : found.get(at - 1);
    }

    private static void find(View v, String key, java.util.List<View> found) {
        if (!shown(v)) return;
        if (key.equals(idName(v)) || v instanceof TextView && key.contentEquals(((TextView) v).getText())) found.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) find(g.getChildAt(i), key, found);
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
