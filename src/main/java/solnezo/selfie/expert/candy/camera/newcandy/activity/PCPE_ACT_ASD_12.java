/*
 * Holds app-wide state in public static fields: display labels, store link prefixes, in-progress
 * bitmaps and files, flags, and fixed tables of drawable ids, font file names and colours. Because
 * the fields are shared through the class rather than through instances, a value written by one
 * screen is what the next reader sees until the process ends. As an Application subclass, its
 * onCreate sets up the shared ImageLoader once per process. Two static helpers stand apart from
 * that state: shuffleJsonArray reorders a JSONArray in place, and isNetworkConnection asks the
 * system whether any network is active.
 */
package solnezo.selfie.expert.candy.camera.newcandy.activity;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.util.Random;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.json.JSONArray;
import org.json.JSONException;

import solnezo.selfie.expert.candy.camera.newcandy.R;

/**
 * Static fields are initialised in declaration order when the class is first loaded, which matters
 * for values built from earlier ones, such as More_Apps.
 */
public class PCPE_ACT_ASD_12 extends Application {
    public static String PCPE_appname = "Perfect Selfie Camera";
    public static String PCPE_ename = "";
    public static String PCPE_moreapps = "Example+Studio";
    public static String adnetwork = "http://adnetwork.example/";

    /**
     * Built once from PCPE_moreapps when the class loads; assigning PCPE_moreapps later leaves
     * this string unchanged, so the two have to be updated together.
     */
    public static String More_Apps = "https://play.google.com/store/apps/developer?id=" + PCPE_moreapps;
    public static String Appicon = "";
    /**
     * This prefix and sameurl both end at the id parameter, so a package name has to be appended
     * before the URI points anywhere.
     */
    public static String link = "market://details?id=";
    public static String sameurl = "market://details?id=";

    public static String PCPE_str_photo_editing = "Perfect Selfie Camera";
    /**
     * A static Bitmap stays reachable for as long as a field references it, so setting the field
     * back to null is what lets its memory be reclaimed; these fields start null and need a null
     * check before use.
     */
    public static Bitmap PCPE_albm_img = null;
    public static Bitmap PCPE_crop_albm_img = null;
    public static File PCPE_file_path_creation = null;

    public static String PCPE_Done = "Done";
    public static String PCPE_apply = "Apply";
    public static String PCPE_effect = "Effects";
    public static String PCPE_frame = "Frames";
    public static String PCPE_sticker = "Stickers";
    public static String PCPE_add_txt = "Add Text";
    public static String PCPE_overlay = "Overlays";
    public static String PCPE_crop = "Crop";
    public static String PCPE_orientation = "Orientation";
    public static String PCPE_adjustment = "Adjustment";

    public static String PCPE_txt_addtxt_save = "My Name";

    public static String PCPE_FILE_EXTENSION = ".jpg";

    public static int PCPE_width = 250;
    public static int PCPE_height = 250;
    /**
     * These start at 0, unlike PCPE_width and PCPE_height, so integer division by them before they
     * are assigned throws ArithmeticException.
     */
    public static int width = 0;
    public static int height = 0;
    public static Bitmap PCPE_done = null;

    /**
     * The flags are boxed Booleans that start false; if null were ever assigned, an if test on the
     * flag would unbox it and throw NullPointerException.
     */
    public static Boolean PCPE_bln_creation = false;
    public static Boolean PCPE_return_asd = false;
    public static Boolean PCPE_for_stickers = false;
    /**
     * Unlike the fields above, this one and PCPE_bitmap_tmp have no initialiser and also start
     * null.
     */
    public static Bitmap PCPE_frame_bitmap;
    public static Boolean PCPE_tmp_bln_ee = false;


