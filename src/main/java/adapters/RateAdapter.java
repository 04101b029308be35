/*
 * Fills each row of an ArrayAdapter-backed list with one Rate, on three lines: name and ISO code,
 * then buy and sell, then the date.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bideshmarojgar.R;

import java.util.ArrayList;

import models.Rate;

/**
 * The rates screen's list: a row a currency.
 */
public final class RateAdapter extends ArrayAdapter<Rate> {

    public RateAdapter(Context context, ArrayList<Rate> rates) {
        super(context, R.layout.item_row, rates);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView inflates item_row or reuses convertView and sets the item's toString. That
        // text is replaced below, and ArrayAdapter with no field id needs item_row's root to be a
        // TextView.
        TextView row = (TextView) super.getView(position, convertView, parent);
        Rate rate = getItem(position);
        row.setText(rate.name + " (" + rate.iso3 + ")\nBuy " + rate.buy + "   Sell " + rate.sell + "\n" + rate.date);
        return row;
    }
}
