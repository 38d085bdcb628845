/*
 * Robolectric tests of the camera screen with native graphics and the JpegCamera shadow, whose
 * focus always succeeds and whose shot is a real 640x480 JPEG posted to the main looper. Most
 * tests call start, which registers back camera 0 and front camera 1 and grants CAMERA before
 * building the screen; the permission tests build the screen without that grant. Work posted by
 * the camera or by the screen runs only when idle advances the main looper, so every check on
 * saved files or started activities comes after an idle. The filter is read by reflection, and the
 * timer menu's worker thread is awaited by scanning live threads.
 */
package solnezo.selfie.expert.candy.camera.newcandy.activity;

import static android.Manifest.permission.CAMERA;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;

import jp.co.cyberagent.android.gpuimage.IFAmaroFilter;
import jp.co.cyberagent.android.gpuimage.IFBrannanFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import solnezo.selfie.expert.candy.camera.newcandy.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PCPE_ACT_ASD_3Test.JpegCamera.class)
public class PCPE_ACT_ASD_3Test {
    /**
     * The application is used for preferences, the permission grant and the camera-flash feature
     * flag.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by start or directly inside a test; click, next and filter all read it, so it must be
     * set before they are called.
     */
    private PCPE_ACT_ASD_3 screen;

    /** The shutter saves the shot turned to 480x640 as <millis>.jpg, without the IMG_ file, and opens the preview. */
    @Test
    public void shutterSavesTurnedPictureAndOpensPreview() {
        start();
        click(R.id.img_btn_take_photo);
        // JpegCamera posts the JPEG callback, so nothing is saved until the looper runs that
        // callback.
        idle(0);
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Perfect Selfie Camera").listFiles();
        // Exactly one file is in the folder, so no second file is left beside the saved picture.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("\\d+\\.jpg"));
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        // The 640x480 frame is saved as 480x640, which is a quarter turn.
        assertEquals("480x640", picture.getWidth() + "x" + picture.getHeight());
        assertEquals(PCPE_ACT_ASD_2.class.getName(), next());
    }

    /** A thumbnail sets its filter on the GPUImage; the same again keeps the instance, another replaces it. */
    @Test
    public void thumbnailReplacesFilterOnlyWhenItsClassDiffers() throws Exception {
        start();
        // Clicking the same thumbnail twice repeats the same filter class, which is the case where
        // the instance must be kept.
        click(R.id.pcpe_hsv_img_2);
        Object amaro = filter();
        assertTrue(amaro instanceof IFAmaroFilter);
        click(R.id.pcpe_hsv_img_2);
        // assertSame, rather than another instanceof check, is what proves the filter object
        // itself was kept.
        assertSame(amaro, filter());
        click(R.id.pcpe_hsv_img_3);
        assertTrue(filter() instanceof IFBrannanFilter);
    }

    /** The timer slider stores the delay; the shutter counts down and shoots one 800 ms tick after "1". */
    @Test
    public void timerStoresDelayAndShootsAfterTheCountdown() throws Exception {
        start();
        click(R.id.imgbtn_timer);
        // The timer menu is set up by a worker thread that posts to the main looper; those posts
        // must run before the slider below is used.
        endMenuWorker();
        ((SeekBar) screen.findViewById(R.id.pcpe_sb_timer)).setProgress(5);
        // Progress 5 is stored under "getCaptureTimeDelay"; the default of -1 makes a missing key
        // fail the check.
        assertEquals(5, PreferenceManager.getDefaultSharedPreferences(app).getInt("getCaptureTimeDelay", -1));
        assertEquals(5, screen.pcpe_mtd_delay_get_capturetime());

        click(R.id.img_btn_take_photo);
        TextView count = screen.findViewById(R.id.pcpe_timer_count);
        // Five ticks of 800 ms (4000 ms in all) bring the count down to "1" without taking the
        // shot.
        idle(5 * 800);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("1", count.getText().toString());
        // peekNextStartedActivity reads without consuming, so the intent that starts the preview
        // later is still there for next().
        assertNull(shadowOf(screen).peekNextStartedActivity());
        // One more 800 ms tick hides the count and takes the picture.
        idle(800);
        assertEquals(View.GONE, count.getVisibility());
        assertEquals(PCPE_ACT_ASD_2.class.getName(), next());
    }