    public static Bitmap PCPE_bitmap_tmp;
    public static String PCPE_str_filename;
    /**
     * Fifty full-size frame ids. Index k here and index k in PCPE_array_small_frame carry the same
     * number suffix, so both arrays have to keep the same length and order when frames are added
     * or removed.
     */
    public static int[] PCPE_array_frame = new int[]{
            R.drawable.pcpe_frame_1, R.drawable.pcpe_frame_2,
            R.drawable.pcpe_frame_3, R.drawable.pcpe_frame_4, R.drawable.pcpe_frame_5,
            R.drawable.pcpe_frame_6, R.drawable.pcpe_frame_7, R.drawable.pcpe_frame_8,
            R.drawable.pcpe_frame_9, R.drawable.pcpe_frame_10, R.drawable.pcpe_frame_11,
            R.drawable.pcpe_frame_12, R.drawable.pcpe_frame_13, R.drawable.pcpe_frame_14,
            R.drawable.pcpe_frame_15, R.drawable.pcpe_frame_16, R.drawable.pcpe_frame_17,
            R.drawable.pcpe_frame_18, R.drawable.pcpe_frame_19, R.drawable.pcpe_frame_20,
            R.drawable.pcpe_frame_21, R.drawable.pcpe_frame_22, R.drawable.pcpe_frame_23,
            R.drawable.pcpe_frame_24, R.drawable.pcpe_frame_25, R.drawable.pcpe_frame_26,
            R.drawable.pcpe_frame_27, R.drawable.pcpe_frame_28, R.drawable.pcpe_frame_29,
            R.drawable.pcpe_frame_30, R.drawable.pcpe_frame_31, R.drawable.pcpe_frame_32,
            R.drawable.pcpe_frame_33, R.drawable.pcpe_frame_34, R.drawable.pcpe_frame_35,
            R.drawable.pcpe_frame_36, R.drawable.pcpe_frame_37, R.drawable.pcpe_frame_38,
            R.drawable.pcpe_frame_39, R.drawable.pcpe_frame_40, R.drawable.pcpe_frame_41,
            R.drawable.pcpe_frame_42, R.drawable.pcpe_frame_43, R.drawable.pcpe_frame_44,
            R.drawable.pcpe_frame_45, R.drawable.pcpe_frame_46, R.drawable.pcpe_frame_47,
            R.drawable.pcpe_frame_48, R.drawable.pcpe_frame_49, R.drawable.pcpe_frame_50};

    public static int[] PCPE_array_small_frame = new int[]{
            R.drawable.pcpe_small_frame_1, R.drawable.pcpe_small_frame_2,
            R.drawable.pcpe_small_frame_3, R.drawable.pcpe_small_frame_4, R.drawable.pcpe_small_frame_5,
            R.drawable.pcpe_small_frame_6, R.drawable.pcpe_small_frame_7, R.drawable.pcpe_small_frame_8,
            R.drawable.pcpe_small_frame_9, R.drawable.pcpe_small_frame_10, R.drawable.pcpe_small_frame_11,
            R.drawable.pcpe_small_frame_12, R.drawable.pcpe_small_frame_13, R.drawable.pcpe_small_frame_14,
            R.drawable.pcpe_small_frame_15, R.drawable.pcpe_small_frame_16, R.drawable.pcpe_small_frame_17,
            R.drawable.pcpe_small_frame_18, R.drawable.pcpe_small_frame_19, R.drawable.pcpe_small_frame_20,
            R.drawable.pcpe_small_frame_21, R.drawable.pcpe_small_frame_22, R.drawable.pcpe_small_frame_23,
            R.drawable.pcpe_small_frame_24, R.drawable.pcpe_small_frame_25, R.drawable.pcpe_small_frame_26,
            R.drawable.pcpe_small_frame_27, R.drawable.pcpe_small_frame_28, R.drawable.pcpe_small_frame_29,
            R.drawable.pcpe_small_frame_30, R.drawable.pcpe_small_frame_31, R.drawable.pcpe_small_frame_32,
            R.drawable.pcpe_small_frame_33, R.drawable.pcpe_small_frame_34, R.drawable.pcpe_small_frame_35,
            R.drawable.pcpe_small_frame_36, R.drawable.pcpe_small_frame_37, R.drawable.pcpe_small_frame_38,
            R.drawable.pcpe_small_frame_39, R.drawable.pcpe_small_frame_40, R.drawable.pcpe_small_frame_41,
            R.drawable.pcpe_small_frame_42, R.drawable.pcpe_small_frame_43, R.drawable.pcpe_small_frame_44,
            R.drawable.pcpe_small_frame_45, R.drawable.pcpe_small_frame_46, R.drawable.pcpe_small_frame_47,
            R.drawable.pcpe_small_frame_48, R.drawable.pcpe_small_frame_49, R.drawable.pcpe_small_frame_50};


