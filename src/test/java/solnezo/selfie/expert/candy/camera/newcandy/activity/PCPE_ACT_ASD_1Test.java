/*
 * Robolectric tests of the start screen, using files written into the public Pictures folder under
 * the folder name held in PCPE_ACT_ASD_12.PCPE_str_photo_editing. The first test seeds two files
 * with set modified times and checks the grid count. It then checks that tapping position 1 starts
 * the preview and records the older file in PCPE_ACT_ASD_12's static fields, and that a pause and
 * resume picks up a third file. The second test checks the camera button and the back press
 * through the next started activity and the finishing flag.
 */
package solnezo.selfie.expert.candy.camera.newcandy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.widget.GridView;
import android.widget.TextView;

import com.bravozo.json.PCPE_Adnetwork5;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import solnezo.selfie.expert.candy.camera.newcandy.R;

@RunWith(RobolectricTestRunner.class)
public class PCPE_ACT_ASD_1Test {

    /** The gallery lists the saved pictures newest first, a tap previews that file, and coming back refreshes it. */
    @Test
    public void galleryOpensThePictureTapped() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                PCPE_ACT_ASD_12.PCPE_str_photo_editing);
        // The folder must exist before save writes into it, because Files.write does not create
        // parent directories.
        folder.mkdirs();
        // With modified times of 1,000,000 ms and 2,000,000 ms, "1.jpg" is the older file, so in
        // newest-first order it sits at position 1.
        File older = save(folder, "1.jpg", 1_000_000L);
        save(folder, "2.jpg", 2_000_000L);
        ActivityController<PCPE_ACT_ASD_1> controller = Robolectric.buildActivity(PCPE_ACT_ASD_1.class).setup();
        PCPE_ACT_ASD_1 start = controller.get();
        GridView grid = start.findViewById(R.id.pcpe_grid_creation);
        assertEquals(2, grid.getAdapter().getCount());

        // Position 1 is the second item, which is "1.jpg" in newest-first order, so its path is
        // the one expected in PCPE_file_path_creation below.
        grid.performItemClick(null, 1, 1);
        assertEquals(PCPE_ACT_ASD_2.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PCPE_ACT_ASD_12.PCPE_bln_creation);
        assertEquals(older.getAbsolutePath(), PCPE_ACT_ASD_12.PCPE_file_path_creation.getAbsolutePath());

        save(folder, "3.jpg", 3_000_000L);
        // The third file is written while the screen is shown; the count of 3 after pause and
        // resume shows the grid is reread on that cycle.
        controller.pause().resume();
        assertEquals(3, grid.getAdapter().getCount());
        // Item 0 is now "3.jpg", the newest. Its caption is its modified time in the default time
        // zone, so the expected text is built with the same pattern instead of being written out.
        TextView caption = grid.getAdapter().getView(0, null, grid).findViewById(R.id.pcpe_creation_dateformate);
        assertEquals(new SimpleDateFormat("dd MMM yyyy HH:mm").format(new Date(3_000_000L)), caption.getText().toString());
    }

    /** The button opens the camera; back opens the exit screen and closes this one. */
    @Test
    public void cameraAndExit() {
        PCPE_ACT_ASD_1 start = Robolectric.buildActivity(PCPE_ACT_ASD_1.class).setup().get();
        start.findViewById(R.id.pcpe_btn_start_camera).performClick();
        assertEquals(PCPE_ACT_ASD_3.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        start.onBackPressed();
        // A single back press must both start PCPE_Adnetwork5 and leave this screen finishing.
        assertEquals(PCPE_Adnetwork5.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    private static File save(File folder, String name, long modified) throws Exception {
        File file = new File(folder, name);
        // One byte of content is enough; the grid checks depend only on the file being there and
        // on its modified time.
        Files.write(file.toPath(), new byte[] {1});
        // This time orders the grid and feeds the date caption that the first test checks.
        file.setLastModified(modified);
        return file;
    }
}
