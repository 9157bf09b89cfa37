package cn.selletec.zhaodazhuang;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import cn.selletec.zhaodazhuang.activity.login.SplashActivity;
import stub.server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: the backend stand-in on 127.0.0.1, then the app as Android starts it.
 * Prints each screen it reaches and writes a PNG of it to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 lets the server pick any free port, and baseUrl reports the one it chose.
        BackendServer server = BackendServer.start(0);
        System.setProperty("zdz.server", server.baseUrl());
        // Android creates the manifest's providers at start, Robolectric on first use
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("cn.selletec.zhaodazhuang.com.squareup.picasso").close();
        try {
            Activity activity = follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
            show(activity, "1");
            // the first-run guide goes on to the login screen with its start button
            View start = activity.findViewById(R.id.btn_start);
            if (start != null) {
                start.performClick();
                show(follow(activity), "2");
            }
        } finally {
            // Stopping in finally frees the port even when a screen fails to build or draw.
            server.stop();
        }
    }

    /** Lets the timers run and follows each activity the foreground one starts. */
    static Activity follow(Activity activity) {
        // Ten hops bound a chain of activities that keep starting one another; after the tenth,
        // the last one built is returned even if another start is pending.
        for (int i = 0; i < 10; i++) {
            // Moves the main looper's clock ahead three seconds, so posts delayed within that time
            // run before the check for a started activity.
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // With no pending start, the current activity is the one in front.
            if (next == null) return activity;
            try {
                // Building from the received intent keeps its extras, and setup takes the activity
                // through create, start and resume.
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return activity;
    }

    static void show(Activity activity, String name) throws Exception {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View root = activity.getWindow().getDecorView();
        System.out.println("[start] foreground activity: " + activity.getClass().getName());
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("[start] visible text:" + text);
        // The test draws no frames, so the view tree gets its size here, before it is drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        // For example, name "1" with SplashActivity gives target/start/1-SplashActivity.png.
        File png = new File(dir, name + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screen written to " + png.getPath());
    }

    static void collect(View view, StringBuilder text) {
        // A view that is not visible cuts off its whole subtree, so text inside a hidden layout is
        // not collected.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
