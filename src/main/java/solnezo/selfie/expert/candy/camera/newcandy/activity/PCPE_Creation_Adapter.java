/*
 * Binds a list of creation items to grid rows, each showing a text label and an image loaded from
 * a local file path through the shared Universal Image Loader singleton. Rows are recycled through
 * a holder stored in the row's tag. Each row's height is set to a third of PCPE_ACT_ASD_1.height.
 * updateItems swaps the list and then asks the view to redraw.
 */
package solnezo.selfie.expert.candy.camera.newcandy.activity;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import solnezo.selfie.expert.candy.camera.newcandy.R;

public class PCPE_Creation_Adapter extends ArrayAdapter<PCPE_Creation_Item> {
    private Context pcpe_ctx;
    private int pcpe_id_list;
    private ArrayList<PCPE_Creation_Item> pcpe_arraylist_img_item;

    private ImageLoader pcpe_imageloader;

    private DisplayImageOptions pcpe_DIO;

    /**
     * The list passed in is the one the adapter reads.
     */
    public PCPE_Creation_Adapter(Context context, int text, ArrayList<PCPE_Creation_Item> Sdcard_image_item) {
        super(context, text, Sdcard_image_item);
        pcpe_id_list = text;
        pcpe_ctx = context;
        pcpe_arraylist_img_item = Sdcard_image_item;
        pcpe_imageloader = ImageLoader.getInstance();
        // A drawable is shown while loading, and the platform gallery icon is shown both on
        // failure and for an empty URI.
        pcpe_DIO = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.pcpe_high_image_15).showImageOnFail(android.R.drawable.ic_menu_gallery).showImageForEmptyUri(android.R.drawable.ic_menu_gallery).build();

    }

    @Override
    public int getCount() {
        return pcpe_arraylist_img_item.size();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;

        if (row == null) {
            // The context must be an Activity, or this cast throws ClassCastException.
            LayoutInflater inflater = ((Activity) pcpe_ctx).getLayoutInflater();
            row = inflater.inflate(pcpe_id_list, parent, false);
            holder = new ViewHolder();

            holder.Title_dateformate = row.findViewById(R.id.pcpe_creation_dateformate);
            holder.image_item = row.findViewById(R.id.pcpe_img_grid_item);

            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }
        PCPE_Creation_Item pe_SDcard_item = pcpe_arraylist_img_item.get(position);
        holder.Title_dateformate.setText(pe_SDcard_item.pcpe_mtd_get_creation_toptxt());
        pcpe_imageloader.displayImage("file://" + pe_SDcard_item.pcpe_mtd_creation_image_path(), holder.image_item, pcpe_DIO);

        // Layout params are set on every bind, including recycled rows, so a row is always a third
        // of PCPE_ACT_ASD_1.height, e.g. 1800 gives 600.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PCPE_ACT_ASD_1.height / 3);
        row.setLayoutParams(layoutParams);
        return row;

    }

    /**
     * Clears the shared loader's memory and disk caches, which affects every user of that
     * singleton, not only this adapter.
     */
    public void cleanMemory() {
        pcpe_imageloader.clearMemoryCache();
        pcpe_imageloader.clearDiscCache();
        pcpe_imageloader.clearDiskCache();
    }

    /**
     * Only this field is replaced, and the list held by the ArrayAdapter superclass stays the one
     * given to the constructor.
     */
    public void updateItems(ArrayList<PCPE_Creation_Item> itemsList) {
        pcpe_arraylist_img_item = itemsList;
        notifyDataSetChanged();
    }


    static class ViewHolder {

        TextView Title_dateformate;
        ImageView image_item;
    }

}
