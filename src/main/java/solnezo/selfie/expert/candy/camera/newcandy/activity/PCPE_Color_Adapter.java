/*
 * Fills a list or grid with one image cell for each entry of an int array of drawable resource
 * IDs, decoding each into a bitmap as its cell is built.
 */
package solnezo.selfie.expert.candy.camera.newcandy.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import solnezo.selfie.expert.candy.camera.newcandy.R;

public class PCPE_Color_Adapter extends BaseAdapter
{
	Context context;
    int []int_color;
    
    public PCPE_Color_Adapter()
    {
  	        super();
  	        int_color = null;
    }
    /**
     * Only this constructor sets the context and the array that getCount and getView need.
     */
    public PCPE_Color_Adapter(Context context, int[] color) 
    {
    	this.context = context;
        int_color = color;
 	}
    
 	public int getCount() 
 	{
        return int_color.length;
 	}
 	
 	public Object getItem(int position)
 	{
        return null;
 	}
 	
 	public long getItemId(int position)
 	{
        return position;
 	}
 
    /**
     * Inflates a new row on every call and ignores convertView, hence the lint suppression; the
     * resource is decoded again each time a cell is shown.
     */
    @SuppressLint("ViewHolder") 
    public View getView(final int position, View convertView, ViewGroup parent) 
    {
    	View rowView = LayoutInflater.from(context).inflate(R.layout.pcpe_asdfds_1_6, parent, false);
    	ImageView pcpe_img_color = rowView.findViewById(R.id.pcpe_img_add_txt_color);
       
    	pcpe_img_color.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),int_color[position]));
    	return rowView;
    }
}
