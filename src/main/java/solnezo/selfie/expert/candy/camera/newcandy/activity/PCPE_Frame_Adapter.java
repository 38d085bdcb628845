/*
 * Fills a list or grid with one image cell for each drawable resource ID in an int array, setting
 * the image directly from the resource.
 */
package solnezo.selfie.expert.candy.camera.newcandy.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import solnezo.selfie.expert.candy.camera.newcandy.R;

public class PCPE_Frame_Adapter extends BaseAdapter
{
	Context context;
    int []int_frame;
    
    public PCPE_Frame_Adapter()
    {
  	        super();
  	        int_frame = null;
    }
    /**
     * Only this constructor sets the context and the array that getCount and getView need.
     */
    public PCPE_Frame_Adapter(Context context, int[] frame) 
    {
    	this.context = context;
        int_frame = frame;
 	}
    
 	public int getCount() 
 	{
        return int_frame.length;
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
     * A new row is inflated on every call; since getItem returns null, callers identify a cell by
     * its position.
     */
    @SuppressLint("ViewHolder") 
    public View getView(final int position, View convertView, ViewGroup parent) 
    {
    	View rowView = LayoutInflater.from(context).inflate(R.layout.pcpe_asdfds_1_14, parent, false);
    	ImageView img_frame_collect = rowView.findViewById(R.id.pcpe_my_grid_item);
    	img_frame_collect.setImageResource(int_frame[position]);
    	return rowView;
    }
}
