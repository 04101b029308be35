/*
 * Backs a RecyclerView with LotDetail vacancies. Each row is the inflated item_row layout, used as
 * a single TextView and filled in onBindViewHolder with lot number, skill, company, country,
 * salary and deadline. A tap builds a FullJobDetailFragment whose only argument is the lot's id,
 * and shows it as a dialog on the activity's fragment manager.
 */
package adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bideshmarojgar.R;

import java.util.ArrayList;

import app.jobs.FullJobDetailFragment;
import models.LotDetail;

/**
 * The jobs screen's list: a row a lot. A tap on a row opens that lot's details dialog.
 */
public final class JobAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * The caller's list is held by reference, not copied, and getItemCount reads its size on each
     * call.
     */
    public final ArrayList<LotDetail> jobs;

    public JobAdapter(Context context, ArrayList<LotDetail> jobs) {
        this.context = context;
        this.jobs = jobs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is an anonymous subclass because RecyclerView.ViewHolder is abstract. It
        // keeps no child views, since onBindViewHolder casts the row's root to TextView, so
        // item_row's root must be one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LotDetail lot = jobs.get(position);
        ((TextView) holder.itemView).setText(lot.lotNo + "  " + lot.skillName + "\n" + lot.companyName + ", "
                + lot.countryName + "\n" + lot.salaryStr + " " + lot.currency + "\nDeadline: " + lot.deadLine);
        // A new listener is set on every bind, so a recycled row opens the lot now bound to it,
        // not the one it showed before.
        holder.itemView.setOnClickListener(view -> {
            Bundle arguments = new Bundle();
            // The id is sent as a string under lot_details_id, so 101 becomes "101".
            arguments.putString("lot_details_id", String.valueOf(lot.lotDetailId));
            FullJobDetailFragment detail = new FullJobDetailFragment();
            detail.setArguments(arguments);
            // The cast means the adapter must be built with a FragmentActivity context; an
            // application context would make a tap throw ClassCastException.
            detail.show(((FragmentActivity) context).getSupportFragmentManager(), "full_job_detail");
        });
    }

    @Override
    public int getItemCount() {
        return jobs.size();
    }
}
