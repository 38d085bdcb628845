/*
 * Supplies one row per drawable id in the array given to the constructor, each row showing that
 * drawable in its ImageView. The count is the array's length, item ids are the positions, and
 * getItem returns null.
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

public class PCPE_Shader_Adapter extends BaseAdapter {
    Context ctxa = null;
    int[] int_shader = null;

    /**
     * Leaves the context and the array null, so getCount and getView only work after the
     * two-argument constructor has been used.
     */
    public PCPE_Shader_Adapter(){}

    public PCPE_Shader_Adapter(Context context, int[] shaders) {
        ctxa = context;
        int_shader = shaders;
    }

    @Override
    public int getCount() {
        return  int_shader.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View paramView, ViewGroup parent) {
        // A new row is inflated on every call and paramView is never reused; this is the pattern
        // the suppressed ViewHolder lint check reports.
        View row = LayoutInflater.from(ctxa).inflate(
                R.layout.pcpe_asdfds_1_6, parent, false);
        ImageView pcpe_img_shader = row.findViewById(R.id.pcpe_img_add_txt_color);

        pcpe_img_shader.setImageResource(int_shader[position]);
        return row;
    }
}
