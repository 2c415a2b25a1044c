/*
 * Binds each AttributeItem to a list row by showing its name in the layout's attributeTextView.
 * Rows are recycled: a new row is a LinearLayout wrapper with the layout inflated into it, and
 * later calls reuse that wrapper.
 */
package com.solsazo.mypartyplanner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsazo.mypartyplannerlite.R;

import java.util.List;

public class AttributeAdapter extends ArrayAdapter<AttributeItem>
{
    Context context;
    /**
     * Layout resource inflated into every new row; it must contain attributeTextView.
     */
    int layoutResourceId;    
    
    public AttributeAdapter(Context context, int layoutResourceId, List<AttributeItem> items)
    {
        super(context, layoutResourceId, items);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row = convertView;
        AttributeItem vh = getItem(position);
        
        if(row == null)
        {
        	// The layout is attached to this wrapper, so the wrapper is the row that is returned
        	// and later passed back as convertView, which keeps the LinearLayout cast below valid.
        	row = new LinearLayout(getContext());
            LayoutInflater inflater = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            inflater.inflate(layoutResourceId, (LinearLayout)row, true);
        }
        
        ((TextView)((LinearLayout)row).findViewById(R.id.attributeTextView)).setText(vh.getName());

        return row;
    }
}
