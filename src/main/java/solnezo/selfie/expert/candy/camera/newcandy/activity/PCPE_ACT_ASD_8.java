/*
 * Builds an edited picture in layers. A mutable copy of the shared cropped picture takes stickers
 * and text, which are drawn straight into its pixels. Each refresh copies it again, lays the
 * chosen frame on top, and writes the result to the shared PCPE_done that the image view shows.
 * One grid serves both frames and stickers, so the shared PCPE_for_stickers flag decides what a
 * tap in it means; the frame button or a sticker category sets that flag. Typeface, colour and
 * fill choices are only stored, and take effect when apply draws the text. Done writes PCPE_done
 * into the app's Pictures folder and passes the file to the preview through shared static fields.
 */
package solnezo.selfie.expert.candy.camera.newcandy.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.evlalor.text.lib.PCPE_STICKER_CATEGORY;
import com.evlalor.text.lib.PCPE_STICKER_PLACEMENT;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import solnezo.selfie.expert.candy.camera.newcandy.R;

/**
 * Edit screen: lays a frame, stickers and text over the picture in PCPE_ACT_ASD_12.PCPE_crop_albm_img
 * and saves the result as a new creation.
 */
public class PCPE_ACT_ASD_8 extends Activity implements View.OnClickListener {
    /**
     * Sticker category titles, paired by index with their six images.
     */
    private static final PCPE_STICKER_CATEGORY[] pcpe_sticker_category = new PCPE_STICKER_CATEGORY[]{
            new PCPE_STICKER_CATEGORY(PCPE_ACT_ASD_12.PCPE_animal_sticker),
            new PCPE_STICKER_CATEGORY(PCPE_ACT_ASD_12.PCPE_birthday_sticker),
            new PCPE_STICKER_CATEGORY(PCPE_ACT_ASD_12.PCPE_business_sticker),
            new PCPE_STICKER_CATEGORY(PCPE_ACT_ASD_12.PCPE_natal_sticker),
            new PCPE_STICKER_CATEGORY(PCPE_ACT_ASD_12.PCPE_easter_sticker),
            new PCPE_STICKER_CATEGORY(PCPE_ACT_ASD_12.PCPE_emoticon_sticker),
            new PCPE_STICKER_CATEGORY(PCPE_ACT_ASD_12.PCPE_father_day_sticker),
            new PCPE_STICKER_CATEGORY(PCPE_ACT_ASD_12.PCPE_friendship_day_sticker),
            new PCPE_STICKER_CATEGORY(PCPE_ACT_ASD_12.PCPE_fruit_sticker),
            new PCPE_STICKER_CATEGORY(PCPE_ACT_ASD_12.PCPE_letter_sticker),
            new PCPE_STICKER_CATEGORY(PCPE_ACT_ASD_12.PCPE_Love_sticker),
            new PCPE_STICKER_CATEGORY(PCPE_ACT_ASD_12.PCPE_mother_day_sticker),
            new PCPE_STICKER_CATEGORY(PCPE_ACT_ASD_12.PCPE_music_sticker),
            new PCPE_STICKER_CATEGORY(PCPE_ACT_ASD_12.PCPE_nature_sticker),
            new PCPE_STICKER_CATEGORY(PCPE_ACT_ASD_12.PCPE_object_sticker),
            new PCPE_STICKER_CATEGORY(PCPE_ACT_ASD_12.PCPE_pin_sticker),
            new PCPE_STICKER_CATEGORY(PCPE_ACT_ASD_12.PCPE_ribbon_sticker),
            new PCPE_STICKER_CATEGORY(PCPE_ACT_ASD_12.PCPE_sport_sticker),
            new PCPE_STICKER_CATEGORY(PCPE_ACT_ASD_12.PCPE_summer_sticker),
            new PCPE_STICKER_CATEGORY(PCPE_ACT_ASD_12.PCPE_sun_sticker),
            new PCPE_STICKER_CATEGORY(PCPE_ACT_ASD_12.PCPE_transport_sticker),
            new PCPE_STICKER_CATEGORY(PCPE_ACT_ASD_12.PCPE_water_sticker),
            new PCPE_STICKER_CATEGORY(PCPE_ACT_ASD_12.PCPE_wedding_sticker),
            new PCPE_STICKER_CATEGORY(PCPE_ACT_ASD_12.PCPE_winter_sticker)};
    /**
     * Image arrays in the same order as pcpe_sticker_category, because a category's position in
     * the list indexes this array; the two must stay the same length and order. Each inner array
     * serves as both the grid thumbnails and the images drawn.
     */
    private static final int[][] pcpe_sticker_images = new int[][]{
            PCPE_ACT_ASD_12.PCPE_array_animal_sticker, PCPE_ACT_ASD_12.PCPE_array_birthday_sticker,
            PCPE_ACT_ASD_12.PCPE_array_business_sticker, PCPE_ACT_ASD_12.PCPE_array_natal_sticker,
            PCPE_ACT_ASD_12.PCPE_array_easter_sticker, PCPE_ACT_ASD_12.PCPE_array_emoticons_sticker,
            PCPE_ACT_ASD_12.PCPE_array_father_day_sticker, PCPE_ACT_ASD_12.PCPE_array_friendship_day_sticker,
            PCPE_ACT_ASD_12.PCPE_array_fruits_sticker, PCPE_ACT_ASD_12.PCPE_array_letter_sticker,
            PCPE_ACT_ASD_12.PCPE_array_love_sticker, PCPE_ACT_ASD_12.PCPE_array_mother_day_sticker,
            PCPE_ACT_ASD_12.PCPE_array_music_sticker, PCPE_ACT_ASD_12.PCPE_array_nature_sticker,
            PCPE_ACT_ASD_12.PCPE_array_object_sticker, PCPE_ACT_ASD_12.PCPE_array_pin_sticker,
            PCPE_ACT_ASD_12.PCPE_array_ribbons_sticker, PCPE_ACT_ASD_12.PCPE_array_sport_sticker,
            PCPE_ACT_ASD_12.PCPE_array_summer_sticker, PCPE_ACT_ASD_12.PCPE_array_sun_sticker,
            PCPE_ACT_ASD_12.PCPE_array_transport_sticker, PCPE_ACT_ASD_12.PCPE_array_water_sticker,
            PCPE_ACT_ASD_12.PCPE_array_wedding_sticker, PCPE_ACT_ASD_12.PCPE_array_winter_sticker};

