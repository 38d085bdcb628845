/*
 * Shows one saved photo full screen and lets the user turn, share, edit or delete it, or go back,
 * with a banner ad and an interstitial ad. onCreate picks the image file from static state in
 * PCPE_ACT_ASD_12, decodes it into PCPE_ACT_ASD_12.PCPE_crop_albm_img and sets up every button.
 * Each turn starts again from that unturned bitmap, so only the view holds the turned result,
 * never the file. Edit and share then take a snapshot of the view and trim its transparent border
 * with pcpe_crop_image_box. Interstitials appear only on some rotation clicks and when the user
 * declines deletion.
 */
package solnezo.selfie.expert.candy.camera.newcandy.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;

import solnezo.selfie.expert.candy.camera.newcandy.R;

public class PCPE_ACT_ASD_2 extends Activity
{
	private ImageView pcpe_image_letgocamera, pcpe_image_share, pcpe_image_rotation,
						pcpe_image_editing, pcpe_image_delete;
	private LinearLayout pcpe_lin_share;
	/**
	 * pcpe_file_path is set only when the image is not a creation; pcpe_file_image is the file
	 * that share, edit and delete read.
	 */
	private File pcpe_file_path, pcpe_file_image;
	public static String pcpe_str_asd3 = "k";
	
	// For Rotation And DRotation Value 
	private int pcpe_adnetwork_index = 0, pcpe_image_index = 0;
	/**
	 * pcpe_bollean_rotation is true while the shown image is turned away from the file (index 1 to
	 * 3), so edit and share read the view instead of decoding the file again.
	 * pcpe_adnetwork_show_interstitial is set by each rotation click before it is read.
	 */
	private Boolean pcpe_adnetwork_show_interstitial = true, pcpe_adnetwork_delete_data = true,
						pcpe_bollean_rotation = false;
	/**
	 * Each rotation click sets this before it builds the matrix, so the starting 90 is never used.
	 */
	private float pcpe_degree_rotation = 90;

