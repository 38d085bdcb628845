/*
 * An activity that shows a grid of app icons read from a remote JSON feed and opens an entry's
 * link when its cell is tapped. onCreate stores the screen size and this app's own link in
 * PCPE_ACT_ASD_12's statics and wires the two buttons. If the network check passes, it builds the
 * image options and starts get_data. get_data fills the parallel url and icon lists in
 * PCPE_Adnetwork_Apps off the main thread, then calls set_data, which binds the icon list to the
 * grid through exit_adapter. The adapter and its click handler read those same static lists. A tap
 * writes the chosen index and url back into PCPE_Adnetwork_Apps.
 */
package com.bravozo.json;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import solnezo.selfie.expert.candy.camera.newcandy.R;
import solnezo.selfie.expert.candy.camera.newcandy.activity.PCPE_ACT_ASD_1;
import solnezo.selfie.expert.candy.camera.newcandy.activity.PCPE_ACT_ASD_12;

@SuppressWarnings("deprecation")
public class PCPE_Adnetwork5 extends Activity {

    /**
     * Created in set_data over PCPE_Adnetwork_Apps.pcpe_camera_appicons, once the feed task has
     * finished.
     */
    private exit_adapter pcpe_camera_ad_exit_adpt;
    private GridView pcpe_camera_ad_grid;
    /**
     * Built only when the network check passes; that is also the only path that starts the fetch,
     * so getView never runs without it.
     */
    private DisplayImageOptions pcpe_camera_displayimgop;
    /**
     * Backward only closes this screen; forward restarts the app at PCPE_ACT_ASD_1 on a cleared
     * task.
     */
    private Button pcpe_camera_backward, pcpe_camera_forward;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pcpe_asdfds_1_3);

        // The screen width stored here is what getView later uses to size each icon cell.
        Display display = this.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        PCPE_ACT_ASD_12.width = size.x;
        PCPE_ACT_ASD_12.height = size.y;
        try {
            // The store prefix plus this package is the app's own link, the same on every open.
            PCPE_ACT_ASD_12.sameurl = PCPE_ACT_ASD_12.link
                    + getPackageName();
            pcpe_camera_backward = findViewById(R.id.closebutton);
            pcpe_camera_forward = findViewById(R.id.nobutton);
            pcpe_camera_backward.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            pcpe_camera_forward.setOnClickListener(new View.OnClickListener() {

                @SuppressWarnings("deprecation")
                @SuppressLint("InlinedApi")
                @Override
                public void onClick(View v) {
                    Intent Exit = new Intent(getApplicationContext(),
                            PCPE_ACT_ASD_1.class);
                    // CLEAR_TASK empties the back stack only together with NEW_TASK, which a start
                    // from the application context needs as well; CLEAR_TOP is added to both.
                    Exit.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    Exit.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(Exit);
                    finish();
                }
            });
        } catch (Exception e1) {
            // Returning here skips the network check and the feed fetch below, so the grid stays
            // empty.
            return;
        }

        try {
            // Only on a true result are the image options built and the fetch started; otherwise a
            // toast is shown and no grid is set up.
            if (PCPE_ACT_ASD_12.isNetworkConnection(getApplicationContext())) {

                // Lifts every StrictMode restriction on the main thread from here on, so disk or
                // network calls made on it are not flagged.
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                        .permitAll().build();
                StrictMode.setThreadPolicy(policy);

                // Uses placeholder drawables for loading, an empty URI and a failure, and caches
                // in memory and on disk; RGB_565 uses 2 bytes per pixel instead of 4.
                pcpe_camera_displayimgop = new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.drawable.ic_stub)
                        .showImageForEmptyUri(R.drawable.ic_empty)
                        .showImageOnFail(R.drawable.ic_error).cacheInMemory(true)
                        .cacheOnDisk(true).considerExifParams(true)
                        .bitmapConfig(Bitmap.Config.RGB_565).build();
                // doInBackground runs on a worker thread, then onPostExecute runs set_data back on
                // the main thread.
                new get_data().execute();

            } else {
                Toast.makeText(getApplicationContext(),
                        "Please Cheack Your Internet Connection !!!",
                        Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {

        }
    }

    /***********************************************************************************
     * Grid Data
     **********************************************************************************/
    private void set_data() {
        try {

            // Called from onPostExecute after the lists are rebuilt, so a fetch that got nothing
            // yields an empty list and a grid with no cells.
            pcpe_camera_ad_grid = findViewById(R.id.mainGrid);

            pcpe_camera_ad_exit_adpt = new exit_adapter(
                    PCPE_Adnetwork_Apps.pcpe_camera_appicons);

            pcpe_camera_ad_grid.setAdapter(pcpe_camera_ad_exit_adpt);

        } catch (Exception e) {
        }
    }

    /************************************************************************************
     * Adapter
     ***********************************************************************************/
    public class exit_adapter extends BaseAdapter {

        /**
         * Only its size is used; getView reads icons from the static list directly, which is the
         * same list set_data passes in.
         */
        private ArrayList<String> arraylist;

        public exit_adapter(ArrayList<String> cat) {
            this.arraylist = cat;
        }

        @Override
        public int getCount() {
            return (arraylist.size());
        }

        @Override
        public Object getItem(int position) {
            // The click handler finds an entry by the view's tag, not through getItem or
            // getItemId.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint({"ViewHolder", "InflateParams"})
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View v = convertView;
            try {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // A new cell is inflated on every call and replaces the convertView held in v, so
                // no cell is reused.
                v = inflater.inflate(R.layout.pcpe_asdfds_1_1, null);

                final ImageView imgView = v.findViewById(R.id.appicon);
                // The width is divided by 2.1 and truncated to make a square icon. For example, a
                // 1080 px width gives 514 px, which leaves room for two cells per row.
                imgView.getLayoutParams().width = (int) (PCPE_ACT_ASD_12.width / 2.1);
                imgView.getLayoutParams().height = (int) (PCPE_ACT_ASD_12.width / 2.1);

                final ProgressBar pBAR = v.findViewById(R.id.pb);
                // Loads the icon URL at this position into the cell; the listeners below show,
                // advance and hide the cell's progress bar.
                ImageLoader.getInstance().displayImage(
                        PCPE_Adnetwork_Apps.pcpe_camera_appicons.get(position), imgView,
                        pcpe_camera_displayimgop, new SimpleImageLoadingListener() {

                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                                pBAR.setProgress(0);
                                pBAR.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view,
                                                        FailReason failReason) {
                                pBAR.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view,
                                                          Bitmap loadedImage) {
                                pBAR.setVisibility(View.GONE);
                            }
                        }, new ImageLoadingProgressListener() {

                    @Override
                    public void onProgressUpdate(String imageUri, View view,
                                                 int current, int total) {
                        // For example, 30000 of 120000 bytes gives 25. If total is zero, the float
                        // division gives Infinity (NaN when current is also zero), which
                        // Math.round turns into Integer.MAX_VALUE or 0.
                        pBAR.setProgress(Math.round(100.0f * current / total));
                    }
                });

                // The position is boxed as an Integer, whose hashCode is its own value, so the
                // click reads back the same index (tag 3 gives 3).
                v.setTag(position);
                v.setOnClickListener(new View.OnClickListener() {

                    @SuppressWarnings("deprecation")
                    @Override
                    public void onClick(View v) {
                        try {

                            PCPE_Adnetwork_Apps.pcpe_camera_pos = v.getTag().hashCode();
                            // Indexing the url list by the icon position works because
                            // doInBackground adds to both lists in the same loop step.
                            PCPE_Adnetwork_Apps.pcpe_camera_str_appurl = PCPE_Adnetwork_Apps.pcpe_camera_appurl
                                    .get(PCPE_Adnetwork_Apps.pcpe_camera_pos);


                            // Opens the url with ACTION_VIEW in whichever installed app handles
                            // its scheme.
                            Intent ads_intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(PCPE_Adnetwork_Apps.pcpe_camera_str_appurl));

                            try {
                                startActivity(ads_intent);

                            } catch (ActivityNotFoundException e) {
                                // Shown when startActivity finds no app for the url.
                                Toast.makeText(PCPE_Adnetwork5.this,
                                        "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG)
                                        .show();
                            }

                        } catch (Exception e) {
                        }
                    }
                });
            } catch (Exception e) {
            }
            // If inflation itself throws, v still holds convertView, which can be null for a
            // first-time cell.
            return v;
        }
    }

    @SuppressLint("NewApi")
    public class get_data extends AsyncTask<String, String, String> {

        final String TAG = "AsyncTaskParseJson.java";
        /**
         * Holds the feed's Applications array, shuffled if shuffling succeeds.
         */
        JSONArray jsonARRAY = null;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... arg0) {
            try {

                PCPE_Adnetwork_Feed get_string = new PCPE_Adnetwork_Feed();
                // The feed address is PCPE_ACT_ASD_12.adnetwork followed by exit.html; a null
                // result leaves both lists empty.
                final JSONObject jobject = get_string.fromjson(PCPE_ACT_ASD_12.adnetwork
                        + "exit.html");
                // Both lists are replaced before the null check, so a failed fetch leaves fresh
                // empty lists rather than old entries or null.
                PCPE_Adnetwork_Apps.pcpe_camera_appurl = new ArrayList<>();
                PCPE_Adnetwork_Apps.pcpe_camera_appicons = new ArrayList<>();
                if (jobject != null) {
                    // A missing Applications key throws JSONException, which is caught below and
                    // leaves both lists empty.
                    jsonARRAY = jobject.getJSONArray("Applications");

                    try {
                        // If shuffling throws, the array keeps its original order.
                        jsonARRAY = PCPE_ACT_ASD_12.shuffleJsonArray(jsonARRAY);
                    } catch (Exception e) {
                    }

                    for (int i = 0; i < jsonARRAY.length(); i++) {
                        JSONObject c = jsonARRAY.getJSONObject(i);
                        // An entry whose ap_link matches this app's own link, ignoring case, is
                        // replaced by PCPE_ACT_ASD_12.link and Appicon. Every other entry keeps
                        // its own link and icon.
                        if (PCPE_ACT_ASD_12.sameurl.equalsIgnoreCase(c
                                .getString("ap_link"))) {
                            PCPE_Adnetwork_Apps.pcpe_camera_appurl.add(PCPE_ACT_ASD_12.link);
                            PCPE_Adnetwork_Apps.pcpe_camera_appicons
                                    .add(PCPE_ACT_ASD_12.Appicon);
                        } else {
                            // The link is added before ap_icon is read, so an entry missing
                            // ap_icon ends the loop with the url list one entry longer than the
                            // icon list.
                            PCPE_Adnetwork_Apps.pcpe_camera_appurl
                                    .add(c.getString("ap_link"));
                            PCPE_Adnetwork_Apps.pcpe_camera_appicons.add(c
                                    .getString("ap_icon"));
                        }
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The result is unused; onPostExecute runs whether or not the fetch succeeded.
            return null;
        }

        protected void onPostExecute(String strFromDoInBg) {
            try {
                set_data();
            } catch (Exception e) {
            }

        }
    }
}
