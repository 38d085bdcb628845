/*
 * Runs a camera screen that shows the live preview through a GPUImage filter and saves filtered
 * photos. onCreate checks the camera permission first, and only when it is held does it build the
 * filter list, route every button to onClick and bind GPUImage to the GL surface. onResume opens
 * the camera through CameraLoader and onPause releases it. The shutter button and the volume-down
 * key share one path: either a CountDownTimer runs first, or the camera focuses and
 * pcpe_mtd_take_photos captures, rotates and saves the picture, then restarts the preview. The
 * click handlers and the loader share the camera id, the flash flags and mCameraInstance, and the
 * timer delay is kept in default SharedPreferences.
 */
package solnezo.selfie.expert.candy.camera.newcandy.activity;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.Size;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImage.OnPictureSavedListener;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

import solnezo.selfie.expert.candy.camera.newcandy.GPUImageFilterTools;
import solnezo.selfie.expert.candy.camera.newcandy.R;
import solnezo.selfie.expert.candy.camera.newcandy.utils.CameraHelper;

public class PCPE_ACT_ASD_3 extends Activity implements OnClickListener{
    /**
     * Filter now applied to the preview. It changes only through pcpe_mtd_filter_set, which
     * compares the class of a new filter against this one.
     */
    private GPUImageFilter pcpe_image_filter;
    /**
     * Adjuster built for pcpe_image_filter each time that filter is replaced. Filter buttons 31
     * and 32 use it to apply the value 100.
     */
    private GPUImageFilterTools.FilterAdjuster pcpe_filter_adjustment;
    /**
     * Renders the camera preview and the saved photo through pcpe_image_filter. It is bound to the
     * GL surface in onCreate, before pcpe_set_my_camera hands the camera to it.
     */
    private GPUImage pcpe_GPU_img;
    /**
     * Created on the UI thread each time the timer menu opens, so runnables posted from the label
     * thread run where views may be touched.
     */
    Handler pcpe_handler;
    private CameraHelper pcpe_camera_helper;
    /**
     * Stays null when onCreate returns early for a missing camera permission, and onResume and
     * onPause test for that.
     */
    private CameraLoader pcpe_camera_loader;
    /**
     * The camera opens on id 1 at start, or on id 0 when the device lacks a front or a back
     * camera. The flash code acts only on id 0.
     */
    private int pcpe_int_my_camera_id = 1;
    View pcpe_camera_click_view;
    private View pcpe_masking_view;
    /**
     * Read once in onCreate from the FEATURE_CAMERA_FLASH system feature. The flash code runs only
     * when it is true.
     */
    Boolean pcpe_boolean_has_flash = false;
    /**
     * The three flash flags hold one mode at a time and start at automatic. Each flash click moves
     * automatic to off, off to on, and on back to automatic.
     */
    Boolean pcpe_boolean_flash_automatic = true;
    Boolean pcpe_boolean_flash_off = false;
    Boolean pcpe_boolean_flash_on = false;
    /**
     * When true, a saved photo leaves the user on this screen instead of opening PCPE_ACT_ASD_2.
     */
    Boolean pcpe_boolean_continuous_selfie = false;
    /**
     * Cleared when a switch starts and set again at the end of pcpe_set_my_camera. A switch click
     * is ignored while it is false.
     */
    Boolean pcpe_boolean_switch_camera_ready = true;
    GPUImageFilterTools.FilterList pcpe_more_filter;
    /**
     * Type codes for getOutputMediaFile: 1 gives an IMG_ .jpg path, 2 gives a VID_ .mp4 path, and
     * any other value gives null.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;
    /**
     * Keeps the label-hiding thread in its loop. The runnable that thread posts clears it on the
     * UI thread.
     */
    Boolean pcpe_boolean_timer_label_shown =true;
    SeekBar pcpe_SB_timer;
    /**
     * Countdown for a timed capture. It is null until the first timed shot, which is why each
     * cancel call on it sits inside a try block.
     */
    CountDownTimer pcpe_CDT ;
    ImageButton img_btn_albm,imgbtn_flash,imgbtn_timer_capture;
    public static String pcpe_str_asd5="h";
    /**
     * True while the timer menu is open. The shutter and volume-down then start a countdown
     * instead of shooting at once.
     */
    private boolean pcpe_boolean_timer_on =false;
    private TextView pcpe_txt_timer_count;
    RelativeLayout  pcpe_rel_timer_menu;
    private CameraSizeComparator pcpe_size_comparator_camera;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pcpe_asdfds_1_);
        // When the permission is missing, the check has just requested it and every field below
        // stays unset. On a grant, onRequestPermissionsResult recreates the activity and this
        // block then runs.
        if(pcpe_permission_camera_response()){
        pcpe_size_comparator_camera = new CameraSizeComparator();
        // Stores the package name and the app name in static fields of PCPE_ACT_ASD_12.
        PCPE_ACT_ASD_12.PCPE_ename = getPackageName();
        PCPE_ACT_ASD_12.PCPE_appname = getResources().getString(R.string.app_name);    
        // Registers 33 named filter types. The filter buttons below pick entries by index from
        // GPUImageFilterTools.FilterList.filters.
        pcpe_more_filter = new GPUImageFilterTools.FilterList();
        pcpe_more_filter.addFilter("1977", GPUImageFilterTools.FilterType.I_1977);
        pcpe_more_filter.addFilter("Amaro", GPUImageFilterTools.FilterType.I_AMARO);
        pcpe_more_filter.addFilter("Brannan", GPUImageFilterTools.FilterType.I_BRANNAN);
        pcpe_more_filter.addFilter("Earlybird", GPUImageFilterTools.FilterType.I_EARLYBIRD);
        pcpe_more_filter.addFilter("Hefe", GPUImageFilterTools.FilterType.I_HEFE);
        pcpe_more_filter.addFilter("Hudson", GPUImageFilterTools.FilterType.I_HUDSON);
        pcpe_more_filter.addFilter("Inkwell", GPUImageFilterTools.FilterType.I_INKWELL);
        pcpe_more_filter.addFilter("Lomo", GPUImageFilterTools.FilterType.I_LOMO);
        pcpe_more_filter.addFilter("LordKelvin", GPUImageFilterTools.FilterType.I_LORDKELVIN);
        pcpe_more_filter.addFilter("Nashville", GPUImageFilterTools.FilterType.I_NASHVILLE);
        pcpe_more_filter.addFilter("Rise", GPUImageFilterTools.FilterType.I_RISE);
        pcpe_more_filter.addFilter("Sierra", GPUImageFilterTools.FilterType.I_SIERRA);
        pcpe_more_filter.addFilter("sutro", GPUImageFilterTools.FilterType.I_SUTRO);
        pcpe_more_filter.addFilter("Toaster", GPUImageFilterTools.FilterType.I_TOASTER);
        pcpe_more_filter.addFilter("Valencia", GPUImageFilterTools.FilterType.I_VALENCIA);
        pcpe_more_filter.addFilter("Walden", GPUImageFilterTools.FilterType.I_WALDEN);
        pcpe_more_filter.addFilter("Xproll", GPUImageFilterTools.FilterType.I_XPROII);
        pcpe_more_filter.addFilter("Contrast", GPUImageFilterTools.FilterType.CONTRAST);
        pcpe_more_filter.addFilter("Brightness", GPUImageFilterTools.FilterType.BRIGHTNESS);
        pcpe_more_filter.addFilter("Sepia", GPUImageFilterTools.FilterType.SEPIA);
        pcpe_more_filter.addFilter("Vignette", GPUImageFilterTools.FilterType.VIGNETTE);
        pcpe_more_filter.addFilter("ToneCurve", GPUImageFilterTools.FilterType.TONE_CURVE);
        pcpe_more_filter.addFilter("Lookup (Amatorka)", GPUImageFilterTools.FilterType.LOOKUP_AMATORKA);
        pcpe_more_filter.addFilter("SOBEL_EDGE_DETECTION", GPUImageFilterTools.FilterType.SOBEL_EDGE_DETECTION);
        pcpe_more_filter.addFilter("SHARPEN", GPUImageFilterTools.FilterType.SHARPEN);
        pcpe_more_filter.addFilter("GRAYSCALE", GPUImageFilterTools.FilterType.GRAYSCALE);
        pcpe_more_filter.addFilter("FILTER_GROUP", GPUImageFilterTools.FilterType.FILTER_GROUP);
        pcpe_more_filter.addFilter("Posterize", GPUImageFilterTools.FilterType.POSTERIZE);
        pcpe_more_filter.addFilter("Invert", GPUImageFilterTools.FilterType.INVERT);
        pcpe_more_filter.addFilter("Hue", GPUImageFilterTools.FilterType.HUE);
        pcpe_more_filter.addFilter("Monochrome", GPUImageFilterTools.FilterType.MONOCHROME);
        pcpe_more_filter.addFilter("Emboss", GPUImageFilterTools.FilterType.EMBOSS);
        pcpe_more_filter.addFilter("Highlight Shadow", GPUImageFilterTools.FilterType.HIGHLIGHT_SHADOW);
        // The shutter, flash, timer, album, switch and 32 filter-thumbnail views all report to
        // onClick, which dispatches on the view id.
        findViewById(R.id.img_btn_take_photo).setOnClickListener(this);
        findViewById(R.id.imgbtn_flashlight).setOnClickListener(this);
        findViewById(R.id.imgbtn_timer).setOnClickListener(this);
        findViewById(R.id.imgbtn_album).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_1).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_2).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_3).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_4).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_5).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_6).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_7).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_8).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_9).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_10).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_11).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_12).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_13).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_14).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_15).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_16).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_17).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_18).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_19).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_20).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_21).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_22).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_23).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_24).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_25).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_26).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_27).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_28).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_29).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_30).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_31).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_32).setOnClickListener(this);
        img_btn_albm=findViewById(R.id.imgbtn_album);
        imgbtn_flash=findViewById(R.id.imgbtn_flashlight);
        // Starts the album button on the continuous-mode-off icon, which matches the initial false
        // of pcpe_boolean_continuous_selfie.
        img_btn_albm.setImageResource(R.drawable.pcpe_high_image_17);
        pcpe_masking_view=findViewById(R.id.pcpe_full_screen_masking);
        pcpe_txt_timer_count=findViewById(R.id.pcpe_timer_count);
        imgbtn_timer_capture=findViewById(R.id.img_btn_take_photo);
        pcpe_SB_timer=findViewById(R.id.pcpe_sb_timer);
        pcpe_rel_timer_menu = findViewById(R.id.pcpe_rel_timing_menu);
        // GPUImage draws into this GLSurfaceView. pcpe_mtd_take_photos looks up the same view to
        // pause and resume its rendering during a save.
        pcpe_GPU_img = new GPUImage(this);        
        pcpe_GPU_img.setGLSurfaceView(findViewById(R.id.pcpe_surface_view));
        pcpe_camera_helper = new CameraHelper(this);
        pcpe_camera_loader = new CameraLoader();
        pcpe_camera_click_view = findViewById(R.id.imgbtn_click_camera);
        pcpe_camera_click_view.setOnClickListener(this);
        // A device with both a front and a back camera keeps the switch button and starts on id 1.
        // Otherwise the button is hidden and id 0 is used, which is the only id the flash controls
        // act on.
        if(pcpe_camera_helper.hasFrontCamera() && pcpe_camera_helper.hasBackCamera()){
        }
        else{
            pcpe_camera_click_view.setVisibility(View.GONE);
            pcpe_int_my_camera_id = 0;
        }
        pcpe_boolean_has_flash = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        // The seek bar progress is the countdown delay in seconds. Each change is stored at once,
        // and the count label shows only while the thumb is dragged.
        pcpe_SB_timer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar SeekBars, int timedelayed, boolean timeavalable) {
                pcpe_txt_timer_count.setText(""+SeekBars.getProgress());
                // Stores the value under getCaptureTimeDelay, where the next countdown reads it.
                // The setProgress(3) call from the timer button also lands here when it changes
                // the value.
                pcpe_mtd_set_delay_time(timedelayed);
            }
            @Override
            public void onStartTrackingTouch(SeekBar SeekBars) {
                pcpe_txt_timer_count.setText(""+SeekBars.getProgress());
                pcpe_txt_timer_count.setVisibility(View.VISIBLE);
            }
            @Override
            public void onStopTrackingTouch(SeekBar SeekBars) {
                pcpe_txt_timer_count.setVisibility(View.GONE);
            }
        });
        }
    }
   
    @Override
    protected void onResume() {
        super.onResume();        
        // The loader is null when the permission was missing at onCreate, so no camera is opened
        // in that case.
        if (pcpe_camera_loader != null) {
            // Opens the camera by the current id, so a camera picked by switching is reopened
            // after a pause.
            pcpe_camera_loader.pcpe_set_my_camera(pcpe_int_my_camera_id);
        }
    }
    @Override    
    protected void onPause() {
        // The camera is released on every pause and reopened in onResume. While this activity
        // holds a camera, no other app can open it.
        if (pcpe_camera_loader != null) {
            pcpe_camera_loader.onPause();
        }
        super.onPause();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles continuous selfie mode and swaps the album icon to show the new state. The
            // save callback reads the flag.
            case R.id.imgbtn_album:
                try{
                   if(pcpe_boolean_continuous_selfie){
                       pcpe_boolean_continuous_selfie=false;
                       img_btn_albm.setImageResource(R.drawable.pcpe_high_image_17);
                       Toast.makeText(this, "Continues Selfie Mode OFF", Toast.LENGTH_SHORT).show();
                   }
                   else{
                       pcpe_boolean_continuous_selfie=true;
                       img_btn_albm.setImageResource(R.drawable.pcpe_high_image_5);
                       Toast.makeText(this, "Continues Selfie Mode ON", Toast.LENGTH_SHORT).show();
                   }
                }catch(Exception E){
                }
                break;
            // Closing the menu only hides it. Opening it shows the menu, resets the delay to 3
            // seconds and shows the count label for about a second.
            case R.id.imgbtn_timer:
                try{
                    if(pcpe_boolean_timer_on){
                        pcpe_boolean_timer_on=false;
                        pcpe_rel_timer_menu.setVisibility(View.GONE);
                    }
                    else{
                        pcpe_rel_timer_menu.setVisibility(View.VISIBLE);
                        pcpe_boolean_timer_on=true;
                        pcpe_SB_timer.setProgress(3);
                        pcpe_txt_timer_count.setText("3");
                        pcpe_txt_timer_count.setVisibility(View.VISIBLE);
                        pcpe_boolean_timer_label_shown=true;
                        pcpe_handler=new Handler();
                        // Each pass sleeps one second and then posts a runnable that hides the
                        // label and clears the flag that ends the loop.
                        new Thread(new Runnable() {
                            public void run() {
                                while(pcpe_boolean_timer_label_shown){
                                    try {
                                        Thread.sleep(1000);
                                        pcpe_handler.post(new Runnable() {
                                            public void run() {
                                                pcpe_boolean_timer_label_shown=false;
                                                pcpe_txt_timer_count.setVisibility(View.GONE);
                                            }
                                        });
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }).start();
                    }
                }catch(Exception E){                   
                }
                break;
            // With the timer on, any running countdown is cancelled and a fresh one is started.
            // Pressing again therefore restarts the count instead of adding a second timer.
            case R.id.img_btn_take_photo:
                try{
                    if(pcpe_boolean_timer_on){
                        // On the first timed shot pcpe_CDT is null, and the resulting exception is
                        // caught here so the new timer is still created.
                        try{
                            pcpe_CDT.cancel();
                            pcpe_masking_view.setVisibility(View.GONE);
                            pcpe_txt_timer_count.setVisibility(View.GONE);
                            imgbtn_timer_capture.setImageResource(R.drawable.pcpe_clik_camera);
                        }catch(Exception es){
                            es.printStackTrace();
                        }
                          
                        imgbtn_timer_capture.setImageResource(R.drawable.pcpe_snoozebefore);
                        // Runs for (delay + 3) × 800 ms and ticks every 800 ms. Each tick shows
                        // millisUntilFinished / 800 − 2. Take a delay of 3 (4800 ms) with each
                        // tick arriving a little after its 800 ms mark: the values fall just below
                        // 4800, 4000, 3200 and 2400. That gives quotients 5, 4, 3 and 2, so the
                        // label shows 3, 2 and 1, and the quotient-2 tick starts the capture.
                        pcpe_CDT=new CountDownTimer((pcpe_mtd_delay_get_capturetime()+3)*800, 800) {
                            @SuppressLint("NewApi")
                            public void onTick(long longtime) {
                                // Cancelling here stops further ticks, so onFinish does not run
                                // for a countdown that reached its capture.
                                if(longtime/800==2){
                                    cancel();
                                    pcpe_txt_timer_count.setVisibility(View.GONE);
                                    pcpe_masking_view.setVisibility(View.VISIBLE); 
                                    pcpe_mtd_capture_delay_time();                                                 
                                }
                                else{
                                    // Keeps the label from ever showing 0 or a negative count.
                                    if((longtime/800)-2 > 0)
                                    {
                                        pcpe_txt_timer_count.setVisibility(View.VISIBLE);
                                        pcpe_txt_timer_count.setText(""+((longtime/800)-2));
                                    }
                                }
                            }
                            public void onFinish() {
                               pcpe_txt_timer_count.setVisibility(View.GONE);
                            }
                        }.start();
                        
                    }
                    else{
                        // If the camera is already in continuous-picture focus, which
                        // pcpe_set_my_camera sets when supported, the shot is taken at once.
                        // Otherwise an autofocus pass runs first, and its callback takes the shot
                        // whether or not focus succeeded.
                        if(pcpe_camera_loader.mCameraInstance.getParameters().getFocusMode().equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)){
                            pcpe_mtd_take_photos();
                        }
                        else{
                        pcpe_camera_loader.mCameraInstance.autoFocus(new AutoFocusCallback() {
                            @Override
                            public void onAutoFocus(boolean success, Camera camera) {
                                pcpe_mtd_take_photos();
                            }
                        });
                        }
                    }
                   
                }catch(Exception e){
                 }
                break;
            // Only camera id 0 with a flash reacts. The flag cycle advances first. The new mode
            // and its icon are then applied only if that mode is among the camera's supported
            // flash modes; otherwise parameters and icon stay as they were. A null supported-mode
            // list throws inside this try, which skips setParameters.
            case R.id.imgbtn_flashlight:
                try{
                if(pcpe_int_my_camera_id == 0){
                    Camera.Parameters parameters = pcpe_camera_loader.mCameraInstance.getParameters();
                    if(pcpe_boolean_has_flash == true){
                    if(pcpe_boolean_flash_automatic){
                        pcpe_boolean_flash_automatic=false;
                        pcpe_boolean_flash_on=false;
                        pcpe_boolean_flash_off=true;
                    }
                    else if(pcpe_boolean_flash_on){
                        pcpe_boolean_flash_automatic=true;
                        pcpe_boolean_flash_on=false;
                        pcpe_boolean_flash_off=false;
                    }
                    else if(pcpe_boolean_flash_off){
                        pcpe_boolean_flash_automatic=false;
                        pcpe_boolean_flash_on=true;
                        pcpe_boolean_flash_off=false;
                    }
                    imgbtn_flash = findViewById(R.id.imgbtn_flashlight);
                    List<String> flashList = null;
                    if (pcpe_camera_loader.mCameraInstance != null) {
                        parameters = pcpe_camera_loader.mCameraInstance.getParameters();
                        flashList = parameters.getSupportedFlashModes();
                    }
                    if(pcpe_boolean_flash_automatic && flashList.contains(Camera.Parameters.FLASH_MODE_AUTO)){
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                        imgbtn_flash.setImageResource(R.drawable.pcpe_high_image_7);
                    }
                    else if(pcpe_boolean_flash_on  && flashList.contains(Camera.Parameters.FLASH_MODE_ON)){
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                        imgbtn_flash.setImageResource(R.drawable.pcpe_high_image_10);
                    }
                    else if(pcpe_boolean_flash_off && flashList.contains(Camera.Parameters.FLASH_MODE_OFF)){
                        imgbtn_flash.setImageResource(R.drawable.pcpe_high_image_9);
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    }
                   }
                    pcpe_camera_loader.mCameraInstance.setParameters(parameters);
                }
                }catch(Exception exx){
                    
                }
                break;
            // Ignored while pcpe_boolean_switch_camera_ready is false. pcpe_set_my_camera sets it
            // true once the new camera is configured.
            case R.id.imgbtn_click_camera:
                try{
                if(pcpe_boolean_switch_camera_ready){
                    pcpe_boolean_switch_camera_ready=false;
                    pcpe_camera_loader.switchCamera();
                }
                }catch(Exception E){}
                break;
            // Each thumbnail applies one entry of GPUImageFilterTools.FilterList.filters. Buttons
            // 2 to 18 use index n − 1 and buttons 19 to 32 use index n. Button 1 uses index 21 and
            // button 21 uses index 0.
            case R.id.pcpe_hsv_img_1:{
                try{
                    pcpe_mtd_filter_set(GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterList.filters.get(21)));
                    }catch(Exception E){}
                }
                break;
            case R.id.pcpe_hsv_img_2:{
                try{
                    pcpe_mtd_filter_set(GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterList.filters.get(1)));
                }catch(Exception E){}
            }
            break;
            case R.id.pcpe_hsv_img_3:{
                try{
                    pcpe_mtd_filter_set(GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterList.filters.get(2)));
                }catch(Exception E){}
            }
            break;
            case R.id.pcpe_hsv_img_4:{
                try{
                    pcpe_mtd_filter_set(GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterList.filters.get(3)));
                }catch(Exception E){}
            }
            break;
            case R.id.pcpe_hsv_img_5:{
                try{
                    pcpe_mtd_filter_set(GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterList.filters.get(4)));
                }catch(Exception E){}
            }
            break;
            case R.id.pcpe_hsv_img_6:{
                try{
                    pcpe_mtd_filter_set(GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterList.filters.get(5)));
                }catch(Exception E){}
            }
            break;
            case R.id.pcpe_hsv_img_7:{
                try{
                    pcpe_mtd_filter_set(GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterList.filters.get(6)));
                }catch(Exception E){}
            }
            break;
            case R.id.pcpe_hsv_img_8:{
                try{
                    pcpe_mtd_filter_set(GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterList.filters.get(7)));
                }catch(Exception E){}
            }
            break;
            case R.id.pcpe_hsv_img_9:{
                try{
                    pcpe_mtd_filter_set(GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterList.filters.get(8)));
                }catch(Exception E){}
            }
            break;
            case R.id.pcpe_hsv_img_10:{
                try{
                    pcpe_mtd_filter_set(GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterList.filters.get(9)));
                }catch(Exception E){}
            }
            break;
            case R.id.pcpe_hsv_img_11:{
                try{
                    pcpe_mtd_filter_set(GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterList.filters.get(10)));
                }catch(Exception E){}
            }
            break;
            case R.id.pcpe_hsv_img_12:{
                try{
                    pcpe_mtd_filter_set(GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterList.filters.get(11)));
                }catch(Exception E){}
            }
            break;
            case R.id.pcpe_hsv_img_13:{
                try{
                    pcpe_mtd_filter_set(GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterList.filters.get(12)));
                }catch(Exception E){}
            }
            break;
            case R.id.pcpe_hsv_img_14:{
                try{
                    pcpe_mtd_filter_set(GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterList.filters.get(13)));
                }catch(Exception E){}
            }
            break;
            case R.id.pcpe_hsv_img_15:{
                try{
                    pcpe_mtd_filter_set(GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterList.filters.get(14)));
                }catch(Exception E){}
            }
            break;
            case R.id.pcpe_hsv_img_16:{
                try{
                    pcpe_mtd_filter_set(GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterList.filters.get(15)));
                }catch(Exception E){}
            }
            break;
            case R.id.pcpe_hsv_img_17:{
                try{
                    pcpe_mtd_filter_set(GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterList.filters.get(16)));
                }catch(Exception E){}
            }
            break;
            case R.id.pcpe_hsv_img_18:{
                try{
                    pcpe_mtd_filter_set(GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterList.filters.get(17)));
                }catch(Exception E){}
            }
            break;
            case R.id.pcpe_hsv_img_19:{
                try{
                    pcpe_mtd_filter_set(GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterList.filters.get(19)));
                }catch(Exception E){}
            }
            break;
            case R.id.pcpe_hsv_img_20:{
                try{
                    pcpe_mtd_filter_set(GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterList.filters.get(20)));
                }catch(Exception E){}
            }
            break;
            case R.id.pcpe_hsv_img_21:{
                try{
                    pcpe_mtd_filter_set(GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterList.filters.get(0)));
                }catch(Exception E){}
            }
            break;
            case R.id.pcpe_hsv_img_22:{
                try{
                    pcpe_mtd_filter_set(GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterList.filters.get(22)));
                }catch(Exception E){}
            }
            break;
            case R.id.pcpe_hsv_img_23:{
                try{
                    pcpe_mtd_filter_set(GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterList.filters.get(23)));
                }catch(Exception E){}
            }
            break;
            case R.id.pcpe_hsv_img_24:{
                try{
                    pcpe_mtd_filter_set(GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterList.filters.get(24)));
                }catch(Exception E){}
            }
            break;
            case R.id.pcpe_hsv_img_25:{
                try{
                    pcpe_mtd_filter_set(GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterList.filters.get(25)));
                }catch(Exception E){}
            }
            break;
            case R.id.pcpe_hsv_img_26:{
                try{
                    pcpe_mtd_filter_set(GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterList.filters.get(26)));
                }catch(Exception E){}
            }
            break;
            case R.id.pcpe_hsv_img_27:{
                try{
                    pcpe_mtd_filter_set(GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterList.filters.get(27)));
                }catch(Exception E){}
            }
            break;
            case R.id.pcpe_hsv_img_28:{
                try{
                    pcpe_mtd_filter_set(GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterList.filters.get(28)));
                }catch(Exception E){}
            }
            break;
            case R.id.pcpe_hsv_img_29:{
                try{
                    pcpe_mtd_filter_set(GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterList.filters.get(29)));
                }catch(Exception E){}
            }
            break;
            case R.id.pcpe_hsv_img_30:{
                try{
                    pcpe_mtd_filter_set(GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterList.filters.get(30)));
                }catch(Exception E){}
            }
            break;
            case R.id.pcpe_hsv_img_31:{
                try{
                    pcpe_mtd_filter_set(GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterList.filters.get(31)));
                    // After the filter is set, its adjuster receives 100. If the chosen filter has
                    // the same class as the current one, no new adjuster is built and the existing
                    // adjuster receives the value.
                    if (pcpe_filter_adjustment != null) {
                        pcpe_filter_adjustment.adjust(100);
                   }
                }catch(Exception E){}
            }
            break;
            case R.id.pcpe_hsv_img_32:{
                try{
                    pcpe_mtd_filter_set(GPUImageFilterTools.createFilterForType(this, GPUImageFilterTools.FilterList.filters.get(32)));
                    if (pcpe_filter_adjustment != null) {
                        pcpe_filter_adjustment.adjust(100);
                   }
                }catch(Exception E){}
            }
            break;
        }
    }
    
    /**
     * Sorts the caller's list in place by ascending width, then returns the first size wider than
     * i whose ratio is within 0.2 of 1.33. Example with 640x480, 1280x720 and 1600x1200 and i =
     * 800: 640 is too narrow, and 1280x720 has ratio 1.78 and fails, so 1600x1200 is returned. If
     * no size matches, j equals the list size and get throws IndexOutOfBoundsException.
     */
    public Size getPreviewSize(List<Camera.Size> pcpe_list_size, int i){
        Collections.sort(pcpe_list_size, pcpe_size_comparator_camera); 
        int j=0;
        for (Size s : pcpe_list_size) {
            if ((s.width > i) && equalRate(s, 1.33f)) {  
                break;  
            }
            j++;
        }
        return pcpe_list_size.get(j);  
    }
    
    /**
     * Runs the same search as getPreviewSize with a fresh comparator, but returns null when
     * nothing matches.
     */
    public Size getPictureSize(List<Camera.Size> pcpe_list_size, int i){
        pcpe_size_comparator_camera = new CameraSizeComparator();  
        Collections.sort(pcpe_list_size, pcpe_size_comparator_camera); 
        int j=0;
        for (Size s : pcpe_list_size) {
            if ((s.width > i) && equalRate(s, 1.33f)) {  
                break;  
            }
            j++;
        }
        // no matching size: the caller keeps the current picture size
        return j < pcpe_list_size.size() ? pcpe_list_size.get(j) : null;  
    }
    
    /**
     * Width divided by height must lie within 0.2 of rate. For 1.33 that admits ratios from 1.13
     * to 1.53, so 4:3 (1.33), 5:4 (1.25) and 3:2 (1.5) pass, while 16:9 (1.78) fails.
     */
    public boolean equalRate(Size s, float rate) {  
        float r = (float) (s.width) / (float) (s.height);  
        if (Math.abs(r - rate) <= 0.2) {  
            return true;  
        } 
        else{  
            return false;  
        }  
    }

    /**
     * Orders sizes by width alone. Sizes of equal width compare as 0, and because Collections.sort
     * is stable they keep their original relative order.
     */
    public class CameraSizeComparator implements Comparator<Size>   
    {  
      @Override
      public int compare(Size lhs, Size rhs)   
      {  
        if(lhs.width == rhs.width){  
          return 0;  
        }  
        else if(lhs.width > rhs.width){  
          return 1;  
        }  
        else{  
          return -1;  
        }  
      }  
    }
    /**
     * Sets the picture size and the JPEG rotation, then takes a picture. The JPEG bytes pass
     * through a temporary file, a decoded bitmap, pcpe_mtd_rotate_bitmap and
     * GPUImage.saveToPictures, which applies the current filter. An exception thrown before
     * takePicture returns is swallowed, and then no photo is taken.
     */
    private void pcpe_mtd_take_photos() {
        try{
            Camera.Parameters params = pcpe_camera_loader.mCameraInstance.getParameters();
            List<Camera.Size> sizes = pcpe_camera_loader.mCameraInstance.getParameters().getSupportedPictureSizes();
           
            // Picks the narrowest size wider than 800 pixels with a ratio near 4:3. If there is
            // none, the camera keeps its current picture size.
            Camera.Size pictureS = getPictureSize(sizes, 800);
            if(pictureS != null){
                params.setPictureSize(pictureS.width, pictureS.height);
            }
            // Asks the camera to rotate the JPEG by 90 degrees. The camera may turn the pixels or
            // only write an EXIF orientation tag, and BitmapFactory ignores EXIF orientation when
            // decoding.
            params.setRotation(90);
            pcpe_camera_loader.mCameraInstance.setParameters(params);
           
            for(Camera.Size size2 : pcpe_camera_loader.mCameraInstance.getParameters().getSupportedPictureSizes()) {
                Log.i("ASDF", "Supported: " + size2.width + "x" + size2.height);
            }
            // Only the JPEG callback is passed. The preview stops once a picture is taken, which
            // is why the save callback calls camera.startPreview.
            pcpe_camera_loader.mCameraInstance.takePicture(null, null, new PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, final Camera camera) {
                // The raw JPEG goes to a timestamped file in the public Pictures folder so
                // BitmapFactory can decode it from disk.
                final File pictureFile = getOutputMediaFile(MEDIA_TYPE_IMAGE);
                if (pictureFile == null){
                    Log.d("ASDF", "Error creating media file, check storage permissions");
                    return;
                } 
    
                // With no temporary file there is nothing to decode, so the callback returns.
                try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
                    fos.write(data);
                } catch (FileNotFoundException e) {
                    Log.d("ASDF", "File not found: " + e.getMessage());
                    return;
                } catch (IOException e) {
                    Log.d("ASDF", "Error accessing file: " + e.getMessage());
                    return;
                }

                // The GL view renders only on demand while the bitmap is saved, and the save
                // callback sets it back to continuous rendering.
                Bitmap loadedBitmap = BitmapFactory.decodeFile(pictureFile.getAbsolutePath());
                final GLSurfaceView view = findViewById(R.id.pcpe_surface_view);
                view.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
                // The file name is the current time in milliseconds plus .jpg. It is stored in a
                // static field of PCPE_ACT_ASD_12 and also passed to the save.
                PCPE_ACT_ASD_12.PCPE_str_filename= System.currentTimeMillis()+".jpg";
                // saveToPictures renders the rotated bitmap through the current filter and writes
                // it under the Pictures folder named by PCPE_ACT_ASD_12.PCPE_str_photo_editing.
                // The listener runs once the file is written.
                pcpe_GPU_img.saveToPictures(pcpe_mtd_rotate_bitmap(loadedBitmap), PCPE_ACT_ASD_12.PCPE_str_photo_editing,PCPE_ACT_ASD_12.PCPE_str_filename, new OnPictureSavedListener() {
                    @Override
                    public void onPictureSaved(final Uri uri) {
                        try {
                            PCPE_ACT_ASD_12.PCPE_bln_creation=false;
                            // Deletes the temporary raw file so that only the filtered copy
                            // remains.
                            pictureFile.delete();
                            // Restarts the preview that stopped on takePicture, then resumes
                            // continuous rendering of the GL view.
                            camera.startPreview();
                            view.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
                            
                            // In continuous mode the screen stays ready for the next shot.
                            // Otherwise PCPE_ACT_ASD_2 opens with the down-slide animations.
                            if(pcpe_boolean_continuous_selfie){
                            }
                            else{
                                Intent intentshare = new Intent(PCPE_ACT_ASD_3.this, PCPE_ACT_ASD_2.class);
                                startActivity(intentshare);
                                overridePendingTransition(R.anim.activity_down_in, R.anim.activity_down_out);
                            }
                        } 
                        catch (Exception e) {
                        }
                    }
                });
            }
        });
        }catch(Exception exxx){}
    }

    /**
     * Applies a mirror, a 270-degree turn and a second mirror. Mirroring on both sides of a
     * rotation reverses its direction, so the net transform is a plain 90-degree clockwise
     * rotation with no mirror left. Width and height swap: a 1600x1200 bitmap comes back as
     * 1200x1600. The result is also stored in PCPE_ACT_ASD_12.PCPE_bitmap_tmp, and
     * PCPE_ACT_ASD_12.PCPE_tmp_bln_ee is set true.
     */
    protected Bitmap pcpe_mtd_rotate_bitmap(Bitmap pcpe_bitmap_mstore_data){
        Matrix pcpe_matrix_rotate = new Matrix();
        pcpe_matrix_rotate.setScale(-1, 1);
        pcpe_matrix_rotate.postRotate(270);
        pcpe_matrix_rotate.postScale(-1, 1);
        PCPE_ACT_ASD_12.PCPE_tmp_bln_ee=true;
        PCPE_ACT_ASD_12.PCPE_bitmap_tmp = pcpe_bitmap_mstore_data;
        PCPE_ACT_ASD_12.PCPE_bitmap_tmp=Bitmap.createBitmap(PCPE_ACT_ASD_12.PCPE_bitmap_tmp, 0, 0, PCPE_ACT_ASD_12.PCPE_bitmap_tmp.getWidth(), PCPE_ACT_ASD_12.PCPE_bitmap_tmp.getHeight(), pcpe_matrix_rotate, true);
        return PCPE_ACT_ASD_12.PCPE_bitmap_tmp;
    }
    
    /**
     * Builds a path in the Pictures subfolder named by PCPE_ACT_ASD_12.PCPE_str_photo_editing and
     * creates the folder if needed. The file name comes from the current second. Returns null when
     * the folder cannot be created or the type is not 1 or 2. Two calls within the same second
     * return the same path.
     */
    @SuppressLint("SimpleDateFormat")
    private static File getOutputMediaFile(int type){
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),PCPE_ACT_ASD_12.PCPE_str_photo_editing); 
        if (! mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
        Log.d(PCPE_ACT_ASD_12.PCPE_str_photo_editing, "failed to create directory");
            return null;
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile;
        if(type == MEDIA_TYPE_IMAGE){
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_"+ timeStamp + ".jpg");
        } 
        else if(type == MEDIA_TYPE_VIDEO) {
        mediaFile = new File(mediaStorageDir.getPath() + File.separator + "VID_"+ timeStamp + ".mp4");
        } 
        else {
        return null;
        }
        return mediaFile;
    }

    /**
     * Replaces the filter only when none is set yet or the new one has a different class. A filter
     * of the current class, or null once a filter exists, leaves the filter and its adjuster
     * unchanged. While no filter is set, even null is accepted.
     */
    private void pcpe_mtd_filter_set(GPUImageFilter gpuImageFilter) {
        if (pcpe_image_filter == null
                || (gpuImageFilter != null && !(pcpe_image_filter.getClass().equals(gpuImageFilter
                        .getClass()))))  {
            pcpe_image_filter = gpuImageFilter;
            pcpe_GPU_img.setFilter(pcpe_image_filter);
            pcpe_filter_adjustment = new GPUImageFilterTools.FilterAdjuster(pcpe_image_filter);
        }
    }
    
    /** A safe way to get a Camera instance; returns null if it cannot be opened. */
    private Camera getCameraInstance(int id){
        // Exceptions from CameraHelper.openCamera are printed and swallowed, so every caller has
        // to cope with a null camera.
        Camera pcpe_c = null;
        try {
            pcpe_c = pcpe_camera_helper.openCamera(id);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return pcpe_c; 
    }
    
        /**
         * Opens, configures and releases the active camera and hands it to GPUImage.
         */
        private class CameraLoader {

            /**
             * Null before the first open and after releaseCamera. The activity reads it directly
             * for focus, flash and capture.
             */
            private Camera mCameraInstance;

            public void onResume() {
                pcpe_set_my_camera(pcpe_int_my_camera_id);
            }

            public void onPause() {
                releaseCamera();
            }

            /**
             * Releases the current camera, then opens the next id modulo the camera count only to
             * probe it. With two cameras, id 1 becomes 0 and id 0 becomes 1. The probe is released
             * at once because a camera can be open only once at a time, and pcpe_set_my_camera
             * then opens the new id for use.
             */
            public void switchCamera() {
                try{
                releaseCamera();
                Camera newCamera = getCameraInstance((pcpe_int_my_camera_id + 1) % pcpe_camera_helper.getNumberOfCameras());
                pcpe_int_my_camera_id = (pcpe_int_my_camera_id + 1) % pcpe_camera_helper.getNumberOfCameras();
                if (newCamera != null) {
                    newCamera.release();
                }
                    pcpe_set_my_camera(pcpe_int_my_camera_id);
                }catch(Exception e){}
            }

            @SuppressLint("InlinedApi")
            private void pcpe_set_my_camera(int id) {
                Camera.Parameters parameters = null;
                try{
                    mCameraInstance = getCameraInstance(id);
                    parameters = mCameraInstance.getParameters();
                }catch(Exception e){}
                try{
                // Flash state applies to id 0 only. It reads the same flags the flash button
                // cycles, so a chosen mode is applied again after a pause or a switch. Any other
                // id shows the no-flash icon.
                if(pcpe_int_my_camera_id == 0){
                    if(pcpe_boolean_has_flash == true){
                        List<String> flashList=null;
                        // pcpe_camera_loader is the only loader created, which is this one, so the
                        // parameters are read again from the camera just opened.
                        if (pcpe_camera_loader.mCameraInstance != null) {
                            parameters = pcpe_camera_loader.mCameraInstance.getParameters();
                            flashList = parameters.getSupportedFlashModes();
                        }
                        if(pcpe_boolean_flash_automatic && flashList.contains(Camera.Parameters.FLASH_MODE_AUTO)){
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                            imgbtn_flash.setImageResource(R.drawable.pcpe_high_image_7);
                        }
                        else if(pcpe_boolean_flash_on  && flashList.contains(Camera.Parameters.FLASH_MODE_ON)){
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                            imgbtn_flash.setImageResource(R.drawable.pcpe_high_image_10);
                        }
                        else if(pcpe_boolean_flash_off && flashList.contains(Camera.Parameters.FLASH_MODE_OFF)){
                            imgbtn_flash.setImageResource(R.drawable.pcpe_high_image_9);
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        }
                    }
                }
                else{
                    imgbtn_flash.setImageResource(R.drawable.pcpe_high_image_8);
                }
                }catch(Exception e){}
                try{
                // Parameters are applied here, and again once the preview size and focus mode are
                // set, so a size the camera refuses does not cost the flash mode.
                mCameraInstance.setParameters(parameters);
        
                parameters.setPreviewSize(720, 480);
                // Continuous-picture focus is chosen when the camera supports it. The capture
                // paths then skip the autoFocus call.
                if(parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)){
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }
                mCameraInstance.setParameters(parameters);
                }catch(Exception e){}
                try{
                // The orientation comes from CameraHelper for the current id. Front-facing cameras
                // are flipped horizontally in the GPUImage preview.
                int orientation = pcpe_camera_helper.getCameraDisplayOrientation(PCPE_ACT_ASD_3.this, pcpe_int_my_camera_id);
                CameraHelper.CameraInfo2 cameraInfo = new CameraHelper.CameraInfo2();
                pcpe_camera_helper.getCameraInfo(pcpe_int_my_camera_id, cameraInfo);
                    boolean flipHorizontal = cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
                    pcpe_GPU_img.setUpCamera(mCameraInstance, orientation, flipHorizontal, false);
                }catch(Exception e){}
                
                try {
                    // Blocks the calling thread for 500 ms before switching is allowed again. That
                    // is the UI thread when called from onResume or onClick.
                    Thread.sleep(500);
                    pcpe_boolean_switch_camera_ready=true;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            /**
             * Drops the preview callback before release so no further frames are delivered to it.
             * With no open camera the null access is caught, so repeated calls do nothing.
             */
            private void releaseCamera() {
                try{
                mCameraInstance.setPreviewCallback(null);
                mCameraInstance.release();
                mCameraInstance = null;
            }
            catch(Exception e){}
            }
        }
        /**
         * Stores the delay in seconds under getCaptureTimeDelay in the default preferences. commit
         * writes synchronously.
         */
        public void pcpe_mtd_set_delay_time(int timeinsec)  {
            SharedPreferences SharedPreferences_time = PreferenceManager.getDefaultSharedPreferences(this);
            if(SharedPreferences_time !=null)
            SharedPreferences_time.edit().putInt("getCaptureTimeDelay", timeinsec).commit();
        }
        
        /**
         * Runs when a countdown reaches its capture tick. It restores the shutter icon, focuses
         * the same way the untimed shutter does, and hides the mask once pcpe_mtd_take_photos has
         * been called. Because takePicture returns before the image is saved, the mask is gone
         * before the save finishes. Any exception also hides the mask.
         */
        public void pcpe_mtd_capture_delay_time(){
            imgbtn_timer_capture.setImageResource(R.drawable.pcpe_clik_camera);
            try{
            if(pcpe_camera_loader.mCameraInstance.getParameters().getFocusMode().equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)){
                pcpe_mtd_take_photos();
                pcpe_masking_view.setVisibility(View.GONE);
            }
            else{
                pcpe_camera_loader.mCameraInstance.autoFocus(new AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        pcpe_mtd_take_photos();
                        pcpe_masking_view.setVisibility(View.GONE);
                    }
                });
            }
           }catch(Exception es)
            {
                pcpe_masking_view.setVisibility(View.GONE);
            }
        }
        
        /**
         * Reads the delay in seconds from getCaptureTimeDelay. When the key is absent, 8 is
         * written so that later reads find a value.
         */
        public int pcpe_mtd_delay_get_capturetime(){
            int i;
            SharedPreferences SharedPreferences_time = PreferenceManager.getDefaultSharedPreferences(this);
            if(SharedPreferences_time !=null){
                i= SharedPreferences_time.getInt("getCaptureTimeDelay", -1);
                if(i==-1){
                    SharedPreferences_time.edit().putInt("getCaptureTimeDelay", 8).commit();
                }
            }
            else{
                i=8;
            }
            return i;
        }
        
        /**
         * The camera request (code 1) and the storage request (code 123) are handled alike, and
         * only by the first result. A denial opens the settings dialog. A grant recreates the
         * activity. An empty result, as from a cancelled request, does nothing.
         */
        @SuppressLint("NewApi")
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
           super.onRequestPermissionsResult(requestCode, permissions, grantResults);
           if(grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
               pcpe_permission_dialog();
           }
           else if(grantResults.length > 0) {
               // onCreate set nothing up without the permission; it runs again now that it is held.
               recreate();
           }
       }
       
       /**
        * Full-screen transparent dialog that outside touches cannot close. One button only
        * dismisses it. The other dismisses it and opens this app's system settings page, where the
        * permission can be granted.
        */
       private void pcpe_permission_dialog(){
           final Dialog pcpe_local_dialog = new Dialog(PCPE_ACT_ASD_3.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
           pcpe_local_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);  
           pcpe_local_dialog.setContentView(R.layout.pcpe_asdfds_1_19);
           pcpe_local_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));  
           pcpe_local_dialog.setCanceledOnTouchOutside(false);
           Button btn_after_remember = pcpe_local_dialog.findViewById(R.id.pcpe_spermission_btn_later);
           Button btn_lets_go = pcpe_local_dialog.findViewById(R.id.pcpe_spermission_btn_letdothis);
           btn_after_remember.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   pcpe_local_dialog.dismiss();
               }
           });  
           btn_lets_go.setOnClickListener(new View.OnClickListener() {
                   @SuppressLint("InlinedApi") 
                @Override
                   public void onClick(View v) {
                    pcpe_local_dialog.dismiss();
                    final Intent intent;  
                    intent = new Intent();  
                    // The package: URI selects this app.
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);  
                    Uri uri = Uri.fromParts("package", getPackageName(), null);  
                    intent.setData(uri);  
                    startActivity(intent);  
                    Toast.makeText(getApplicationContext(), "Please Give Permission First !!!", Toast.LENGTH_SHORT).show();
                   }
               }); 
           pcpe_local_dialog.show();
       }
       /**
        * On API 23 and above, a missing WRITE_EXTERNAL_STORAGE grant is requested with code 123
        * and false is returned at once; the user's answer arrives later in
        * onRequestPermissionsResult. Below 23 permissions are granted at install, so true is
        * returned.
        */
       @SuppressLint("NewApi")
       public boolean pcpe_storage_permission_response()
       {
           int pcpe_result=0;
                if (Build.VERSION.SDK_INT >= 23) {  
                    if (checkSelfPermission(WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {  
                        requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE}, 123);
                    }   
                    else {
                        pcpe_result=1;
                    }
                }
                else{
                    pcpe_result=1;
                }
                if(pcpe_result >0){
                    return true;
                }
                return false;
       }
       /**
        * Same check for CAMERA with request code 1. onCreate uses the result to decide whether to
        * set anything up.
        */
       @SuppressLint("NewApi")
    public boolean pcpe_permission_camera_response()
       {
           int pcpe_result=0;
                if (Build.VERSION.SDK_INT >= 23) {  
                    if (checkSelfPermission(CAMERA) != PackageManager.PERMISSION_GRANTED) {  
                        requestPermissions(new String[]{CAMERA}, 1);
                    }   
                    else {
                        pcpe_result=1;
                    }
                }
                else{
                    pcpe_result=1;
                }
                if(pcpe_result >0){
                    return true;
                }
                return false;
       }
    /**
     * Volume down works as the shutter, with the same timer and focus handling as the shutter
     * button, and back closes the activity. It returns true for every key, so other keys such as
     * volume up are consumed and their default handling is skipped.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            try{
            if (pcpe_boolean_timer_on) {
                try {
                    pcpe_CDT.cancel();
                    pcpe_masking_view.setVisibility(View.GONE);
                    pcpe_txt_timer_count.setVisibility(View.GONE);
                    imgbtn_timer_capture.setImageResource(R.drawable.pcpe_clik_camera);
                } catch (Exception es) {
                    es.printStackTrace();
                }

                imgbtn_timer_capture.setImageResource(R.drawable.pcpe_snoozebefore);
                // Same countdown as the shutter button: (delay + 3) × 800 ms, with the capture on
                // the tick whose quotient reaches 2.
                pcpe_CDT = new CountDownTimer((pcpe_mtd_delay_get_capturetime() + 3) * 800, 800) {
                    @SuppressLint("NewApi")
                    public void onTick(long longtime) {
                        if (longtime / 800 == 2) {
                            cancel();
                            pcpe_txt_timer_count.setVisibility(View.GONE);
                            pcpe_masking_view.setVisibility(View.VISIBLE);
                            pcpe_mtd_capture_delay_time();
                        } else {
                            if ((longtime / 800) - 2 > 0) {
                                pcpe_txt_timer_count.setVisibility(View.VISIBLE);
                                pcpe_txt_timer_count.setText("" + ((longtime / 800) - 2));
                            }
                        }
                    }

                    public void onFinish() {
                        pcpe_txt_timer_count.setVisibility(View.GONE);
                    }
                }.start();

            } else {
                if (pcpe_camera_loader.mCameraInstance.getParameters().getFocusMode().equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    pcpe_mtd_take_photos();
                } else {
                    pcpe_camera_loader.mCameraInstance.autoFocus(new AutoFocusCallback() {
                        @Override
                        public void onAutoFocus(boolean success, Camera camera) {
                            pcpe_mtd_take_photos();
                        }
                    });
                }
            }
            
        }catch(Exception e){
         }
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
            }
        }
        return true;
    }
}