    /**
     * Each sticker category is a label string followed by a six-entry drawable array. All 24
     * categories in this block have that shape, so a label and its array have to be edited
     * together.
     */
    public static String PCPE_animal_sticker = "Animal Sticker";
    public static int[] PCPE_array_animal_sticker = new int[]{
            R.drawable.pcpe_animal_s_1, R.drawable.pcpe_animal_s_2,
            R.drawable.pcpe_animal_s_3, R.drawable.pcpe_animal_s_4, R.drawable.pcpe_animal_s_5,
            R.drawable.pcpe_animal_s_6};

    public static String PCPE_birthday_sticker = "Birthday Sticker";
    public static int[] PCPE_array_birthday_sticker = new int[]{
            R.drawable.pcpe_birth_s_1, R.drawable.pcpe_birth_s_2,
            R.drawable.pcpe_birth_s_3, R.drawable.pcpe_birth_s_4, R.drawable.pcpe_birth_s_5,
            R.drawable.pcpe_birth_s_6};

    public static String PCPE_business_sticker = "Business Sticker";
    public static int[] PCPE_array_business_sticker = new int[]{
            R.drawable.pcpe_business_s_1, R.drawable.pcpe_business_s_2,
            R.drawable.pcpe_business_s_3, R.drawable.pcpe_business_s_4, R.drawable.pcpe_business_s_5,
            R.drawable.pcpe_business_s_6};

    public static String PCPE_natal_sticker = "Christmas Sticker";
    public static int[] PCPE_array_natal_sticker = new int[]{
            R.drawable.pcpe_natal_s_1, R.drawable.pcpe_natal_s_2,
            R.drawable.pcpe_natal_s_3, R.drawable.pcpe_natal_s_4, R.drawable.pcpe_natal_s_5,
            R.drawable.pcpe_natal_s_6};

    public static String PCPE_easter_sticker = "Easter Sticker";
    public static int[] PCPE_array_easter_sticker = new int[]{
            R.drawable.pcpe_easter_s_1, R.drawable.pcpe_easter_s_2,
            R.drawable.pcpe_easter_s_3, R.drawable.pcpe_easter_s_4, R.drawable.pcpe_easter_s_5,
            R.drawable.pcpe_easter_s_6};

    public static String PCPE_emoticon_sticker = "Emoticons Sticker";
    public static int[] PCPE_array_emoticons_sticker = new int[]{
            R.drawable.pcpe_emoticon_s_1, R.drawable.pcpe_emoticon_s_2,
            R.drawable.pcpe_emoticon_s_3, R.drawable.pcpe_emoticon_s_4, R.drawable.pcpe_emoticon_s_5,
            R.drawable.pcpe_emoticon_s_6};

    public static String PCPE_father_day_sticker = "Father day Sticker";
    public static int[] PCPE_array_father_day_sticker = new int[]{
            R.drawable.pcpe_father_s_1, R.drawable.pcpe_father_s_2,
            R.drawable.pcpe_father_s_3, R.drawable.pcpe_father_s_4, R.drawable.pcpe_father_s_5,
            R.drawable.pcpe_father_s_6};

    public static String PCPE_friendship_day_sticker = "Friendship Sticker";
    public static int[] PCPE_array_friendship_day_sticker = new int[]{
            R.drawable.pcpe_friend_s_1, R.drawable.pcpe_friend_s_2,
            R.drawable.pcpe_friend_s_3, R.drawable.pcpe_friend_s_4, R.drawable.pcpe_friend_s_5,
            R.drawable.pcpe_friend_s_6};

