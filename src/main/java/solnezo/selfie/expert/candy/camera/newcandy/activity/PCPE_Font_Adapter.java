/*
 * Lists font asset paths and renders each row as a fixed sample label set in the font loaded from
 * that asset. A new row is inflated on every call, with no view recycling.
 */
package solnezo.selfie.expert.candy.camera.newcandy.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import solnezo.selfie.expert.candy.camera.newcandy.R;

public class PCPE_Font_Adapter extends BaseAdapter {
    String[] fonts = null;
    Context context = null;
    /**
     * This constructor leaves fonts null, so getCount throws a NullPointerException if it is
     * called.
     */
    public PCPE_Font_Adapter()
    {

    }
    public PCPE_Font_Adapter(Context ctx,String[] font)
    {
        context = ctx;
        fonts = font;
    }

    @Override
    public int getCount() {
        return fonts.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so callers must look up a font by its index in fonts.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.pcpe_asdfds_1_15,parent,false);
        TextView pcpe_txt_font = view.findViewById(R.id.pcpe_txt_add_font);
        pcpe_txt_font.setText(fonts[position]);
        // The font file is read from assets again on every bind, and the label set above is
        // replaced by the fixed sample text.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), fonts[position]);
        pcpe_txt_font.setTypeface(tf);
        pcpe_txt_font.setText("Text Font");
        return view;
    }
}