	private AdView mAdView;    												// Ad Global Veriable
	private InterstitialAd mInterstitialAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pcpe_asdfds_1_8);
				
		// The interstitial is created and loaded once here; showInterstitial shows it only after
		// it has finished loading.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		mInterstitialAd.setAdListener(new AdListener()
		{
			@Override
			public void onAdClosed() 
			{
				super.onAdClosed();
			}
		});
		// Load the interstitial ad
		loadInterstitial(); 
		
		// The banner loads only when there is a network connection; otherwise its height is set to
		// 0 so it takes no space in the layout.
		if(PCPE_ACT_ASD_12.isNetworkConnection(PCPE_ACT_ASD_2.this))
		{
			mAdView = findViewById(R.id.banner);
			AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
    		.tagForChildDirectedTreatment(true)      // ALOW CHILED DERECTED ADS
    		.build();
			
			mAdView.loadAd(adRequest);
		}
		else
		{
			mAdView = findViewById(R.id.banner);
			mAdView.getLayoutParams().height = 0;
		}
	
		
		// Setting layout View 
		pcpe_image_share = findViewById(R.id.pcpe_img_share_img);
		pcpe_image_letgocamera = findViewById(R.id.pcpe_letsgo_camera);
		pcpe_image_rotation = findViewById(R.id.pcpe_img_rotatetion);
		pcpe_image_editing = findViewById(R.id.pcpe_img_editing_image);
		pcpe_image_delete = findViewById(R.id.pcpe_img_delete);
		pcpe_lin_share = findViewById(R.id.pcpe_lin_bottom_share );
	
		// Check For Creation and Edit 
		// Setting Frame Share Image (Creation) 
		if(PCPE_ACT_ASD_12.PCPE_bln_creation)
			pcpe_file_image = PCPE_ACT_ASD_12.PCPE_file_path_creation;
		else
		{
			// Fetching the stored ABSOLUTE path
			pcpe_file_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			// Builds the path Pictures/<PCPE_str_photo_editing>/<PCPE_str_filename> under public
			// external storage.
			pcpe_file_image = new File(pcpe_file_path,PCPE_ACT_ASD_12.PCPE_str_photo_editing + "/" + PCPE_ACT_ASD_12.PCPE_str_filename);
		}
		// If the file is missing, finish() closes the activity but does not end onCreate, so the
		// listeners below are still set up.
		if(pcpe_file_image.exists())
		{
			// Goes into a shared static field that every rotation reads as its unturned source and
			// that the edit button overwrites.
			PCPE_ACT_ASD_12.PCPE_crop_albm_img = BitmapFactory.decodeFile(pcpe_file_image.getAbsolutePath());
			pcpe_image_share.setImageBitmap(PCPE_ACT_ASD_12.PCPE_crop_albm_img);
		}
		else
		{
			// Display Toast Message.
			Toast.makeText(PCPE_ACT_ASD_2.this, "Please Try Again...", Toast.LENGTH_SHORT).show();
			finish();
		}
		
		// Lets Go Camera
		pcpe_image_letgocamera.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					PCPE_ACT_ASD_2.this.finish();
					PCPE_ACT_ASD_2.this.overridePendingTransition(R.anim.activity_down_in, R.anim.activity_down_out);
				}
				catch (Exception e) {}
				
			}
		});
		
		// Rotation
		pcpe_image_rotation.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					// The index steps 0→3→2→1→0, so clicks one to four give angles -90, -180, -270
					// and -360. The fourth click returns to index 0 and clears the turned flag.
					pcpe_image_decrease_index();
					if(pcpe_image_index == 0)
					{
						pcpe_bollean_rotation = false;
						pcpe_degree_rotation = -360;
					}
					else if(pcpe_image_index == 1)
					{
						pcpe_bollean_rotation = true;
						pcpe_degree_rotation = -270;
					}
					else if(pcpe_image_index == 2)
					{
						pcpe_bollean_rotation = true;
						pcpe_degree_rotation = -180;	
					}
					else if(pcpe_image_index == 3)
					{
						pcpe_bollean_rotation = true;
						pcpe_degree_rotation = -90;	
					}
				
				   // Mirror, turn, mirror again: the mirroring reverses the direction of the turn,
				   // so an angle of -90 gives a net 90° turn, clockwise on screen.
				   Matrix mat = new Matrix();
				   mat.setScale(-1, 1);
				   mat.postRotate(pcpe_degree_rotation);
				   mat.postScale(-1,1);
				   PCPE_ACT_ASD_12.PCPE_tmp_bln_ee = true;
				   // The source is always the unturned PCPE_crop_albm_img, so each angle is
				   // measured from the original and turns do not add up.
				   PCPE_ACT_ASD_12.PCPE_bitmap_tmp = PCPE_ACT_ASD_12.PCPE_crop_albm_img;
				   PCPE_ACT_ASD_12.PCPE_bitmap_tmp = Bitmap.createBitmap(PCPE_ACT_ASD_12.PCPE_bitmap_tmp , 0, 0, PCPE_ACT_ASD_12.PCPE_bitmap_tmp.getWidth(), PCPE_ACT_ASD_12.PCPE_bitmap_tmp.getHeight(),mat, true);	
				   pcpe_image_share.setImageBitmap(PCPE_ACT_ASD_12.PCPE_bitmap_tmp);
				}
				catch (Exception e) {}
				// The ad counter advances on every click, even when the turn threw; an
				// interstitial follows on clicks 1, 4 and 8.
				pcpe_adnetwork_increase_index();
				if(pcpe_adnetwork_show_interstitial)
					showInterstitial();
			}
		});
		
		// Edit button Clicked
		pcpe_image_editing.setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v)
			{
				try
				{
					// A turned image exists only in the view, so it is taken from a snapshot; an
					// unturned one is decoded fresh from the file at full size.
					if(pcpe_bollean_rotation)
					{
						// Rotation
						try
						{
							// The view's snapshot includes the empty space around the fitted
							// image. Cropping away fully transparent pixels leaves only
							// the image.
							PCPE_ACT_ASD_12.PCPE_crop_albm_img = pcpe_crop_image_box(pcpe_loading_bitmap_view(pcpe_image_share), Color.TRANSPARENT);
						}
						catch (Exception e) {}
					}
					else
					{
						try
						{
							PCPE_ACT_ASD_12.PCPE_crop_albm_img = BitmapFactory.decodeFile(pcpe_file_image.getAbsolutePath());
						}
						catch (Exception e) {}
					}
					
					// The chosen bitmap reaches PCPE_ACT_ASD_8 through the static
					// PCPE_crop_albm_img, and this screen closes behind it.
					Intent intentedit = new Intent(PCPE_ACT_ASD_2.this, PCPE_ACT_ASD_8.class);
			 		PCPE_ACT_ASD_2.this.startActivity(intentedit);
					PCPE_ACT_ASD_2.this.overridePendingTransition(R.anim.activity_down_in, R.anim.activity_down_out);
					finish();
				}
				catch (Exception e) {}
			}
		});
		
		// Share Button Clicked
		pcpe_lin_share.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				try
				{
					// The shared copy is kept apart, so later turns still start from the unrotated
					// PCPE_crop_albm_img.
					Bitmap pcpe_share_bitmap;
					if(pcpe_bollean_rotation)
					{
						pcpe_share_bitmap = pcpe_crop_image_box(pcpe_loading_bitmap_view(pcpe_image_share), Color.TRANSPARENT);
					}
					else
					{
						pcpe_share_bitmap = BitmapFactory.decodeFile(pcpe_file_image.getAbsolutePath());
					}
					
					
					Intent sharingIntent = new Intent(Intent.ACTION_SEND);
					sharingIntent.setType("image/jpeg");
					// Any failure here, including in the MediaStore insert, lands in the catch
					// below and shows the retry toast.
					sharingIntent.putExtra(Intent.EXTRA_STREAM,pcpe_image_uri_get(getApplicationContext(),pcpe_share_bitmap));
					PCPE_ACT_ASD_2.this.startActivity(Intent.createChooser(sharingIntent, "Share image using"));
			    }
				catch (Exception e)
				{
					Toast.makeText(PCPE_ACT_ASD_2.this, "Please Try Again...", Toast.LENGTH_SHORT).show();
				}
		    }
	    });
		
		// Delete Button Clicked
		pcpe_image_delete.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					 	// A full-screen dialog with a transparent background asks for
					 	// confirmation; touches outside it do not close it.
					 	final Dialog delete_permission_dialog = new Dialog(PCPE_ACT_ASD_2.this,
						android.R.style.Theme_Black_NoTitleBar_Fullscreen);
						delete_permission_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						delete_permission_dialog.setContentView(R.layout.pcpe_asdfds_1_20);
						delete_permission_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //Set Dialog Background Color And Transpearent
						delete_permission_dialog.setCanceledOnTouchOutside(false);
						
						Button button_yes = delete_permission_dialog.findViewById(R.id.pcpe_btn_yes);
						Button button_no = delete_permission_dialog.findViewById(R.id.pcpe_btn_no);
						RelativeLayout lin_dialog_anim = delete_permission_dialog.findViewById(R.id.lin_dialog_anim);
					
						// Create Our Animation
						final Animation Animation_Down_IN = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.activity_down_in);
						lin_dialog_anim.startAnimation(Animation_Down_IN);
						
						button_yes.setOnClickListener(new View.OnClickListener()
						{
	   					@Override
	   					public void onClick(View v)
	   					{
	   						// The file is deleted only if it exists, and the scan broadcast asks
	   						// the media scanner to recheck that path so the gallery drops it.
	   						if(pcpe_file_image.exists())
	   						{
	   							pcpe_file_image.delete();
	   							try 
	   							{
	   			 					sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(pcpe_file_image)));
	   							}
	   							catch (Exception e) {}
	   						}
	   						delete_permission_dialog.dismiss();
	   						PCPE_ACT_ASD_2.this.finish();
	   						PCPE_ACT_ASD_2.this.overridePendingTransition(R.anim.activity_down_in, R.anim.activity_down_out); 
	   					}
	   				});
	   				
	   				// Declining closes the dialog and shows the interstitial if it has loaded.
	   				button_no.setOnClickListener(new View.OnClickListener() {
	   					
	   					@Override
	   					public void onClick(View v) 
	   					{
	   						delete_permission_dialog.dismiss();
	   						showInterstitial();
	   					}
	   				});
	   				delete_permission_dialog.show();  
	   				if(pcpe_adnetwork_delete_data)
	   					pcpe_adnetwork_delete_data = false;
			}
			catch (Exception e)
			{
			}
			}
		});
	}

	/**
	 * Saves the bitmap as a new MediaStore image titled "Title" and parses the returned string
	 * into a Uri. Each share adds another entry to the gallery.
	 */
	public Uri pcpe_image_uri_get(Context inContext,  Bitmap inImage)
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
		return Uri.parse(path);
	}
	
	/**
	 * Maps the running click count to whether the interstitial shows: counts 1, 4 and 8 show it,
	 * and all others do not, including every count past 8.
	 */
	private void pcpe_adnetwork_increase_index()
	{
		try
		{
			pcpe_adnetwork_index++;
			if(pcpe_adnetwork_index == 1)
			{
				pcpe_adnetwork_show_interstitial = true;
			}
			else if(pcpe_adnetwork_index == 2)
			{
				pcpe_adnetwork_show_interstitial = false;
			}
			else if(pcpe_adnetwork_index == 3)
			{
				pcpe_adnetwork_show_interstitial = false;
			}
			else if(pcpe_adnetwork_index == 4)
			{
				pcpe_adnetwork_show_interstitial = true;
			}
			else if(pcpe_adnetwork_index == 5)
			{
				pcpe_adnetwork_show_interstitial = false;
			}
			else if(pcpe_adnetwork_index == 6)
			{
				pcpe_adnetwork_show_interstitial = false;
			}
			else if(pcpe_adnetwork_index == 7)
			{
				pcpe_adnetwork_show_interstitial = false;
			}
			else if(pcpe_adnetwork_index == 8)
			{
				pcpe_adnetwork_show_interstitial = true;
				
			}
			else
			{
				pcpe_adnetwork_show_interstitial = false;
			}
	    }
		catch (Exception e) {}
	}
	
	/**
	 * Cycles the index backwards through 3, 2, 1, 0, wrapping -1 back to 3.
	 */
	private void pcpe_image_decrease_index()
	{
		pcpe_image_index--;
		if(pcpe_image_index == -1)
			pcpe_image_index = 3;
	}
	
	
	
	/**
	 * Trims the borders whose pixels exactly equal spaceColor (full ARGB match) and returns the
	 * inner rectangle. Pixels are read row by row, so index i is row i/width and column i%width;
	 * with width 100, a first hit at index 250 gives topSpace 2. If every pixel equals spaceColor,
	 * all four margins stay 0 and the whole bitmap comes back.
	 */
	public static Bitmap pcpe_crop_image_box(Bitmap picToCrop, int spaceColor)
	{
	    int topSpace = 0;
	    int bottomSpace = 0;
	    int leftSpace = 0;
	    int rightSpace = 0;

	    int[] cPix = new int[picToCrop.getHeight() * picToCrop.getWidth()];

	    picToCrop.getPixels(cPix, 0, picToCrop.getWidth(), 0, 0, picToCrop.getWidth(), picToCrop.getHeight());
	    // The first non-space pixel in reading order lies in the top row that has any content.
	    for (int i = 0; i < cPix.length; i++)
	    {
	        if(cPix[i] != spaceColor)
	        {
	            topSpace = i / picToCrop.getWidth();
	            break;
	        }
	    }
	    // leftSpace: first column, scanned left to right, that holds a non-space pixel
	    leftLoop:
	    for (int c = 0; c < picToCrop.getWidth(); c++)
	    {
	        for (int i = c; i < cPix.length; i += picToCrop.getWidth())
	        {
	            if(cPix[i] != spaceColor)
	            {
	                leftSpace = i % picToCrop.getWidth();
	                break leftLoop;
	            }
	        }
	    }
	    // bottomSpace calculation done here.
	    for (int i = cPix.length -1; i >= 0; i--)
	    {
	        if(cPix[i] != spaceColor)
	        {
	            // Rows below the row of the last non-space pixel; the last pixel, i = length-1,
	            // gives 0 rows to cut.
	            bottomSpace = (cPix.length - 1 - i) / picToCrop.getWidth();
	            break;
	        }
	    }
	    // Columns are scanned right to left, each from the bottom row upward, so the first hit
	    // marks the rightmost column with content.
	    rightLoop:
	    for (int c = cPix.length - 1; c >= 0; c--)
	    {
	        for (int i = c; i >= 0; i -= picToCrop.getWidth())
	        {
	            if(cPix[i] != spaceColor)
	            {
	                // Columns right of this one; column 99 of width 100 gives a margin of 0, so
	                // the crop keeps that column.
	                rightSpace = picToCrop.getWidth() - 1 - i % picToCrop.getWidth() ;
	                break rightLoop;
	            }
	        }
	    }
	    
	    // Size set Of Image by that four variable Top , Left , Bottom, Right value
	    return Bitmap.createBitmap(picToCrop, leftSpace, topSpace,
	        picToCrop.getWidth()-leftSpace-rightSpace,
	        picToCrop.getHeight()-topSpace-bottomSpace);
	}
	
	/**
	 * Draws the view into a new ARGB_8888 bitmap; anything the view does not paint stays
	 * transparent, which the crop depends on. A view that has not been measured is measured and
	 * laid out at its wrap size at the origin; otherwise it is drawn at its current size.
	 */
	public static Bitmap pcpe_loading_bitmap_view(View v)
	 {
		Bitmap b2;
	    if (v.getMeasuredHeight() <= 0)
	    {
	        v.measure(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
	        Bitmap b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(),Bitmap.Config.ARGB_8888);
	        Canvas c = new Canvas(b);
	        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
	        v.draw(c);
	        return b;
	    }
	    else
	    {
		    b2 = Bitmap.createBitmap(v.getWidth(), v.getHeight(),Bitmap.Config.ARGB_8888);
		    Canvas c2 = new Canvas(b2);
		    v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
		    v.draw(c2);
		    
		    return b2;
		}
	  }
	
	private void showInterstitial() 
	{
		// Show the ad if it's ready.
		if (mInterstitialAd != null && mInterstitialAd.isLoaded())
		{
			mInterstitialAd.show();
		}
	}
	
	// Loads the interstitial ad if it is not loaded yet
	private void loadInterstitial()
	{
		if (!mInterstitialAd.isLoaded()) 
		{
			AdRequest adRequest = new AdRequest.Builder()
					.tagForChildDirectedTreatment(true)      // ALOW CHILED DERECTED ADS
					.build();

			mInterstitialAd.loadAd(adRequest);
	    }
	}
	
	/**
	 * The banner is paused before super.onPause here, resumed after super.onResume and destroyed
	 * in onDestroy.
	 */
	public void onPause()
	{
		if (mAdView != null)
		{
			mAdView.pause();
	    }
		
		super.onPause();
	}
	
	public void onResume()
	{
		super.onResume();
		if (mAdView != null) 
		{
			mAdView.resume();
		}
	}
	
	  // onDestroy method handles all the task that are to be performed before
	  // the activity is destroyed completely
	public void onDestroy()
	{
		if (mAdView != null)
		{
	    mAdView.destroy();
		}
		super.onDestroy();
	}
	
	/**
	 * Uses the same slide-down transition as the other exits from this screen.
	 */
	public void onBackPressed()
	{
		super.onBackPressed();
		overridePendingTransition(R.anim.activity_down_in, R.anim.activity_down_out);
	}
}