    public static String PCPE_fruit_sticker = "Fruits Sticker";
    public static int[] PCPE_array_fruits_sticker = new int[]{
            R.drawable.pcpe_fruit_s_1, R.drawable.pcpe_fruit_s_2,
            R.drawable.pcpe_fruit_s_3, R.drawable.pcpe_fruit_s_4, R.drawable.pcpe_fruit_s_5,
            R.drawable.pcpe_fruit_s_6};

    public static String PCPE_letter_sticker = "Letter Sticker";
    public static int[] PCPE_array_letter_sticker = new int[]{
            R.drawable.pcpe_letter_s_1, R.drawable.pcpe_letter_s_2,
            R.drawable.pcpe_letter_s_3, R.drawable.pcpe_letter_s_4, R.drawable.pcpe_letter_s_5,
            R.drawable.pcpe_letter_s_6};

    public static String PCPE_Love_sticker = "Love Sticker";
    public static int[] PCPE_array_love_sticker = new int[]{
            R.drawable.pcpe_love_s_1, R.drawable.pcpe_love_s_2,
            R.drawable.pcpe_love_s_3, R.drawable.pcpe_love_s_4, R.drawable.pcpe_love_s_5,
            R.drawable.pcpe_love_s_6};

    public static String PCPE_mother_day_sticker = "Mother day Sticker";
    public static int[] PCPE_array_mother_day_sticker = new int[]{
            R.drawable.pcpe_mother_s_1, R.drawable.pcpe_mother_s_2,
            R.drawable.pcpe_mother_s_3, R.drawable.pcpe_mother_s_4, R.drawable.pcpe_mother_s_5,
            R.drawable.pcpe_mother_s_6};

    public static String PCPE_music_sticker = "Music Sticker";
    public static int[] PCPE_array_music_sticker = new int[]{
            R.drawable.pcpe_music_s_1, R.drawable.pcpe_music_s_2,
            R.drawable.pcpe_music_s_3, R.drawable.pcpe_music_s_4, R.drawable.pcpe_music_s_5,
            R.drawable.pcpe_music_s_6};

    public static String PCPE_nature_sticker = "Nature Sticker";
    public static int[] PCPE_array_nature_sticker = new int[]{
            R.drawable.pcpe_nature_s_1, R.drawable.pcpe_nature_s_2,
            R.drawable.pcpe_nature_s_3, R.drawable.pcpe_nature_s_4, R.drawable.pcpe_nature_s_5,
            R.drawable.pcpe_nature_s_6};

    public static String PCPE_object_sticker = "Object Sticker";
    public static int[] PCPE_array_object_sticker = new int[]{
            R.drawable.pcpe_object_s_1,R.drawable.pcpe_object_s_2,
            R.drawable.pcpe_object_s_3,R.drawable.pcpe_object_s_4,R.drawable.pcpe_object_s_5,
            R.drawable.pcpe_object_s_6};

    public static String PCPE_pin_sticker = "Pins Sticker";
    public static int[] PCPE_array_pin_sticker = new int[]{
            R.drawable.pcpe_pin_s_1, R.drawable.pcpe_pin_s_2,
            R.drawable.pcpe_pin_s_3, R.drawable.pcpe_pin_s_4, R.drawable.pcpe_pin_s_5,
            R.drawable.pcpe_pin_s_6};

    public static String PCPE_ribbon_sticker = "Ribbons Sticker";
    public static int[] PCPE_array_ribbons_sticker = new int[]{
            R.drawable.pcpe_ribion_s_1, R.drawable.pcpe_ribion_s_2,
            R.drawable.pcpe_ribion_s_3, R.drawable.pcpe_ribion_s_4, R.drawable.pcpe_ribion_s_5,
            R.drawable.pcpe_ribion_s_6};

