/*
 * Phone stand-in for the start command: under Robolectric it starts the stand-in site, launches the
 * manifest's launcher activity as the system would, runs the main looper until the next screen is
 * up and prints that screen: its activity, the texts on it and the addresses its web views loaded.
 * Usage: Phone [version the site reports, "2.0" unless given]
 */
package site;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Phone {

    public static void main(String[] args) {
        System.setProperty("site.version", args.length > 0 ? args[0] : "2.0");
        Result result = JUnitCore.runClasses(Phone.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        NewsServer site = NewsServer.start(System.getProperty("site.version", "2.0"));
        try {
            Application app = RuntimeEnvironment.getApplication();
            Activity first = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            Intent next = nextScreen(first);
            Activity screen = next == null ? first : launch(next);
            String shown = settle(screen);
            System.out.println("screen: " + screen.getClass().getName());
            System.out.print(shown);
        } finally {
            site.stop();
        }
    }

    /**
     * Creates, starts and shows the activity that the intent names.
     */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs the main looper until the activity starts another one, for at most ten seconds.
     */
    public static Intent nextScreen(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Runs the main looper, with the app's background work going on, until the condition holds or
     * ten seconds have passed; tells whether it holds.
     */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /**
     * Runs the main looper until what the screen shows has not changed for a second.
     */
    private static String settle(Activity activity) {
        String[] shown = {""};
        long[] since = {System.currentTimeMillis()};
        waitFor(() -> {
            String now = describe(activity.getWindow().getDecorView(), new StringBuilder()).toString();
            if (!now.equals(shown[0])) {
                shown[0] = now;
                since[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - since[0] > 1000;
        });
        return shown[0];
    }

    private static StringBuilder describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof WebView) {
            out.append("web: ").append(shadowOf((WebView) view).getLastLoadedUrl()).append('\n');
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("text: ").append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
