/*
 * Robolectric tests of the editor with native graphics, opened on a 300x400 white picture placed
 * in PCPE_ACT_ASD_12.PCPE_crop_albm_img. click and pick drive buttons and adapter views. Results
 * are read from the composed bitmap in PCPE_ACT_ASD_12.PCPE_done, whose pixels are compared with
 * pixels decoded from drawables or with entries of PCPE_array_color_code. textHas looks for a
 * colour in rows 150 to 209 of that bitmap, the band where the added text is expected.
 */
package solnezo.selfie.expert.candy.camera.newcandy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import solnezo.selfie.expert.candy.camera.newcandy.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PCPE_ACT_ASD_8Test {
    /**
     * The editor opened before each test; click and pick look up their views in it.
     */
    private PCPE_ACT_ASD_8 editor;

    @Before
    public void open() {
        Bitmap picture = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        PCPE_ACT_ASD_12.PCPE_crop_albm_img = picture;
        // Reset to false, so the true seen after Done shows that saving set it.
        PCPE_ACT_ASD_12.PCPE_bln_creation = false;
        editor = Robolectric.buildActivity(PCPE_ACT_ASD_8.class).setup().get();
    }

    /** A frame, a sticker and a text land on the picture, and Done saves it and opens the preview. */
    @Test
    public void frameStickerTextThenDone() {
        click(R.id.pcpe_btn_frame);
        pick(R.id.pcpe_grid_editor, 0);
        // Pixel (1,1) of the result matches the frame drawable's corner while the centre stays
        // white, so the frame covers the edges and not the middle.
        assertEquals(colour(R.drawable.pcpe_frame_1, 0, 0), PCPE_ACT_ASD_12.PCPE_done.getPixel(1, 1));
        assertEquals(Color.WHITE, PCPE_ACT_ASD_12.PCPE_done.getPixel(150, 200));

        click(R.id.pcpe_btn_sticker);
        // Category 4, item 0 selects pcpe_easter_s_1, the drawable the next check compares
        // against.
        pick(R.id.pcpe_list_sticker_category, 4);
        pick(R.id.pcpe_grid_editor, 0);
        // The sticker's pixel (48,48) shows at (175,175) of the result. The frame corner is
        // checked again to show that adding the sticker kept the frame.
        assertEquals(colour(R.drawable.pcpe_easter_s_1, 48, 48), PCPE_ACT_ASD_12.PCPE_done.getPixel(175, 175));
        assertEquals(colour(R.drawable.pcpe_frame_1, 0, 0), PCPE_ACT_ASD_12.PCPE_done.getPixel(1, 1));

        click(R.id.pcpe_btn_add_text);
        // Applying without choosing a swatch gives the text the first colour code.
        click(R.id.pcpe_btn_apply);
        assertTrue(textHas(PCPE_ACT_ASD_12.PCPE_array_color_code[0]));

        click(R.id.pcpe_btn_done);
        Intent preview = shadowOf(editor).getNextStartedActivity();
        assertEquals(PCPE_ACT_ASD_2.class.getName(), preview.getComponent().getClassName());
        File saved = PCPE_ACT_ASD_12.PCPE_file_path_creation;
        assertTrue(PCPE_ACT_ASD_12.PCPE_bln_creation);
        // The file is saved in the editing folder and decodes at the picture's 300x400, so the
        // result was neither cropped nor scaled.
        assertEquals(PCPE_ACT_ASD_12.PCPE_str_photo_editing, saved.getParentFile().getName());
        Bitmap file = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(300, file.getWidth());
        assertEquals(400, file.getHeight());
        assertTrue(editor.isFinishing());
    }

    /** Swatches 1-8 colour the text; the ninth has no colour and opens the fills, which paint it. */
    @Test
    public void colourAndFillReachTheText() {
        click(R.id.pcpe_btn_add_text);
        View fills = editor.findViewById(R.id.pcpe_grid_text_fill);
        // Position 3 selects the fourth colour code.
        pick(R.id.pcpe_grid_text_color, 3);
        click(R.id.pcpe_btn_apply);
        assertTrue(textHas(PCPE_ACT_ASD_12.PCPE_array_color_code[3]));
        assertEquals(View.GONE, fills.getVisibility());

        // Position 8, the ninth swatch, shows the fills grid instead of setting a colour.
        pick(R.id.pcpe_grid_text_color, 8);
        assertEquals(View.VISIBLE, fills.getVisibility());
        // Fill 12 is expected to paint with pcpe_metal_1, whose corner pixel is what the check
        // below looks for.
        pick(R.id.pcpe_grid_text_fill, 12);
        click(R.id.pcpe_btn_apply);
        assertTrue(textHas(colour(R.drawable.pcpe_metal_1, 0, 0)));
        // The earlier colour must be gone from the text band, so the fill replaces it rather than
        // adding to it.
        assertFalse(textHas(PCPE_ACT_ASD_12.PCPE_array_color_code[3]));
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
    }

    /**
     * The view passed is null and the position is also used as the item id.
     */
    private void pick(int id, int position) {
        ((AdapterView<?>) editor.findViewById(id)).performItemClick(null, position, position);
    }

    private int colour(int drawable, int x, int y) {
        // The drawable is decoded with the editor's resources so its pixel can be compared
        // directly with PCPE_done.
        return BitmapFactory.decodeResource(editor.getResources(), drawable).getPixel(x, y);
    }

    private static boolean textHas(int colour) {
        Bitmap done = PCPE_ACT_ASD_12.PCPE_done;
        // Only rows 150 to 209 are searched, across the full width, and a colour must match
        // exactly to count.
        for (int y = 150; y < 210; y++) {
            for (int x = 0; x < done.getWidth(); x++) {
                if (done.getPixel(x, y) == colour) {
                    return true;
                }
            }
        }
        return false;
    }
}
