/*
 * Robolectric tests of the picture preview with native graphics, so bitmap pixels and JPEG
 * encoding and decoding are real. Before each test, an 80x60 red JPEG is written to the editing
 * folder and PCPE_ACT_ASD_12's static fields are set to point at it by file name. The tests drive
 * the rotate, share, edit and delete buttons, open the preview on a file that is gone, and call
 * the static crop helper directly. Results are read from PCPE_ACT_ASD_12's bitmaps, the next
 * started activity, the latest dialog and toast, and the file itself.
 */
package solnezo.selfie.expert.candy.camera.newcandy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import solnezo.selfie.expert.candy.camera.newcandy.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PCPE_ACT_ASD_2Test {
    /**
     * The JPEG written before each test; the delete test checks whether it still exists
     * afterwards.
     */
    private File photo;

    @Before
    public void takePhoto() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                PCPE_ACT_ASD_12.PCPE_str_photo_editing);
        folder.mkdirs();
        photo = new File(folder, "shot.jpg");
        // The picture is 80 wide and 60 high, so each quarter turn shows up as width and height
        // swapping.
        Bitmap shot = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Only the decoded sizes are checked later, so the encoding just has to yield a
            // readable 80x60 JPEG.
            shot.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // With PCPE_bln_creation false the preview is expected to find the picture by the name set
        // on the next line. The missing-file test sets it to true and uses PCPE_file_path_creation
        // instead.
        PCPE_ACT_ASD_12.PCPE_bln_creation = false;
        PCPE_ACT_ASD_12.PCPE_str_filename = photo.getName();
    }

    /** Rotating turns the picture; share hands it to a chooser, and edit hands the turned picture to the editor. */
    @Test
    public void rotateThenShareAndEdit() {
        PCPE_ACT_ASD_2 preview = Robolectric.buildActivity(PCPE_ACT_ASD_2.class).setup().get();
        preview.findViewById(R.id.pcpe_img_rotatetion).performClick();
        // After one turn the 80x60 picture is 60 wide and 80 high.
        assertEquals(60, PCPE_ACT_ASD_12.PCPE_bitmap_tmp.getWidth());
        assertEquals(80, PCPE_ACT_ASD_12.PCPE_bitmap_tmp.getHeight());

        // The image store gives its first insert id 1; the shared JPEG is written there.
        Uri stored = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        // The shadow content resolver sends anything written to the stored URI into this buffer,
        // so the shared JPEG's bytes can be decoded below.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        shadowOf(preview.getApplicationContext().getContentResolver()).registerOutputStream(stored, jpeg);
        preview.findViewById(R.id.pcpe_lin_bottom_share).performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream must be exactly the URI of that first insert.
        assertEquals(stored, stream);
        Bitmap shared = BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size());
        // A picture taller than wide means the shared JPEG is the turned 60x80 one, not the 80x60
        // source.
        assertTrue(shared.getHeight() > shared.getWidth());

        // Sharing keeps the unrotated source, so the next turns (-180, then -270) start from it.
        preview.findViewById(R.id.pcpe_img_rotatetion).performClick();
        // The second turn gives 80x60 again because the angle builds on the kept source, reaching
        // -180 here.
        assertEquals(80, PCPE_ACT_ASD_12.PCPE_bitmap_tmp.getWidth());
        assertEquals(60, PCPE_ACT_ASD_12.PCPE_bitmap_tmp.getHeight());
        // The third turn, -270, leaves the picture 60x80, which the taller-than-wide check on
        // PCPE_crop_albm_img relies on.
        preview.findViewById(R.id.pcpe_img_rotatetion).performClick();
        preview.findViewById(R.id.pcpe_img_editing_image).performClick();
        Intent edit = shadowOf(preview).getNextStartedActivity();
        assertEquals(PCPE_ACT_ASD_8.class.getName(), edit.getComponent().getClassName());
        // The editor receives the picture through PCPE_crop_albm_img, and it must keep the turned
        // shape.
        assertTrue(PCPE_ACT_ASD_12.PCPE_crop_albm_img.getHeight() > PCPE_ACT_ASD_12.PCPE_crop_albm_img.getWidth());
        assertTrue(preview.isFinishing());
    }

    /** Delete asks first: no keeps the file and the screen, yes deletes the file and closes. */
    @Test
    public void deleteAsksFirst() {
        PCPE_ACT_ASD_2 preview = Robolectric.buildActivity(PCPE_ACT_ASD_2.class).setup().get();
        preview.findViewById(R.id.pcpe_img_delete).performClick();
        // getLatestDialog returns the most recently shown dialog, which here is the delete
        // confirmation.
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.pcpe_btn_no).performClick();
        // Answering no only closes the dialog: the file and the screen both stay.
        assertFalse(ask.isShowing());
        assertTrue(photo.exists());
        assertFalse(preview.isFinishing());

        preview.findViewById(R.id.pcpe_img_delete).performClick();
        // The second tap opens a new dialog, so the latest one is read again before pressing yes.
        ShadowDialog.getLatestDialog().findViewById(R.id.pcpe_btn_yes).performClick();
        assertFalse(photo.exists());
        assertTrue(preview.isFinishing());
    }

    /** A creation that is no longer there is reported and the screen closes. */
    @Test
    public void missingFileClosesTheScreen() {
        PCPE_ACT_ASD_12.PCPE_bln_creation = true;
        PCPE_ACT_ASD_12.PCPE_file_path_creation = new File(photo.getParentFile(), "gone.jpg");
        PCPE_ACT_ASD_2 preview = Robolectric.buildActivity(PCPE_ACT_ASD_2.class).setup().get();
        // Idling the main looper runs the posted work, so the toast and finish that follow the
        // missing file have happened before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please Try Again...", ShadowToast.getTextOfLatestToast());
        assertTrue(preview.isFinishing());
    }

    /** The crop keeps the right-most content column and a last row whose only content is in column 0. */
    @Test
    public void cropKeepsContentEdges() {
        // The 10x8 bitmap starts fully transparent, and only the coloured pixels set below count
        // as content.
        Bitmap box = Bitmap.createBitmap(10, 8, Bitmap.Config.ARGB_8888);
        for (int x = 0; x <= 9; x++) {
            // Row 2 is blue across all ten columns, so the right-most content column is 9.
            box.setPixel(x, 2, Color.BLUE);
        }
        for (int y = 2; y <= 5; y++) {
            // Column 0 is green on rows 2 to 5. Row 5 has content only in column 0, so keeping it
            // as the last row checks that column 0 is scanned.
            box.setPixel(0, y, Color.GREEN);
        }
        // Content spans rows 2 to 5 (four rows) and columns 0 to 9 (ten columns). In the crop, row
        // 2 becomes row 0 and row 5 becomes row 3, which is where the pixel checks below look.
        Bitmap crop = PCPE_ACT_ASD_2.pcpe_crop_image_box(box, 0);
        assertEquals(10, crop.getWidth());
        assertEquals(4, crop.getHeight());
        assertEquals(Color.BLUE, crop.getPixel(9, 0));
        assertEquals(Color.GREEN, crop.getPixel(0, 3));

        // A bitmap with no content at all must come back non-null at its full 10x8 size.
        Bitmap empty = PCPE_ACT_ASD_2.pcpe_crop_image_box(Bitmap.createBitmap(10, 8, Bitmap.Config.ARGB_8888), 0);
        assertNotNull(empty);
        assertEquals(10, empty.getWidth());
        assertEquals(8, empty.getHeight());
    }
}
