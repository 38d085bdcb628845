package solnezo.selfie.expert.candy.camera.newcandy.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.bravozo.json.PCPE_Adnetwork5;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import solnezo.selfie.expert.candy.camera.newcandy.R;

/**
 * Start screen: opens the camera and lists the saved creations.
 */
public class PCPE_ACT_ASD_1 extends Activity {
    /**
     * Display height, stored here because the gallery rows are sized from it.
     */
    public static int height = 0;
    private PCPE_Creation_Adapter pcpe_creation_adapter;
    private ArrayList<PCPE_Creation_Item> pcpe_creation_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pcpe_asdfds_1_2);

        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        // Set on every onCreate, before the grid gets its adapter, so the rows read a non-zero
        // height.
        height = size.y;

        findViewById(R.id.pcpe_btn_start_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PCPE_ACT_ASD_1.this, PCPE_ACT_ASD_3.class));
            }
        });

        // The list is filled in onResume, which follows at once.
        pcpe_creation_list = new ArrayList<>();
        pcpe_creation_adapter = new PCPE_Creation_Adapter(this, R.layout.pcpe_asdfds_1_4, pcpe_creation_list);
        GridView pcpe_grid_creation = findViewById(R.id.pcpe_grid_creation);
        pcpe_grid_creation.setAdapter(pcpe_creation_adapter);
        pcpe_grid_creation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The preview shows this file instead of the last photo taken.
                PCPE_ACT_ASD_12.PCPE_bln_creation = true;
                // After each onResume the field and the adapter hold the same list, so position
                // picks the tapped row's file.
                PCPE_ACT_ASD_12.PCPE_file_path_creation = new File(pcpe_creation_list.get(position).pcpe_mtd_creation_image_path());
                startActivity(new Intent(PCPE_ACT_ASD_1.this, PCPE_ACT_ASD_2.class));
            }
        });
    }

    /**
     * Photos taken, edited or deleted on other screens show up when this one comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pcpe_creation_list = pcpe_mtd_creation_items();
        pcpe_creation_adapter.updateItems(pcpe_creation_list);
    }

    @Override
    public void onBackPressed() {
        // Back opens the PCPE_Adnetwork5 screen and finishes this one, so this screen is not left
        // on the back stack.
        startActivity(new Intent(this, PCPE_Adnetwork5.class));
        finish();
    }

    /**
     * One item per file in the app's Pictures folder, newest first, captioned with its date.
     */
    @SuppressLint("SimpleDateFormat")
    private ArrayList<PCPE_Creation_Item> pcpe_mtd_creation_items() {
        ArrayList<PCPE_Creation_Item> items = new ArrayList<>();
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                PCPE_ACT_ASD_12.PCPE_str_photo_editing).listFiles();
        // listFiles gives null when the folder does not exist or cannot be listed; the grid is
        // then empty.
        if (files == null) {
            return items;
        }
        // Comparing b before a puts the newest first, and Long.compare avoids the overflow that
        // subtracting timestamps could cause.
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        // Month names follow the device's default locale.
        SimpleDateFormat pcpe_date_format = new SimpleDateFormat("dd MMM yyyy HH:mm");
        for (File file : files) {
            items.add(new PCPE_Creation_Item(pcpe_date_format.format(new Date(file.lastModified())), file.getAbsolutePath()));
        }
        return items;
    }
}