    public static String PCPE_sport_sticker = "Sport Sticker";
    public static int[] PCPE_array_sport_sticker = new int[]{
            R.drawable.pcpe_sport_s_1, R.drawable.pcpe_sport_s_2,
            R.drawable.pcpe_sport_s_3, R.drawable.pcpe_sport_s_4, R.drawable.pcpe_sport_s_5,
            R.drawable.pcpe_sport_s_6};

    public static String PCPE_summer_sticker = "Summer Sticker";
    public static int[] PCPE_array_summer_sticker = new int[]{
            R.drawable.pcpe_summer_s_1, R.drawable.pcpe_summer_s_2,
            R.drawable.pcpe_summer_s_3, R.drawable.pcpe_summer_s_4, R.drawable.pcpe_summer_s_5,
            R.drawable.pcpe_summer_s_6};

    public static String PCPE_sun_sticker = "Sun Sticker";
    public static int[] PCPE_array_sun_sticker = new int[]{
            R.drawable.pcpe_sun_s_1, R.drawable.pcpe_sun_s_2,
            R.drawable.pcpe_sun_s_3, R.drawable.pcpe_sun_s_4, R.drawable.pcpe_sun_s_5,
            R.drawable.pcpe_sun_s_6};

    public static String PCPE_transport_sticker = "Trasport Sticker";
    public static int[] PCPE_array_transport_sticker = new int[]{
            R.drawable.pcpe_transport_s_1,R.drawable.pcpe_transport_s_2,
            R.drawable.pcpe_transport_s_3,R.drawable.pcpe_transport_s_4,R.drawable.pcpe_transport_s_5
            ,R.drawable.pcpe_transport_s_6};

    public static String PCPE_water_sticker = "Water Sticker";
    public static int[] PCPE_array_water_sticker = new int[]{
            R.drawable.pcpe_water_s_1, R.drawable.pcpe_water_s_2,
            R.drawable.pcpe_water_s_3, R.drawable.pcpe_water_s_4, R.drawable.pcpe_water_s_5,
            R.drawable.pcpe_water_s_6};

    public static String PCPE_wedding_sticker = "Wedding Sticker";
    public static int[] PCPE_array_wedding_sticker = new int[]{
            R.drawable.pcpe_wedding_s_1, R.drawable.pcpe_wedding_s_2,
            R.drawable.pcpe_wedding_s_3, R.drawable.pcpe_wedding_s_4, R.drawable.pcpe_wedding_s_5,
            R.drawable.pcpe_wedding_s_6};

    public static String PCPE_winter_sticker = "Winter Sticker";
    public static int[] PCPE_array_winter_sticker = new int[]{
            R.drawable.pcpe_winter_s_1, R.drawable.pcpe_winter_s_2,
            R.drawable.pcpe_winter_s_3, R.drawable.pcpe_winter_s_4, R.drawable.pcpe_winter_s_5,
            R.drawable.pcpe_winter_s_6};


    /**
     * Eighteen font file names whose extensions mix .otf and .ttf, so each entry carries its own
     * extension and a name cannot be rebuilt from its index with a fixed suffix.
     */
    public static String[] PCPE_array_font_style = new String[]{
            "font_1.otf", "font_2.ttf",
            "font_3.ttf", "font_4.ttf", "font_5.ttf",
            "font_6.otf", "font_7.otf", "font_8.otf",
            "font_9.ttf", "font_10.otf", "font_11.otf",
            "font_12.otf", "font_13.ttf", "font_14.ttf",
            "font_15.ttf", "font_16.ttf", "font_17.otf",
            "font_18.ttf"};

    /**
     * The colours are parsed when the class loads. A malformed hex string here would make
     * parseColor throw IllegalArgumentException, which would fail class initialisation and make
     * every static member of the class unusable.
     */
    public static int[] PCPE_array_color_code = new int[]{
            Color.parseColor("#f44236"), Color.parseColor("#e91d62"),
            Color.parseColor("#9b27b0"), Color.parseColor("#3e50b4"),
            Color.parseColor("#2095f2"), Color.parseColor("#019587"),
            Color.parseColor("#4baf4f"), Color.parseColor("#fdc006")};