    private ImageView pcpe_img_editor;
    private ListView pcpe_list_sticker_category;
    /**
     * The editor grid holds either frame thumbnails or sticker images; the fill grid stays hidden
     * until the swatch past the colour codes is tapped.
     */
    private GridView pcpe_grid_editor, pcpe_grid_text_fill;
    private View pcpe_lin_text_panel;
    private EditText pcpe_edt_add_text;
    /**
     * The picture with the stickers and texts applied so far; the frame is laid over it only
     * when shown, so another frame replaces it.
     */
    private Bitmap pcpe_bitmap_work;
    /**
     * Drawable id of the frame that pcpe_mtd_show lays over the picture; 0, the starting value,
     * skips the frame.
     */
    private int pcpe_frame_id = 0;
    /**
     * What a tap in the editor grid picks, by position, set by pcpe_mtd_grid together with the
     * thumbnails shown; for frames it holds the full frames, for stickers the same array as the
     * thumbnails.
     */
    private int[] pcpe_grid_items;
    /**
     * The candy, metal and texture fill images joined in that order, so fill-grid position p picks
     * the p-th image across all three; with 10 candy images, position 10 is the first metal one.
     */
    private int[] pcpe_array_fill;
    private Typeface pcpe_text_typeface = Typeface.DEFAULT;
    /**
     * Text starts in the first colour code and the default typeface until the lists are used.
     */
    private int pcpe_text_color = PCPE_ACT_ASD_12.PCPE_array_color_code[0];
    /**
     * The fill image the text is painted with; null paints it in pcpe_text_color.
     */
    private Bitmap pcpe_text_fill = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pcpe_asdfds_1_5);

        pcpe_img_editor = findViewById(R.id.pcpe_img_editor);
        pcpe_list_sticker_category = findViewById(R.id.pcpe_list_sticker_category);
        pcpe_grid_editor = findViewById(R.id.pcpe_grid_editor);
        pcpe_lin_text_panel = findViewById(R.id.pcpe_lin_text_panel);
        pcpe_edt_add_text = findViewById(R.id.pcpe_edt_add_text);
        pcpe_grid_text_fill = findViewById(R.id.pcpe_grid_text_fill);
        GridView pcpe_grid_text_color = findViewById(R.id.pcpe_grid_text_color);
        ListView pcpe_list_font = findViewById(R.id.pcpe_list_font);

        // Each button gets its label from the shared strings and this activity as its listener;
        // onClick tells the buttons apart by id.
        pcpe_mtd_button(R.id.pcpe_btn_frame, PCPE_ACT_ASD_12.PCPE_frame);
        pcpe_mtd_button(R.id.pcpe_btn_sticker, PCPE_ACT_ASD_12.PCPE_sticker);
        pcpe_mtd_button(R.id.pcpe_btn_add_text, PCPE_ACT_ASD_12.PCPE_add_txt);
        pcpe_mtd_button(R.id.pcpe_btn_done, PCPE_ACT_ASD_12.PCPE_Done);
        pcpe_mtd_button(R.id.pcpe_btn_apply, PCPE_ACT_ASD_12.PCPE_apply);
        pcpe_edt_add_text.setText(PCPE_ACT_ASD_12.PCPE_txt_addtxt_save);

        // Canvas drawing needs a mutable bitmap, hence the mutable ARGB_8888 copy; later sticker
        // and text drawing goes into this copy, not into PCPE_crop_albm_img.
        pcpe_bitmap_work = PCPE_ACT_ASD_12.PCPE_crop_albm_img.copy(Bitmap.Config.ARGB_8888, true);
        // Shows the unframed picture at once, since no frame has been picked yet.
        pcpe_mtd_show();

        ArrayList<String> pcpe_titles = new ArrayList<>();
        for (PCPE_STICKER_CATEGORY category : pcpe_sticker_category) {
            pcpe_titles.add(category.getText());
        }
        pcpe_list_sticker_category.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, pcpe_titles));
        pcpe_list_sticker_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set before the grid is filled so that taps in it place stickers rather than
                // choose frames.
                PCPE_ACT_ASD_12.PCPE_for_stickers = true;
                pcpe_mtd_grid(pcpe_sticker_images[position], pcpe_sticker_images[position]);
            }
        });

        pcpe_grid_editor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Which array pcpe_grid_items holds follows the flag: sticker images, or full
                // frames at the same index as their small thumbnails.
                if (PCPE_ACT_ASD_12.PCPE_for_stickers) {
                    pcpe_mtd_place_sticker(pcpe_grid_items[position]);
                } else {
                    // Only the id is stored; pcpe_mtd_show draws it on a fresh copy, so a new
                    // frame replaces the old one instead of stacking on it.
                    pcpe_frame_id = PCPE_ACT_ASD_12.PCPE_array_frame[position];
                }
                pcpe_mtd_show();
            }
        });

        pcpe_list_font.setAdapter(new PCPE_Font_Adapter(this, PCPE_ACT_ASD_12.PCPE_array_font_style));
        pcpe_list_font.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Loaded from the asset path at the same index; it is only used at the next apply.
                pcpe_text_typeface = Typeface.createFromAsset(getAssets(), PCPE_ACT_ASD_12.PCPE_array_font_style[position]);
            }
        });

        pcpe_grid_text_color.setAdapter(new PCPE_Color_Adapter(this, PCPE_ACT_ASD_12.PCPE_array_img_color));
        pcpe_grid_text_color.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last swatch has no colour code; it opens the fill images instead.
                if (position < PCPE_ACT_ASD_12.PCPE_array_color_code.length) {
                    // Picking a colour drops any fill image, because pcpe_mtd_place_text uses the
                    // colour only when no fill is set.
                    pcpe_text_color = PCPE_ACT_ASD_12.PCPE_array_color_code[position];
                    pcpe_text_fill = null;
                    pcpe_grid_text_fill.setVisibility(View.GONE);
                } else {
                    // Showing the grid picks nothing yet; the previous colour or fill stays in
                    // force until a fill image is tapped.
                    pcpe_grid_text_fill.setVisibility(View.VISIBLE);
                }
            }
        });

        pcpe_array_fill = Stream.of(PCPE_ACT_ASD_12.PCPE_array_img_candy, PCPE_ACT_ASD_12.PCPE_array_img_metal,
                PCPE_ACT_ASD_12.PCPE_array_img_texture).flatMapToInt(IntStream::of).toArray();
        pcpe_grid_text_fill.setAdapter(new PCPE_Shader_Adapter(this, pcpe_array_fill));
        pcpe_grid_text_fill.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Decoded here and used as the shader source at the next apply.
                pcpe_text_fill = BitmapFactory.decodeResource(getResources(), pcpe_array_fill[position]);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pcpe_btn_frame:
                // Clearing the flag makes editor-grid taps choose frames: the small frames are
                // shown, and the full frame at the same index is kept.
                PCPE_ACT_ASD_12.PCPE_for_stickers = false;
                pcpe_mtd_grid(PCPE_ACT_ASD_12.PCPE_array_small_frame, PCPE_ACT_ASD_12.PCPE_array_frame);
                break;
            case R.id.pcpe_btn_sticker:
                // Only the category list is shown; the grid is filled once a category is tapped.
                pcpe_mtd_panel(pcpe_list_sticker_category);
                break;
            case R.id.pcpe_btn_add_text:
                pcpe_mtd_panel(pcpe_lin_text_panel);
                break;
            case R.id.pcpe_btn_apply:
                // The text goes into the work bitmap for good, so pressing apply twice draws it
                // twice.
                pcpe_mtd_place_text(pcpe_edt_add_text.getText().toString());
                pcpe_mtd_show();
                break;
            case R.id.pcpe_btn_done:
                pcpe_mtd_save();
                break;
        }
    }

    private void pcpe_mtd_button(int id, String label) {
        Button button = findViewById(id);
        button.setText(label);
        button.setOnClickListener(this);
    }

    /**
     * Shows one of the tool panels and hides the others.
     */
    private void pcpe_mtd_panel(View panel) {
        // Chosen by identity, so any other view hides all three panels.
        pcpe_list_sticker_category.setVisibility(panel == pcpe_list_sticker_category ? View.VISIBLE : View.GONE);
        pcpe_grid_editor.setVisibility(panel == pcpe_grid_editor ? View.VISIBLE : View.GONE);
        pcpe_lin_text_panel.setVisibility(panel == pcpe_lin_text_panel ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the thumbnails in the grid; a tap picks the entry at the same index of items.
     */
    private void pcpe_mtd_grid(int[] thumbnails, int[] items) {
        // Kept before the adapter is set so that taps index the array that matches the thumbnails.
        pcpe_grid_items = items;
        pcpe_grid_editor.setAdapter(new PCPE_Frame_Adapter(this, thumbnails));
        pcpe_mtd_panel(pcpe_grid_editor);
    }

    /**
     * Draws the sticker at the shared placement, turned by angle1 about its centre.
     */
    private void pcpe_mtd_place_sticker(int sticker) {
        Canvas canvas = new Canvas(pcpe_bitmap_work);
        Drawable drawable = getResources().getDrawable(sticker);
        // Bounds come from the shared placement; x1=100, y1=50, width1=200, height1=200 give
        // (100,50)-(300,250), with centre (200,150) as the point of rotation.
        drawable.setBounds(PCPE_STICKER_PLACEMENT.x1, PCPE_STICKER_PLACEMENT.y1,
                PCPE_STICKER_PLACEMENT.x1 + PCPE_STICKER_PLACEMENT.width1,
                PCPE_STICKER_PLACEMENT.y1 + PCPE_STICKER_PLACEMENT.height1);
        // save and restore keep the rotation to this one sticker.
        canvas.save();
        canvas.rotate(PCPE_STICKER_PLACEMENT.angle1, drawable.getBounds().exactCenterX(), drawable.getBounds().exactCenterY());
        drawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Draws the text centred on the picture, a tenth of its height tall, in the chosen typeface
     * and either the chosen colour or the chosen fill image.
     */
    private void pcpe_mtd_place_text(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(pcpe_text_typeface);
        // A picture 1000 px tall gets 100 px text.
        paint.setTextSize(pcpe_bitmap_work.getHeight() / 10f);
        // CENTER makes x the horizontal midpoint; y is the baseline, so the text sits just above
        // the vertical centre.
        paint.setTextAlign(Paint.Align.CENTER);
        if (pcpe_text_fill != null) {
            // REPEAT tiles the fill image so that an image smaller than the text still covers all
            // of it.
            paint.setShader(new BitmapShader(pcpe_text_fill, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        } else {
            paint.setColor(pcpe_text_color);
        }
        new Canvas(pcpe_bitmap_work).drawText(text, pcpe_bitmap_work.getWidth() / 2f,
                pcpe_bitmap_work.getHeight() / 2f, paint);
    }

    /**
     * Composes the picture, what was applied to it and the frame into PCPE_done, and shows it.
     */
    private void pcpe_mtd_show() {
        // A fresh copy each time keeps the frame out of pcpe_bitmap_work, so stickers and text
        // stay under any later frame.
        PCPE_ACT_ASD_12.PCPE_done = pcpe_bitmap_work.copy(Bitmap.Config.ARGB_8888, true);
        if (pcpe_frame_id != 0) {
            Drawable frame = getResources().getDrawable(pcpe_frame_id);
            // The frame is stretched over the whole picture, whatever its own size.
            frame.setBounds(0, 0, pcpe_bitmap_work.getWidth(), pcpe_bitmap_work.getHeight());
            frame.draw(new Canvas(PCPE_ACT_ASD_12.PCPE_done));
        }
        pcpe_img_editor.setImageBitmap(PCPE_ACT_ASD_12.PCPE_done);
    }

    /**
     * Saves the composed picture as a new creation and opens the preview on it.
     */
    private void pcpe_mtd_save() {
        // This is the folder the start screen lists, so the saved file shows up there on return.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                PCPE_ACT_ASD_12.PCPE_str_photo_editing);
        folder.mkdirs();
        // The current time in milliseconds plus the shared extension makes the name, so each save
        // creates a new file.
        File file = new File(folder, System.currentTimeMillis() + PCPE_ACT_ASD_12.PCPE_FILE_EXTENSION);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 100.
            PCPE_ACT_ASD_12.PCPE_done.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            // On failure a toast is shown and the editor stays open with its work intact.
            Toast.makeText(this, "Please Try Again...", Toast.LENGTH_SHORT).show();
            return;
        }
        // The same pair of shared fields the start screen sets; together they make the preview
        // show this file instead of the last photo.
        PCPE_ACT_ASD_12.PCPE_file_path_creation = file;
        PCPE_ACT_ASD_12.PCPE_bln_creation = true;
        startActivity(new Intent(this, PCPE_ACT_ASD_2.class));
        overridePendingTransition(R.anim.activity_down_in, R.anim.activity_down_out);
        // Finishing means back from the preview does not return to this editor.
        finish();
    }
}
