/*
 * Starts the app the way a launcher would and prints what its first screen shows. It builds the
 * activity that the package manager names as this package's launcher and runs it through
 * Robolectric's create, start and resume setup. It then prints the activity's title and class,
 * followed by the view tree under the content frame. print walks that tree depth first and writes
 * one line per view, with the resource entry name of any view that has an id and the text of any
 * TextView.
 */
package solnezo.selfie.expert.candy.camera.newcandy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher would, under Robolectric, and prints what its first screen shows.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The class to build comes from the component of the package's launch intent, so whichever
        // activity the manifest marks as launcher is the one started.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println(activity.getTitle() + " (" + launcher.getSimpleName() + ")");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        // Views whose id is View.NO_ID get no "#name" part, since getResourceEntryName has no
        // entry to look up for them.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level adds two spaces, so a child of the content frame prints at two spaces
                // and its own children at four.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