    /** Camera 1 opens first and ignores the flash; the switch alternates ids; on 0 the flash goes auto, off, on, auto. */
    @Test
    public void switchAlternatesCamerasAndFlashCyclesOnCameraZero() {
        // The device reports a flash, so the flash button has something to act on when camera 0 is
        // open.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        // Flash mode is read back through this Parameters object after the screen changes it, so
        // the checks depend on the screen's changes reaching it.
        Camera.Parameters back = Camera.open(0).getParameters();
        shadowOf(back).setSupportedFlashModes("auto", "off", "on");
        // Starting from "on" shows that switching to camera 0 resets the mode to "auto".
        back.setFlashMode("on");
        start();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // This press happens while camera 1 is open; the later checks start from "auto" after the
        // switch, so this press must not have moved camera 0's mode.
        click(R.id.imgbtn_flashlight);

        click(R.id.imgbtn_click_camera);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertEquals("auto", back.getFlashMode());
        // Each press from "auto" moves one step along off, on, and back to auto.
        for (String mode : new String[] {"off", "on", "auto"}) {
            click(R.id.imgbtn_flashlight);
            assertEquals(mode, back.getFlashMode());
        }
        click(R.id.imgbtn_click_camera);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
    }

    /** The picture size is the narrowest wider than 800 within 0.2 of 4:3, or null if none is. */
    @Test
    public void pictureSizeIsNarrowestNearFourThirdsWiderThan800() {
        // buildActivity without setup only creates the activity object, which is enough to call
        // getPictureSize without opening a camera.
        screen = Robolectric.buildActivity(PCPE_ACT_ASD_3.class).get();
        // Camera.Size is an inner class, so a Camera instance is needed to create the sizes.
        Camera c = Camera.open(0);
        // 4:3 is about 1.333. 1280x720 is 1.778, which is off by more than 0.2, and 800x600 and
        // 640x480 are not wider than 800. That leaves 2048x1536 and 1600x1200, of which 1600 is
        // the narrower.
        assertEquals(1600, screen.getPictureSize(Arrays.asList(c.new Size(2048, 1536), c.new Size(1280, 720),
                c.new Size(1600, 1200), c.new Size(800, 600), c.new Size(640, 480)), 800).width);
        // 1280x720 fails the ratio and 800x600 fails the width, so no size qualifies.
        assertNull(screen.getPictureSize(Arrays.asList(c.new Size(1280, 720), c.new Size(800, 600)), 800));
    }