    /**
     * Nine ids, one more than PCPE_array_color_code holds; the last is pcpe_text_color_editing, so
     * index 8 exists here, but reading index 8 from the colour array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int[] PCPE_array_img_color = new int[]{
            R.drawable.pcpe_color_1, R.drawable.pcpe_color_2,
            R.drawable.pcpe_color_3, R.drawable.pcpe_color_4, R.drawable.pcpe_color_5,
            R.drawable.pcpe_color_6, R.drawable.pcpe_color_7, R.drawable.pcpe_color_8,
            R.drawable.pcpe_text_color_editing};

    /**
     * The candy, metal and texture tables hold twelve ids each, and the texture entries are
     * lettered a to l rather than numbered.
     */
    public static int[] PCPE_array_img_candy = new int[]{
            R.drawable.pcpe_candy_1, R.drawable.pcpe_candy_2,
            R.drawable.pcpe_candy_3, R.drawable.pcpe_candy_4, R.drawable.pcpe_candy_5,
            R.drawable.pcpe_candy_6, R.drawable.pcpe_candy_7, R.drawable.pcpe_candy_8,
            R.drawable.pcpe_candy_9, R.drawable.pcpe_candy_10, R.drawable.pcpe_candy_11,
            R.drawable.pcpe_candy_12};

    public static int[] PCPE_array_img_metal = new int[]{
            R.drawable.pcpe_metal_1, R.drawable.pcpe_metal_2,
            R.drawable.pcpe_metal_3, R.drawable.pcpe_metal_4, R.drawable.pcpe_metal_5,
            R.drawable.pcpe_metal_6, R.drawable.pcpe_metal_7, R.drawable.pcpe_metal_8,
            R.drawable.pcpe_metal_9, R.drawable.pcpe_metal_10, R.drawable.pcpe_metal_11,
            R.drawable.pcpe_metal_12};

    public static int[] PCPE_array_img_texture = new int[]{
            R.drawable.pcpe_texture_a, R.drawable.pcpe_texture_b,
            R.drawable.pcpe_texture_c, R.drawable.pcpe_texture_d, R.drawable.pcpe_texture_e,
            R.drawable.pcpe_texture_f, R.drawable.pcpe_texture_g, R.drawable.pcpe_texture_h,
            R.drawable.pcpe_texture_i, R.drawable.pcpe_texture_j, R.drawable.pcpe_texture_k,
            R.drawable.pcpe_texture_l};


    /**
     * The gallery and the exit grid load their images through the shared ImageLoader, which has
     * to be initialised once before its first use.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so the loader is ready when
        // the first screen asks for it, and createDefault binds it to the process-wide context
        // rather than to one activity.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /**
     * Shuffles in place and returns the same array object, so a caller holding the original
     * reference sees it reordered; an empty array skips the loop and comes back unchanged. A
     * JSONException from get propagates to the caller.
     */
    public static JSONArray shuffleJsonArray(JSONArray array) throws JSONException {
        // A new Random with its own seed is made on every call, so two calls do not repeat the
        // same order.
        Random rnd = new Random();
        // Fisher–Yates: walking i down from the last index, slot i is swapped with a random slot j
        // in 0..i, so every ordering is equally likely. For three items, i=2 picks j from 0..2,
        // i=1 picks from 0..1, and i=0 always picks 0 and swaps that item with itself.
        for (int i = array.length() - 1; i >= 0; i--) {
            int j = rnd.nextInt(i + 1);
            // The value at j is held aside before put overwrites slot j, which makes this a swap
            // rather than a copy.
            Object object = array.get(j);
            array.put(j, array.get(i));
            array.put(i, object);
        }
        return array;
    }

    /**
     * The result depends only on whether getActiveNetworkInfo reports an active network: null
     * gives false, and any non-null entry gives true.
     */
    public static boolean isNetworkConnection(Context c) {
        // CONNECTIVITY_SERVICE is inherited from Context, which Application extends, so it
        // resolves without a qualifier even in this static method.
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(CONNECTIVITY_SERVICE);

        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null;
    }
}