    /** Without CAMERA the screen asks; a refusal opens the dialog, whose button opens the app's settings. */
    @Test
    public void refusedCameraOpensDialogLeadingToAppSettings() {
        // cameras() is not called, so CAMERA is not granted and setup leads to the permission
        // request.
        screen = Robolectric.buildActivity(PCPE_ACT_ASD_3.class).setup().get();
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[] {CAMERA}, asked);
        // Request code 1 with a denial reaches the screen as it would after a refusal in the
        // system prompt.
        screen.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_DENIED});
        var dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.pcpe_spermission_btn_letdothis).performClick();
        var settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent names this package through a "package:" URI.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    /** Granting CAMERA when asked sets the screen up at once: the front camera opens and the shutter works. */
    @Test
    public void grantWhenAskedSetsTheScreenUp() {
        ActivityController<PCPE_ACT_ASD_3> asking = Robolectric.buildActivity(PCPE_ACT_ASD_3.class).setup();
        // getNextStartedActivity removes the intent from the queue, so next() below sees only what
        // the shutter starts.
        shadowOf(asking.get()).getNextStartedActivity(); // the permission request
        // Cameras are registered and CAMERA is granted after setup but before the result is
        // delivered, matching a grant made while the prompt is open.
        cameras();
        asking.get().onRequestPermissionsResult(1, new String[] {CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
        // Running the looper lets the work triggered by the grant happen, including opening the
        // camera.
        idle(0);
        screen = asking.get();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        click(R.id.img_btn_take_photo);
        idle(0);
        assertEquals(PCPE_ACT_ASD_2.class.getName(), next());
    }

    /** When the temporary JPEG can't be written the shot is dropped: nothing is saved and the screen stays. */
    @Test
    public void unwritableTemporaryFileDropsTheShot() {
        start();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                PCPE_ACT_ASD_12.PCPE_str_photo_editing);
        // The shot's temporary file is named IMG_ plus a yyyyMMdd_HHmmss stamp. Directories with
        // those names for the current second and the nine after it block the write whenever the
        // shot falls in that window.
        long now = new Date().getTime();
        for (int second = 0; second < 10; second++) {
            String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(now + second * 1000));
            // Each name is made a directory, which a FileOutputStream cannot open as a file. This
            // call also creates the editing folder itself.
            new File(folder, "IMG_" + stamp + ".jpg").mkdirs();
        }
        click(R.id.img_btn_take_photo);
        idle(0);
        // Only the ten blocking directories remain, so no picture was added.
        assertEquals(10, folder.listFiles().length);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    /** Opens the screen with the cameras below. */
    private void start() {
        cameras();
        screen = Robolectric.buildActivity(PCPE_ACT_ASD_3.class).setup().get();
    }

    /** Back camera 0, front camera 1, and CAMERA granted. */
    private void cameras() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // A default CameraInfo faces back, so camera 0 is the back camera.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamera.addCameraInfo(1, front);
        // With CAMERA granted, the screen opens without asking.
        shadowOf(app).grantPermissions(CAMERA);
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
    }

    private static void idle(long millis) {
        // idleFor runs the main looper's tasks that fall due within the given time; 0 runs only
        // what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String next() {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    /** The filter the screen's GPUImage holds. */
    private Object filter() throws Exception {
        // Reads the screen's private pcpe_GPU_img field, then the private filter field declared on
        // that field's type.
        var gpu = PCPE_ACT_ASD_3.class.getDeclaredField("pcpe_GPU_img");
        gpu.setAccessible(true);
        var filter = gpu.getType().getDeclaredField("filter");
        filter.setAccessible(true);
        // Reflection throws NoSuchFieldException if either field is renamed.
        return filter.get(gpu.get(screen));
    }

    /** Runs what the timer menu's worker thread posts until that thread ends. */
    private static void endMenuWorker() throws InterruptedException {
        // Gives the worker thread time to start before the scan below looks for it.
        Thread.sleep(200);
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // A thread counts as the worker while any frame of its stack is inside an inner class
            // of PCPE_ACT_ASD_3. Its posts are run and it gets 20 ms to finish, repeating until it
            // leaves that code.
            while (Arrays.toString(t.getStackTrace()).contains(".PCPE_ACT_ASD_3$")) {
                idle(0);
                t.join(20);
            }
        }
        // Runs anything the thread posted just before it ended.
        idle(0);
    }

    /** Focus succeeds and the JPEG, a real 640x480 frame, arrives on the main looper. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        /**
         * The Camera this shadow is attached to, passed back to the callbacks as their camera.
         */
        @RealObject private Camera real;

        @Implementation
        protected void autoFocus(Camera.AutoFocusCallback callback) {
            // The callback is posted rather than called at once, so focus completes only when a
            // test idles the looper.
            new Handler(Looper.getMainLooper()).post(() -> callback.onAutoFocus(true, real));
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback s, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // A blank 640x480 ARGB frame encoded at quality 90; only its size matters to the
            // checks.
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            // Only the JPEG callback is invoked, posted to the main looper; the shutter and raw
            // callbacks are never called.
            new Handler(Looper.getMainLooper()).post(() -> jpeg.onPictureTaken(out.toByteArray(), real));
        }
    }
}
